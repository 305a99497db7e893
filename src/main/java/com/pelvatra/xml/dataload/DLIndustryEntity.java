/*
 * Carries one industry record, a name and a short name, between Java and XML through Castor.
 * Values come in through the setters or the static unmarshal. They go out through either marshal
 * method, where ValidationOverride.validate() switches Castor's validation on or off for the
 * write. equals, validate and isValid all work on the same two fields.
 */
package com.pelvatra.xml.dataload;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DLIndustryEntity. An industry to load.
 */
@SuppressWarnings("serial")
public class DLIndustryEntity extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {

    private java.lang.String _name;

    private java.lang.String _shortName;

    public DLIndustryEntity() {
        super();
    }

    /**
     * Two entities are equal when the name and the short name both match, and null matches only
     * null. For example, name "Mining" with a null short name differs from name "Mining" with
     * short name "MIN".
     */
    @Override
    public boolean equals(final java.lang.Object obj) {
        if ( this == obj )
            return true;

        if (obj instanceof DLIndustryEntity) {
            DLIndustryEntity temp = (DLIndustryEntity)obj;
            if (this._name != null) {
                if (temp._name == null) return false;
                else if (!(this._name.equals(temp._name)))
                    return false;
            }
            else if (temp._name != null)
                return false;
            if (this._shortName != null) {
                if (temp._shortName == null) return false;
                else if (!(this._shortName.equals(temp._shortName)))
                    return false;
            }
            else if (temp._shortName != null)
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
     * Returns the value of field 'shortName'.
     */
    public java.lang.String getShortName() {
        return this._shortName;
    }

    /**
     * A ValidationException from validate becomes false; nothing else is caught.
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
            // The IOException is dropped in favour of a MarshalException that has no message or
            // cause.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * In the SAX form, an IOException from Castor reaches the caller unchanged instead of being
     * wrapped.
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
     * Sets the value of field 'shortName'.
     */
    public void setShortName(final java.lang.String shortName) {
        this._shortName = shortName;
    }

    /**
     * Each call returns a new instance parsed from the XML on the reader.
     */
    public static DLIndustryEntity unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (DLIndustryEntity) Unmarshaller.unmarshal(DLIndustryEntity.class, reader);
    }

    /**
     * Creates a new Validator on each call; a broken rule is thrown as a ValidationException,
     * which isValid turns into false.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
