/*
 * TSSAdapterConfig holds one boolean setting, briefingEnabled, plus a flag recording whether it
 * has been set, and Castor reads and writes the object as XML. setBriefingEnabled stores the value
 * and raises the flag, while deleteBriefingEnabled lowers only the flag. hasBriefingEnabled lets
 * callers tell an explicit false from a value that was never set.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSAdapterConfig.
 */
public class TSSAdapterConfig extends MarshalledObject implements java.io.Serializable {

    /**
     * Defaults to false. Read it together with hasBriefingEnabled, since the value alone cannot
     * say whether it was set.
     */
    private boolean _briefingEnabled;

    /**
     * Keeps track of state for field: _briefingEnabled
     */
    private boolean _has_briefingEnabled;

    public TSSAdapterConfig() {
        super();
    }

    /**
     * Clears the has-flag only; the value stays.
     */
    public void deleteBriefingEnabled() {
        this._has_briefingEnabled = false;
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSAdapterConfig) {
            TSSAdapterConfig temp = (TSSAdapterConfig) obj;
            // Both the value and the flag are compared. So a fresh config (false, unset) differs
            // from one that was set to true and then deleted (true, unset).
            if (this._briefingEnabled != temp._briefingEnabled)
                return false;
            if (this._has_briefingEnabled != temp._has_briefingEnabled)
                return false;
            return true;
        }
        return false;
    }

    public boolean getBriefingEnabled() {
        // Returns the stored value even when the flag is down; for example, it returns true after
        // setBriefingEnabled(true) followed by deleteBriefingEnabled().
        return this._briefingEnabled;
    }

    public boolean hasBriefingEnabled() {
        return this._has_briefingEnabled;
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
            // An I/O failure is rethrown as a bare MarshalException without the cause.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setBriefingEnabled(final boolean briefingEnabled) {
        this._briefingEnabled = briefingEnabled;
        // Any call, including one with false, marks the field as set.
        this._has_briefingEnabled = true;
    }

    public static TSSAdapterConfig unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TSSAdapterConfig) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSAdapterConfig.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
