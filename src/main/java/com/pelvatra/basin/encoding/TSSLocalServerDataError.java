/*
 * Holds three optional strings (data type, error and message) and converts them to and from XML
 * with Castor. A caller fills the fields with the setters, then writes XML with marshal, or builds
 * an instance from a Reader with the static unmarshal. validate and isValid run Castor's Validator
 * over the same object. Any field may be null.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * A local-data error a client reports in its status.
 */
public class TSSLocalServerDataError extends MarshalledObject implements java.io.Serializable {

    private java.lang.String _dataType;

    private java.lang.String _error;

    private java.lang.String _message;

    public TSSLocalServerDataError() {
        super();
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        // A same-reference check returns before any field is read; otherwise the superclass
        // equality must hold before the three strings are compared.
        if (this == obj)
            return true;
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSLocalServerDataError) {
            TSSLocalServerDataError temp = (TSSLocalServerDataError) obj;
            // Each string matches only when both are null or String.equals agrees, so a null and
            // an empty string count as different.
            if (this._dataType != null) {
                if (temp._dataType == null) return false;
                else if (!(this._dataType.equals(temp._dataType)))
                    return false;
            }
            else if (temp._dataType != null)
                return false;
            if (this._error != null) {
                if (temp._error == null) return false;
                else if (!(this._error.equals(temp._error)))
                    return false;
            }
            else if (temp._error != null)
                return false;
            if (this._message != null) {
                if (temp._message == null) return false;
                else if (!(this._message.equals(temp._message)))
                    return false;
            }
            else if (temp._message != null)
                return false;
            return true;
        }
        return false;
    }

    public java.lang.String getDataType() {
        return this._dataType;
    }

    public java.lang.String getError() {
        return this._error;
    }

    public java.lang.String getMessage() {
        return this._message;
    }

    /**
     * Only a ValidationException becomes false; any other exception from validate still
     * propagates.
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
            // Whether the Marshaller validates before writing comes from
            // ValidationOverride.validate(), read on every call.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An IOException while building or writing through the Writer is rethrown as a bare
            // MarshalException, with no cause attached.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setDataType(final java.lang.String dataType) {
        this._dataType = dataType;
    }

    public void setError(final java.lang.String error) {
        this._error = error;
    }

    public void setMessage(final java.lang.String message) {
        this._message = message;
    }

    public static TSSLocalServerDataError unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor's class-based unmarshal returns a plain Object, which is cast to this class.
        return (TSSLocalServerDataError) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSLocalServerDataError.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on each call, so no validation state is kept between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
