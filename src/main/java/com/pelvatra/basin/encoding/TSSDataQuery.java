/*
 * Holds one XML-bound query record for the Castor data-binding library and converts it to and from
 * XML. It has optional sub-query objects, a sort, a data type string, and two primitive settings,
 * cap and fetchSurroundingData. Callers fill the record through setters, then call marshal to
 * write XML, or use the static unmarshal to build a record from a Reader. validate and isValid
 * check the record with Castor's Validator. Because a primitive cannot be null, each primitive has
 * a _has_ flag: the setter raises it and the matching delete method lowers it.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class TSSDataQuery extends MarshalledObject implements Serializable {

    private TSSNotQuery _TSSNotQuery;
    private TSSAndQuery _TSSAndQuery;
    private TSSOrQuery _TSSOrQuery;
    private TSSCriteriaQuery _TSSCriteriaQuery;
    private TSSEntityRelationshipQuery _TSSEntityRelationshipQuery;
    private TSSIDListQuery _TSSIDListQuery;
    private TSSSearchRequest _TSSSearchRequest;
    private TSSQuerySort _TSSQuerySort;
    private String _dataType;
    /**
     * Meaningful only while _has_cap is true; the default 0 cannot be told apart from an explicit
     * 0 without the flag.
     */
    private int _cap;
    private boolean _has_cap;
    /**
     * Paired with _has_fetchSurroundingData in the same way that _cap is paired with _has_cap.
     */
    private boolean _fetchSurroundingData;
    private boolean _has_fetchSurroundingData;
    private TSSDeltaQuery _TSSDeltaQuery;

    /**
     * Lowers only the presence flag and leaves _cap at its last value, which equals still
     * compares.
     */
    public void deleteCap() {
        this._has_cap = false;
    }

    /**
     * Like deleteCap, leaves _fetchSurroundingData unchanged and clears only the flag.
     */
    public void deleteFetchSurroundingData() {
        this._has_fetchSurroundingData = false;
    }

    /**
     * Checks identity first, then the superclass, then the type, then every field in declaration
     * order, returning false at the first mismatch.
     */
    public boolean equals(Object obj) {
        if ( this == obj )
            return true;       
        // The superclass check runs before the instanceof test, so any object that super.equals
        // rejects is unequal whatever its type.
        boolean superEquals = super.equals(obj);
        if (!(superEquals)) {
            return false;
        }       
        if (obj instanceof TSSDataQuery) {
        
            TSSDataQuery temp = (TSSDataQuery)obj;
            // Null-aware pattern used for every reference field: both null counts as equal,
            // exactly one null as unequal, otherwise the field's own equals decides.
            if (this._TSSNotQuery != null) {
                if (temp._TSSNotQuery == null) return false;
                else if (!(this._TSSNotQuery.equals(temp._TSSNotQuery))) 
                    return false;
            }
            else if (temp._TSSNotQuery != null)
                return false;
            if (this._TSSAndQuery != null) {
                if (temp._TSSAndQuery == null) return false;
                else if (!(this._TSSAndQuery.equals(temp._TSSAndQuery))) 
                    return false;
            }
            else if (temp._TSSAndQuery != null)
                return false;
            if (this._TSSOrQuery != null) {
                if (temp._TSSOrQuery == null) return false;
                else if (!(this._TSSOrQuery.equals(temp._TSSOrQuery))) 
                    return false;
            }
            else if (temp._TSSOrQuery != null)
                return false;
            if (this._TSSCriteriaQuery != null) {
                if (temp._TSSCriteriaQuery == null) return false;
                else if (!(this._TSSCriteriaQuery.equals(temp._TSSCriteriaQuery))) 
                    return false;
            }
            else if (temp._TSSCriteriaQuery != null)
                return false;
            if (this._TSSEntityRelationshipQuery != null) {
                if (temp._TSSEntityRelationshipQuery == null) return false;
                else if (!(this._TSSEntityRelationshipQuery.equals(temp._TSSEntityRelationshipQuery))) 
                    return false;
            }
            else if (temp._TSSEntityRelationshipQuery != null)
                return false;
            if (this._TSSIDListQuery != null) {
                if (temp._TSSIDListQuery == null) return false;
                else if (!(this._TSSIDListQuery.equals(temp._TSSIDListQuery))) 
                    return false;
            }
            else if (temp._TSSIDListQuery != null)
                return false;
            if (this._TSSSearchRequest != null) {
                if (temp._TSSSearchRequest == null) return false;
                else if (!(this._TSSSearchRequest.equals(temp._TSSSearchRequest))) 
                    return false;
            }
            else if (temp._TSSSearchRequest != null)
                return false;
            if (this._TSSQuerySort != null) {
                if (temp._TSSQuerySort == null) return false;
                else if (!(this._TSSQuerySort.equals(temp._TSSQuerySort))) 
                    return false;
            }
            else if (temp._TSSQuerySort != null)
                return false;
            if (this._dataType != null) {
                if (temp._dataType == null) return false;
                else if (!(this._dataType.equals(temp._dataType))) 
                    return false;
            }
            else if (temp._dataType != null)
                return false;
            // Values and flags are compared separately, so a record with cap set to 5 differs from
            // one where cap was set to 5 and then deleted.
            if (this._cap != temp._cap)
                return false;
            if (this._has_cap != temp._has_cap)
                return false;
            if (this._fetchSurroundingData != temp._fetchSurroundingData)
                return false;
            if (this._has_fetchSurroundingData != temp._has_fetchSurroundingData)
                return false;
            if (this._TSSDeltaQuery != null) {
                if (temp._TSSDeltaQuery == null) return false;
                else if (!(this._TSSDeltaQuery.equals(temp._TSSDeltaQuery))) 
                    return false;
            }
            else if (temp._TSSDeltaQuery != null)
                return false;
            return true;
        }
        return false;
    }

    public int getCap(
    ) {
        return this._cap;
    }

    public String getDataType(
    ) {
        return this._dataType;
    }

    public boolean getFetchSurroundingData(
    ) {
        return this._fetchSurroundingData;
    }

    public TSSAndQuery getTSSAndQuery(
    ) {
        return this._TSSAndQuery;
    }

    public TSSCriteriaQuery getTSSCriteriaQuery(
    ) {
        return this._TSSCriteriaQuery;
    }

    public TSSDeltaQuery getTSSDeltaQuery(
    ) {
        return this._TSSDeltaQuery;
    }

    public TSSEntityRelationshipQuery getTSSEntityRelationshipQuery(
    ) {
        return this._TSSEntityRelationshipQuery;
    }

    public TSSIDListQuery getTSSIDListQuery(
    ) {
        return this._TSSIDListQuery;
    }

    public TSSNotQuery getTSSNotQuery(
    ) {
        return this._TSSNotQuery;
    }

    public TSSOrQuery getTSSOrQuery(
    ) {
        return this._TSSOrQuery;
    }

    public TSSQuerySort getTSSQuerySort(
    ) {
        return this._TSSQuerySort;
    }

    public TSSSearchRequest getTSSSearchRequest(
    ) {
        return this._TSSSearchRequest;
    }

    /**
     * Tells whether getCap returns a value that was set, rather than a default or a deleted one.
     */
    public boolean hasCap(
    ) {
        return this._has_cap;
    }

    public boolean hasFetchSurroundingData(
    ) {
        return this._has_fetchSurroundingData;
    }

    /**
     * Turns a ValidationException from validate into false, so callers can test a record without a
     * try block.
     */
    public boolean isValid(
    ) {
        try {
            this.validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(
            final Writer out)
                throws MarshalException, ValidationException
    {
        try
        {
        	// A new Marshaller is built for each call, bound to the caller's Writer, which this
        	// method does not close.
        	Marshaller m = new Marshaller(out);
            // Whether marshalling validates is decided by ValidationOverride.validate() at call
            // time, not fixed here.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch (IOException e)
        {
            // Callers see a MarshalException with no message or cause; the IOException is not
            // attached.
            throw new MarshalException();
        }
    }

    public void marshal(
            final ContentHandler handler)
                throws java.io.IOException, MarshalException, ValidationException
    {
        try
        {
        	// Sends SAX events to the handler instead of writing text, so the caller chooses the
        	// output form.
        	Marshaller m = new Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch (IOException e)
        {
            // Although this overload declares IOException, an IOException from the Marshaller is
            // still replaced by a bare MarshalException.
            throw new MarshalException();
        }
    }

    public void setCap(
            final int cap
    ) {
        // The value is stored and the presence flag raised together, so hasCap turns true even for
        // 0.
        this._cap = cap;
        this._has_cap = true;
    }

    public void setDataType(
            final String dataType
    ) {
        // No presence flag here; a null data type means absent, and equals treats two nulls as
        // equal.
        this._dataType = dataType;
    }

    public void setFetchSurroundingData(
            final boolean fetchSurroundingData
    ) {
        this._fetchSurroundingData = fetchSurroundingData;
        // Raising the flag lets an explicit false be told apart from one that was never set.
        this._has_fetchSurroundingData = true;
    }

    public void setTSSAndQuery(
            final TSSAndQuery TSSAndQuery
    ) {
        // Setting one sub-query does not clear the others, so several can be non-null at once.
        this._TSSAndQuery = TSSAndQuery;
    }

    public void setTSSCriteriaQuery(
            final TSSCriteriaQuery TSSCriteriaQuery
    ) {
        this._TSSCriteriaQuery = TSSCriteriaQuery;
    }

    public void setTSSDeltaQuery(
            final TSSDeltaQuery TSSDeltaQuery
    ) {
        this._TSSDeltaQuery = TSSDeltaQuery;
    }

    public void setTSSEntityRelationshipQuery(
            final TSSEntityRelationshipQuery TSSEntityRelationshipQuery
    ) {
        this._TSSEntityRelationshipQuery = TSSEntityRelationshipQuery;
    }

    public void setTSSIDListQuery(
            final TSSIDListQuery TSSIDListQuery
    ) {
        this._TSSIDListQuery = TSSIDListQuery;
    }

    public void setTSSNotQuery(
            final TSSNotQuery TSSNotQuery
    ) {
        // The same holds for every sub-query setter: it stores the reference as given, null
        // included.
        this._TSSNotQuery = TSSNotQuery;
    }

    public void setTSSOrQuery(
            final TSSOrQuery TSSOrQuery
    ) {
        this._TSSOrQuery = TSSOrQuery;
    }

    public void setTSSQuerySort(
            final TSSQuerySort TSSQuerySort
    ) {
        this._TSSQuerySort = TSSQuerySort;
    }

    public void setTSSSearchRequest(
            final TSSSearchRequest TSSSearchRequest
    ) {
        this._TSSSearchRequest = TSSSearchRequest;
    }

    public static TSSDataQuery unmarshal(
            final Reader reader)
        throws MarshalException, ValidationException
    {
        // Castor returns an Object built from the class's mapping; the cast gives back the
        // concrete type.
        return (TSSDataQuery) Unmarshaller.unmarshal(TSSDataQuery.class, reader);
    }

    public void validate(
    )
        throws ValidationException
    {
        // Validation runs on this instance through Castor's descriptors and throws
        // ValidationException at the first rule broken.
        Validator validator = new Validator();
        validator.validate(this);
    }

}
