/*
 * Holds two optional client timeout settings in minutes, one for rich clients and one for web
 * clients, each an int paired with a has-flag. Setters store the value and raise the flag, delete
 * methods lower only the flag, and getters return the value regardless. hasX must therefore be
 * checked to tell an unset value from an explicit 0. Equality compares values and flags, and the
 * object is written and read as XML via Castor, with output validation switched by
 * ValidationOverride.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSSessionConfig.
 */
public class TSSSessionConfig extends MarshalledObject implements java.io.Serializable {

    /**
     * Stays 0 until set; the setter takes any int, so zero or negative minutes are stored as
     * given.
     */
    private int _richClientTimeoutMinutes;

    /**
     * Keeps track of state for field: _richClientTimeoutMinutes
     */
    private boolean _has_richClientTimeoutMinutes;

    private int _webClientTimeoutMinutes;

    /**
     * Keeps track of state for field: _webClientTimeoutMinutes
     */
    private boolean _has_webClientTimeoutMinutes;

    public TSSSessionConfig() {
        super();
    }

    /**
     * Clears the has-flag only; the value stays.
     */
    public void deleteRichClientTimeoutMinutes() {
        this._has_richClientTimeoutMinutes = false;
    }

    /**
     * Clears the has-flag only; the value stays.
     */
    public void deleteWebClientTimeoutMinutes() {
        this._has_webClientTimeoutMinutes = false;
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        // The superclass comparison must pass before any field here is looked at.
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSSessionConfig) {
            TSSSessionConfig temp = (TSSSessionConfig) obj;
            if (this._richClientTimeoutMinutes != temp._richClientTimeoutMinutes)
                return false;
            if (this._has_richClientTimeoutMinutes != temp._has_richClientTimeoutMinutes)
                return false;
            // Stale values count: a config given setWebClientTimeoutMinutes(30) and then
            // deleteWebClientTimeoutMinutes still differs from a new one, because 30 is compared
            // with 0 even though both flags are false.
            if (this._webClientTimeoutMinutes != temp._webClientTimeoutMinutes)
                return false;
            if (this._has_webClientTimeoutMinutes != temp._has_webClientTimeoutMinutes)
                return false;
            return true;
        }
        return false;
    }

    public int getRichClientTimeoutMinutes() {
        return this._richClientTimeoutMinutes;
    }

    public int getWebClientTimeoutMinutes() {
        return this._webClientTimeoutMinutes;
    }

    public boolean hasRichClientTimeoutMinutes() {
        return this._has_richClientTimeoutMinutes;
    }

    public boolean hasWebClientTimeoutMinutes() {
        return this._has_webClientTimeoutMinutes;
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Only a ValidationException is turned into false; other exceptions propagate.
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
            // An IOException is replaced by a MarshalException without a message or cause.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setRichClientTimeoutMinutes(final int richClientTimeoutMinutes) {
        this._richClientTimeoutMinutes = richClientTimeoutMinutes;
        this._has_richClientTimeoutMinutes = true;
    }

    public void setWebClientTimeoutMinutes(final int webClientTimeoutMinutes) {
        this._webClientTimeoutMinutes = webClientTimeoutMinutes;
        this._has_webClientTimeoutMinutes = true;
    }

    /**
     * Reads a TSSSessionConfig from the Reader via Castor; the cast relies on it returning an
     * instance of the requested class.
     */
    public static TSSSessionConfig unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TSSSessionConfig) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSSessionConfig.class, reader);
    }

    /**
     * A fresh Castor Validator is made on each call; it throws ValidationException on a rule
     * breach.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
