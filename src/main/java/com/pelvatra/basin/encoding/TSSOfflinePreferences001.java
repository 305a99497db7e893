/*
 * Defines a Castor-bound XML type that has no fields of its own. It can be written to XML through
 * a Writer or a SAX ContentHandler, read back from a Reader, and checked with validate; any
 * content it carries comes from the MarshalledObject base.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSOfflinePreferences001.
 */
public class TSSOfflinePreferences001 extends MarshalledObject implements java.io.Serializable {

    public TSSOfflinePreferences001() {
        super();
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        // The base class decides first; because this class adds no fields, passing that check and
        // being of this type is all that equality requires.
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSOfflinePreferences001) {
            return true;
        }
        return false;
    }

    public boolean isValid() {
        try {
            // isValid turns the ValidationException into false, so the reason is lost; call
            // validate directly to get the message.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            // Whether the marshaller validates is decided at run time by
            // ValidationOverride.validate() and is not fixed in this class.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An I/O failure on the writer becomes a MarshalException with no message and no cause
            // attached.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public static TSSOfflinePreferences001 unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds the instance from the XML read from reader; parse or mapping errors are
        // thrown as MarshalException and constraint failures as ValidationException.
        return (TSSOfflinePreferences001) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSOfflinePreferences001.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
