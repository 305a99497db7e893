/*
 * Carries no fields, so it is written with marshal and read back with the static unmarshal through
 * Castor as an element with no content of its own. validate and isValid run Castor's validator
 * over it, and equals treats any two instances as equal.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class TSSRecordDate. No fields are read from it.
 */
@SuppressWarnings("serial")
public class TSSRecordDate extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {

    public TSSRecordDate() {
        super();
    }

    /**
     * Any TSSRecordDate equals any other, since there are no fields to compare; the base class's
     * equals is not consulted here.
     */
    @Override
    public boolean equals(final java.lang.Object obj) {
        if ( this == obj )
            return true;

        if (obj instanceof TSSRecordDate) {
            return true;
        }
        return false;
    }

    /**
     * Gives false rather than throwing when validation fails, so the reason is lost; validate
     * exposes it.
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
            // Whether Castor validates while writing follows ValidationOverride.validate(), not
            // this class.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An I/O failure on the writer becomes a MarshalException without the original
            // exception attached.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public static TSSRecordDate unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TSSRecordDate) Unmarshaller.unmarshal(TSSRecordDate.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
