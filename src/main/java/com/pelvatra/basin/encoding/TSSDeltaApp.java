/*
 * Value object for an application entry with ID, name and version strings, moved to and from XML
 * by Castor. equals compares all three fields null-safely after the superclass check. marshal
 * writes through a Marshaller whose validation is switched by ValidationOverride. unmarshal and
 * validate rely on Castor's mapping for this class.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * An application archive of the delta manifest.
 */
public class TSSDeltaApp extends MarshalledObject implements java.io.Serializable {

    /**
     * All three strings start null and stay null until set; no setter here rejects null or empty
     * values.
     */
    private java.lang.String _ID;

    private java.lang.String _name;

    private java.lang.String _version;

    public TSSDeltaApp() {
        super();
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        // MarshalledObject.equals must accept first, so equality also depends on inherited state.
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSDeltaApp) {
            TSSDeltaApp temp = (TSSDeltaApp) obj;
            // Each field is compared null-safely: null matches only null, so ID null against ID
            // "a" is unequal, while null against null passes on to the name check.
            if (this._ID != null) {
                if (temp._ID == null) return false;
                else if (!(this._ID.equals(temp._ID)))
                    return false;
            }
            else if (temp._ID != null)
                return false;
            if (this._name != null) {
                if (temp._name == null) return false;
                else if (!(this._name.equals(temp._name)))
                    return false;
            }
            else if (temp._name != null)
                return false;
            if (this._version != null) {
                if (temp._version == null) return false;
                else if (!(this._version.equals(temp._version)))
                    return false;
            }
            else if (temp._version != null)
                return false;
            return true;
        }
        return false;
    }

    public java.lang.String getID() {
        return this._ID;
    }

    public java.lang.String getName() {
        return this._name;
    }

    public java.lang.String getVersion() {
        return this._version;
    }

    /**
     * Returns false only for ValidationException; runtime failures from validate propagate.
     */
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
            // Validation on write follows ValidationOverride.validate(), read once per call.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * This overload sends SAX events to the given handler instead of writing text, and lets
     * IOException reach the caller.
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setID(final java.lang.String ID) {
        this._ID = ID;
    }

    public void setName(final java.lang.String name) {
        this._name = name;
    }

    public void setVersion(final java.lang.String version) {
        this._version = version;
    }

    /**
     * Castor builds a new TSSDeltaApp from the reader's XML, using the mapping it finds for this
     * class.
     */
    public static TSSDeltaApp unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TSSDeltaApp) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSDeltaApp.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
