/*
 * Holds a login identifier and an idle flag as an object that Castor can write to XML, read back
 * through the static unmarshal, and check against its descriptor. The boolean has its own
 * has-flag, so a caller can tell a false that was set apart from a value that was never given.
 * setIsIdle raises that flag and deleteIsIdle lowers it. Both marshal overloads ask
 * ValidationOverride whether Castor should validate while writing.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Whether a login is idle.
 */
public class TSSIdleMessage extends MarshalledObject implements java.io.Serializable {

    /**
     * Null until setLoginID is called; equals treats two nulls as equal.
     */
    private java.lang.String _loginID;

    private boolean _isIdle;

    /**
     * Keeps track of state for field: _isIdle
     */
    private boolean _has_isIdle;

    public TSSIdleMessage() {
        super();
    }

    /**
     * Clears the has-flag only; the value stays.
     */
    public void deleteIsIdle() {
        this._has_isIdle = false;
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        // Whatever the superclass compares must match before any field here is looked at.
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSIdleMessage) {
            TSSIdleMessage temp = (TSSIdleMessage) obj;
            if (this._loginID != null) {
                if (temp._loginID == null) return false;
                else if (!(this._loginID.equals(temp._loginID)))
                    return false;
            }
            else if (temp._loginID != null)
                return false;
            // Both the stored value and the has-flag are compared. After deleteIsIdle, two objects
            // can still differ by a leftover value that neither one reports.
            if (this._isIdle != temp._isIdle)
                return false;
            if (this._has_isIdle != temp._has_isIdle)
                return false;
            return true;
        }
        return false;
    }

    public java.lang.String getLoginID() {
        return this._loginID;
    }

    public boolean getIsIdle() {
        return this._isIdle;
    }

    public boolean hasIsIdle() {
        return this._has_isIdle;
    }

    public boolean isValid() {
        try {
            // A ValidationException turns into false; any other exception still propagates.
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
            // The IOException is replaced by a MarshalException with no cause, so callers see only
            // that writing failed.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setLoginID(final java.lang.String loginID) {
        this._loginID = loginID;
    }

    public void setIsIdle(final boolean isIdle) {
        this._isIdle = isIdle;
        // Raising the flag here is what makes hasIsIdle true, including when isIdle is false.
        this._has_isIdle = true;
    }

    public static TSSIdleMessage unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because Castor is told to build exactly this class.
        return (TSSIdleMessage) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSIdleMessage.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
