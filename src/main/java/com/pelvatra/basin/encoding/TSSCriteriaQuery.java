/*
 * A query term holding a field name, a value and a comparison type, bound to XML through Castor.
 * The three properties have plain getters and setters with no checks, so any may be null. Equality
 * defers to the superclass, then compares all three null-safely. Marshalling to a Writer wraps I/O
 * failures in a MarshalException that keeps the cause; validation during marshalling follows
 * ValidationOverride.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;
import com.pelvatra.basin.encoding.types.TSSCriteriaQueryComparisonType;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * A query term that compares one field with a value.
 */
public class TSSCriteriaQuery extends MarshalledObject implements java.io.Serializable {

    /**
     * All three stay null until set, and unmarshalling leaves one null when its element is absent.
     */
    private String _field;
    private String _value;
    private TSSCriteriaQueryComparisonType _comparison;

    public TSSCriteriaQuery() {
        super();
    }

    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        // The superclass check must pass before any field is compared.
        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSCriteriaQuery) {
            TSSCriteriaQuery temp = (TSSCriteriaQuery) obj;
            // Null-safe: two nulls match, null against "x" does not; String.equals is
            // case-sensitive, so "name" and "Name" differ.
            if (this._field != null) {
                if (temp._field == null) return false;
                else if (!(this._field.equals(temp._field)))
                    return false;
            }
            else if (temp._field != null)
                return false;
            if (this._value != null) {
                if (temp._value == null) return false;
                else if (!(this._value.equals(temp._value)))
                    return false;
            }
            else if (temp._value != null)
                return false;
            // Compared with equals on the enum, so only the same constant matches.
            if (this._comparison != null) {
                if (temp._comparison == null) return false;
                else if (!(this._comparison.equals(temp._comparison)))
                    return false;
            }
            else if (temp._comparison != null)
                return false;
            return true;
        }
        return false;
    }

    public TSSCriteriaQueryComparisonType getComparison() {
        return this._comparison;
    }

    public String getField() {
        return this._field;
    }

    public String getValue() {
        return this._value;
    }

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
            // The IOException is kept as the cause, so its message and stack stay available.
            throw new MarshalException(e);
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    /**
     * No checks; passing null clears the comparison.
     */
    public void setComparison(final TSSCriteriaQueryComparisonType comparison) {
        this._comparison = comparison;
    }

    public void setField(final String field) {
        this._field = field;
    }

    public void setValue(final String value) {
        this._value = value;
    }

    /**
     * The static Castor call returns Object, so the result is cast.
     */
    public static TSSCriteriaQuery unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (TSSCriteriaQuery) Unmarshaller.unmarshal(TSSCriteriaQuery.class, reader);
    }

    public void validate() throws ValidationException {
        // A new Validator each call; no state is kept between checks.
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
