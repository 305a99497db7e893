/*
 * Holds one boolean setting plus a has-flag that records whether it was ever set, and turns itself
 * into and out of XML through Castor. setIsTwmlInvEmailVisible stores the value and raises the
 * flag, while deleteIsTwmlInvEmailVisible lowers only the flag, so the flag rather than the value
 * tells a set false from an untouched one. Each marshal call builds a new Marshaller whose
 * validation switch comes from ValidationOverride.validate(). unmarshal is static and returns a
 * new instance, and isValid runs validate and turns a ValidationException into false.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSTwmlConfig.
 */
public class TSSTwmlConfig extends MarshalledObject implements java.io.Serializable {

    /**
     * Starts as false, the Java default, before any setter runs.
     */
    private boolean _isTwmlInvEmailVisible;

    /**
     * Keeps track of state for field: _isTwmlInvEmailVisible
     */
    private boolean _has_isTwmlInvEmailVisible;

    public TSSTwmlConfig() {
        super();
    }

    /**
     * Clears the has-flag only; the value stays.
     */
    public void deleteIsTwmlInvEmailVisible() {
        this._has_isTwmlInvEmailVisible = false;
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSTwmlConfig) {
            TSSTwmlConfig temp = (TSSTwmlConfig) obj;
            if (this._isTwmlInvEmailVisible != temp._isTwmlInvEmailVisible)
                return false;
            // Comparing the flag too means an object explicitly set to false and a fresh one, also
            // false, are not equal.
            if (this._has_isTwmlInvEmailVisible != temp._has_isTwmlInvEmailVisible)
                return false;
            return true;
        }
        return false;
    }

    public boolean getIsTwmlInvEmailVisible() {
        return this._isTwmlInvEmailVisible;
    }

    public boolean hasIsTwmlInvEmailVisible() {
        return this._has_isTwmlInvEmailVisible;
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException is replaced by a MarshalException without its message or cause, so
            // callers see only that marshalling failed.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setIsTwmlInvEmailVisible(final boolean isTwmlInvEmailVisible) {
        this._isTwmlInvEmailVisible = isTwmlInvEmailVisible;
        // Raising the flag here makes hasIsTwmlInvEmailVisible true even when the stored value is
        // false.
        this._has_isTwmlInvEmailVisible = true;
    }

    public static TSSTwmlConfig unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TSSTwmlConfig) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSTwmlConfig.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Throws ValidationException when the object breaks a rule of its Castor descriptor;
        // isValid depends on this throw.
        validator.validate(this);
    }

}
