/*
 * Holds an error a client reports, a name and a message, as a Castor-bound object. It can validate
 * itself, write itself as XML to a Writer or a SAX ContentHandler, and be read back with the
 * static unmarshal. Both marshal methods take their validation setting from
 * ValidationOverride.validate(), while validate and isValid run a fresh Castor Validator each
 * time.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * An error a client reports in its status.
 */
public class TSSClientError extends MarshalledObject implements java.io.Serializable {

    private java.lang.String _name;

    private java.lang.String _message;

    public TSSClientError() {
        super();
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        // The MarshalledObject check runs first, and only if it passes are the two fields
        // compared.
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSClientError) {
            TSSClientError temp = (TSSClientError) obj;
            // Null-safe comparison: two null names count as equal, and a null against a non-null
            // does not; otherwise String.equals decides. The message is compared the same way.
            if (this._name != null) {
                if (temp._name == null) return false;
                else if (!(this._name.equals(temp._name)))
                    return false;
            }
            else if (temp._name != null)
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

    public java.lang.String getName() {
        return this._name;
    }

    public java.lang.String getMessage() {
        return this._message;
    }

    /**
     * Turns a validation failure into false instead of an exception, dropping its details.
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
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException is replaced by a MarshalException with neither its message nor its
            // cause.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setName(final java.lang.String name) {
        this._name = name;
    }

    public void setMessage(final java.lang.String message) {
        this._message = message;
    }

    public static TSSClientError unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor finds how to read the XML from the class passed in and builds the instance, and
        // the result is then cast to TSSClientError.
        return (TSSClientError) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSClientError.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
