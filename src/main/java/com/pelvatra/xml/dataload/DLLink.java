/*
 * Carries one company link, a name and a value, between Java and XML through Castor, and is the
 * entry type that DLLinkList holds and compares. Both fields are set through setters or filled by
 * the static unmarshal. Either marshal method writes the link with a new Marshaller whose
 * validation follows ValidationOverride.validate().
 */
package com.pelvatra.xml.dataload;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DLLink. A named link (URL) of a company.
 */
@SuppressWarnings("serial")
public class DLLink extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {

    private java.lang.String _name;

    private java.lang.String _value;

    public DLLink() {
        super();
    }

    /**
     * Two links are equal when the name and the value both match, and null matches only null, so a
     * link named "Home" with a null value differs from one with an empty value. DLLinkList.equals
     * relies on this check for each of its entries.
     */
    @Override
    public boolean equals(final java.lang.Object obj) {
        if ( this == obj )
            return true;

        if (obj instanceof DLLink) {
            DLLink temp = (DLLink)obj;
            if (this._name != null) {
                if (temp._name == null) return false;
                else if (!(this._name.equals(temp._name)))
                    return false;
            }
            else if (temp._name != null)
                return false;
            if (this._value != null) {
                if (temp._value == null) return false;
                else if (!(this._value.equals(temp._value)))
                    return false;
            }
            else if (temp._value != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'name'.
     */
    public java.lang.String getName() {
        return this._name;
    }

    /**
     * Returns the value of field 'value'.
     */
    public java.lang.String getValue() {
        return this._value;
    }

    /**
     * A ValidationException becomes false; other exceptions propagate.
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
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException is replaced by a MarshalException with no message or cause.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * In the SAX form, an IOException from Castor is thrown unchanged instead of being wrapped.
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    /**
     * Sets the value of field 'name'.
     */
    public void setName(final java.lang.String name) {
        this._name = name;
    }

    /**
     * Sets the value of field 'value'.
     */
    public void setValue(final java.lang.String value) {
        // The value is stored as given; this class does not check its form.
        this._value = value;
    }

    /**
     * Each call returns a new DLLink parsed from the XML on the reader.
     */
    public static DLLink unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (DLLink) Unmarshaller.unmarshal(DLLink.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
