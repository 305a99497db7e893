/*
 * Query term that negates one inner term held in one of six slots: another not query, an and, an
 * or, a criteria, an entity-relationship or an ID-list query. Each slot has a plain getter and
 * setter, and a setter changes only its own slot without clearing the others. equals first
 * requires the MarshalledObject check and then compares all six slots. The marshal, unmarshal and
 * validate methods hand the object to Castor, which decides from its mapping which slots to write
 * or fill.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Negates the one query term it holds.
 */
public class TSSNotQuery extends MarshalledObject implements java.io.Serializable {

    /**
     * A nested negation of the same type, so terms can stack, for example not of not; equals
     * recurses through it.
     */
    private TSSNotQuery _TSSNotQuery;
    private TSSAndQuery _TSSAndQuery;
    private TSSOrQuery _TSSOrQuery;
    private TSSCriteriaQuery _TSSCriteriaQuery;
    private TSSEntityRelationshipQuery _TSSEntityRelationshipQuery;
    private TSSIDListQuery _TSSIDListQuery;

    public TSSNotQuery() {
        super();
    }

    /**
     * Two queries are equal only if MarshalledObject.equals agrees and every slot matches, meaning
     * both are null or both are set and equal by their own equals. For example, a query with only
     * an and term differs from one with the same and term plus a criteria term, and the criteria
     * check returns false.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSNotQuery) {
            TSSNotQuery temp = (TSSNotQuery) obj;
            // The same null-aware comparison is repeated for each slot: a slot that is set on one
            // side and null on the other returns false.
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
            return true;
        }
        return false;
    }

    public TSSAndQuery getTSSAndQuery() {
        return this._TSSAndQuery;
    }

    public TSSCriteriaQuery getTSSCriteriaQuery() {
        return this._TSSCriteriaQuery;
    }

    public TSSEntityRelationshipQuery getTSSEntityRelationshipQuery() {
        return this._TSSEntityRelationshipQuery;
    }

    public TSSIDListQuery getTSSIDListQuery() {
        return this._TSSIDListQuery;
    }

    public TSSNotQuery getTSSNotQuery() {
        return this._TSSNotQuery;
    }

    public TSSOrQuery getTSSOrQuery() {
        return this._TSSOrQuery;
    }

    /**
     * Runs validate and maps a ValidationException to false; other exceptions still propagate.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    @Override
    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // Unlike the ContentHandler variant, IOException is wrapped here with the cause kept,
            // so callers see only MarshalException or ValidationException.
            throw new MarshalException(e);
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setTSSAndQuery(final TSSAndQuery TSSAndQuery) {
        this._TSSAndQuery = TSSAndQuery;
    }

    public void setTSSCriteriaQuery(final TSSCriteriaQuery TSSCriteriaQuery) {
        this._TSSCriteriaQuery = TSSCriteriaQuery;
    }

    public void setTSSEntityRelationshipQuery(final TSSEntityRelationshipQuery TSSEntityRelationshipQuery) {
        this._TSSEntityRelationshipQuery = TSSEntityRelationshipQuery;
    }

    public void setTSSIDListQuery(final TSSIDListQuery TSSIDListQuery) {
        this._TSSIDListQuery = TSSIDListQuery;
    }

    public void setTSSNotQuery(final TSSNotQuery TSSNotQuery) {
        this._TSSNotQuery = TSSNotQuery;
    }

    public void setTSSOrQuery(final TSSOrQuery TSSOrQuery) {
        this._TSSOrQuery = TSSOrQuery;
    }

    /**
     * Castor reads the XML from reader and builds a TSSNotQuery from it.
     */
    public static TSSNotQuery unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (TSSNotQuery) Unmarshaller.unmarshal(TSSNotQuery.class, reader);
    }

    public void validate() throws ValidationException {
        // A new Validator is made on each call; it throws ValidationException when the object
        // breaks a rule of its Castor mapping.
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
