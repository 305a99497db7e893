/*
 * Holds an optional sort field name and an optional sort direction for query results, and moves
 * them to and from XML through Castor. Callers fill it with the setters, then call marshal to
 * write it or the static unmarshal to read one back. validate and isValid check it against the
 * Castor descriptor for this class, and equals compares both fields once the base class agrees.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;
import com.pelvatra.basin.encoding.types.TSSQuerySortSortDirectionType;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * The field and direction that query results are sorted by.
 */
public class TSSQuerySort extends MarshalledObject implements java.io.Serializable {

    private String _sortField;
    private TSSQuerySortSortDirectionType _sortDirection;

    public TSSQuerySort() {
        super();
    }

    /**
     * Equal only when the base class's equals agrees and both fields match, where null matches
     * only null; for example, two sorts on the same field where only one has a direction set are
     * not equal.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSQuerySort) {
            TSSQuerySort temp = (TSSQuerySort) obj;
            if (this._sortField != null) {
                if (temp._sortField == null) return false;
                else if (!(this._sortField.equals(temp._sortField)))
                    return false;
            }
            else if (temp._sortField != null)
                return false;
            if (this._sortDirection != null) {
                if (temp._sortDirection == null) return false;
                else if (!(this._sortDirection.equals(temp._sortDirection)))
                    return false;
            }
            else if (temp._sortDirection != null)
                return false;
            return true;
        }
        return false;
    }

    public TSSQuerySortSortDirectionType getSortDirection() {
        return this._sortDirection;
    }

    public String getSortField() {
        return this._sortField;
    }

    /**
     * Turns a validation failure into false, so the caller gets a yes or no answer without the
     * reason; call validate to get the exception.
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
            // Whether Castor checks the object while writing is decided by
            // ValidationOverride.validate(), so with checking off an object that validate would
            // reject can still be written.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new MarshalException(e);
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setSortDirection(final TSSQuerySortSortDirectionType sortDirection) {
        this._sortDirection = sortDirection;
    }

    public void setSortField(final String sortField) {
        this._sortField = sortField;
    }

    public static TSSQuerySort unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (TSSQuerySort) Unmarshaller.unmarshal(TSSQuerySort.class, reader);
    }

    public void validate() throws ValidationException {
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
