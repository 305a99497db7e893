/*
 * Carries one company officer record, with name, position and age all held as text, between Java
 * and XML through Castor. The fields are set through setters or filled by the static unmarshal.
 * They are written by either marshal method, where ValidationOverride.validate() decides whether
 * Castor validates. equals compares all three fields. validate runs Castor's Validator, and
 * isValid reports its outcome as a boolean.
 */
package com.pelvatra.xml.dataload;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DLOfficer. An officer of a company.
 */
@SuppressWarnings("serial")
public class DLOfficer extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {

    private java.lang.String _name;

    private java.lang.String _position;

    /**
     * The age is held as text, so equals treats "40" and "040" as different values.
     */
    private java.lang.String _age;

    public DLOfficer() {
        super();
    }

    /**
     * Compares name, position and age in that order, each with String.equals, and null matches
     * only null. For example, two officers with the same name and position but ages "40" and null
     * are unequal, and the check stops at age.
     */
    @Override
    public boolean equals(final java.lang.Object obj) {
        if ( this == obj )
            return true;

        if (obj instanceof DLOfficer) {
            DLOfficer temp = (DLOfficer)obj;
            if (this._name != null) {
                if (temp._name == null) return false;
                else if (!(this._name.equals(temp._name)))
                    return false;
            }
            else if (temp._name != null)
                return false;
            if (this._position != null) {
                if (temp._position == null) return false;
                else if (!(this._position.equals(temp._position)))
                    return false;
            }
            else if (temp._position != null)
                return false;
            if (this._age != null) {
                if (temp._age == null) return false;
                else if (!(this._age.equals(temp._age)))
                    return false;
            }
            else if (temp._age != null)
                return false;
            // Reached only after all three fields matched.
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'age'.
     */
    public java.lang.String getAge() {
        return this._age;
    }

    /**
     * Returns the value of field 'name'.
     */
    public java.lang.String getName() {
        return this._name;
    }

    /**
     * Returns the value of field 'position'.
     */
    public java.lang.String getPosition() {
        return this._position;
    }

    /**
     * A ValidationException from validate becomes false; any other exception propagates.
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
     * Sets the value of field 'age'.
     */
    public void setAge(final java.lang.String age) {
        this._age = age;
    }

    /**
     * Sets the value of field 'name'.
     */
    public void setName(final java.lang.String name) {
        this._name = name;
    }

    /**
     * Sets the value of field 'position'.
     */
    public void setPosition(final java.lang.String position) {
        this._position = position;
    }

    /**
     * Each call returns a new DLOfficer parsed from the XML on the reader.
     */
    public static DLOfficer unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (DLOfficer) Unmarshaller.unmarshal(DLOfficer.class, reader);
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
