/*
 * Holds four string values and one boolean, and converts them to and from XML through Castor. The
 * strings have plain setters and may be null. Only the boolean carries a has-flag, which
 * setUpdateRequired raises, deleteUpdateRequired lowers, and the descriptor reads to decide what
 * it reports for the boolean. Unmarshalling creates the object and fills it through the setters
 * via the descriptor's handlers. Marshalling reads it back through the getters, with validation
 * switched by ValidationOverride.validate().
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * The client version that is available and where to get it.
 * Its XML shape is fixed by TSSVersionConfigDescriptor.
 */
public class TSSVersionConfig extends MarshalledObject implements java.io.Serializable {

    /**
     * Null until set; equals treats two nulls as equal and a null against a value as unequal.
     */
    private java.lang.String _availableVersion;

    private java.lang.String _applicationUrl;

    private java.lang.String _availablePluginVersion;

    private java.lang.String _pluginUrl;

    /**
     * Starts as false; only the has-flag shows whether this false was set.
     */
    private boolean _updateRequired;

    /**
     * Keeps track of state for field: _updateRequired
     */
    private boolean _has_updateRequired;

    public TSSVersionConfig() {
        super();
    }

    /**
     * Clears the has-flag only; the value stays.
     */
    public void deleteUpdateRequired() {
        // After this call getUpdateRequired still returns the old value, but the descriptor's
        // handler reports the field as null.
        this._has_updateRequired = false;
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSVersionConfig) {
            TSSVersionConfig temp = (TSSVersionConfig) obj;
            // Each string pair is compared null-safely: both null match, one null does not,
            // otherwise String.equals decides.
            if (this._availableVersion != null) {
                if (temp._availableVersion == null) return false;
                else if (!(this._availableVersion.equals(temp._availableVersion)))
                    return false;
            }
            else if (temp._availableVersion != null)
                return false;
            if (this._applicationUrl != null) {
                if (temp._applicationUrl == null) return false;
                else if (!(this._applicationUrl.equals(temp._applicationUrl)))
                    return false;
            }
            else if (temp._applicationUrl != null)
                return false;
            if (this._availablePluginVersion != null) {
                if (temp._availablePluginVersion == null) return false;
                else if (!(this._availablePluginVersion.equals(temp._availablePluginVersion)))
                    return false;
            }
            else if (temp._availablePluginVersion != null)
                return false;
            if (this._pluginUrl != null) {
                if (temp._pluginUrl == null) return false;
                else if (!(this._pluginUrl.equals(temp._pluginUrl)))
                    return false;
            }
            else if (temp._pluginUrl != null)
                return false;
            // Both the value and its flag must match, so a set false differs from an unset false.
            if (this._updateRequired != temp._updateRequired)
                return false;
            if (this._has_updateRequired != temp._has_updateRequired)
                return false;
            return true;
        }
        return false;
    }

    public java.lang.String getAvailableVersion() {
        return this._availableVersion;
    }

    public java.lang.String getApplicationUrl() {
        return this._applicationUrl;
    }

    public java.lang.String getAvailablePluginVersion() {
        return this._availablePluginVersion;
    }

    public java.lang.String getPluginUrl() {
        return this._pluginUrl;
    }

    public boolean getUpdateRequired() {
        // Returns the stored value whatever the flag says; check hasUpdateRequired to tell an
        // unset false from a set one.
        return this._updateRequired;
    }

    public boolean hasUpdateRequired() {
        return this._has_updateRequired;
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
            // The IOException's message and cause are dropped here.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setAvailableVersion(final java.lang.String availableVersion) {
        // No checks are made; null is stored as is and replaces any earlier value.
        this._availableVersion = availableVersion;
    }

    public void setApplicationUrl(final java.lang.String applicationUrl) {
        this._applicationUrl = applicationUrl;
    }

    public void setAvailablePluginVersion(final java.lang.String availablePluginVersion) {
        this._availablePluginVersion = availablePluginVersion;
    }

    public void setPluginUrl(final java.lang.String pluginUrl) {
        this._pluginUrl = pluginUrl;
    }

    public void setUpdateRequired(final boolean updateRequired) {
        this._updateRequired = updateRequired;
        // The flag is raised even for false, so hasUpdateRequired turns true.
        this._has_updateRequired = true;
    }

    public static TSSVersionConfig unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds the instance and fills each field through the handlers in
        // TSSVersionConfigDescriptor.
        return (TSSVersionConfig) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSVersionConfig.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Throws ValidationException when a descriptor rule is broken; isValid catches it and
        // returns false.
        validator.validate(this);
    }

}
