/*
 * Carries an EndDate element value whose content and rules come entirely from DateType, so
 * equality, validation and XML conversion reuse the superclass state. Writing goes through
 * Castor's Marshaller with validation toggled by ValidationOverride.validate(), and reading builds
 * an EndDate from a Reader through Unmarshaller.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * A DateType bound to the XML element EndDate through EndDateDescriptor. It adds no fields of its
 * own.
 */
@SuppressWarnings("serial")
public class EndDate extends DateType implements java.io.Serializable {

    public EndDate() {
        super();
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        if ( this == obj )
            return true;

        // Superclass fields must match first, and the instanceof test then keeps a plain DateType
        // with equal fields from counting as equal to an EndDate.
        if (!super.equals(obj))
            return false;

        if (obj instanceof EndDate) {
            return true;
        }
        return false;
    }

    /**
     * Returns false instead of propagating the ValidationException, so the reason for rejection is
     * discarded.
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
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // Writer I/O failures are rethrown as MarshalException, which keeps the declared
            // exceptions to the two Castor ones.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    /**
     * Declared to return DateType although the instance built is a EndDate.
     */
    public static DateType unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (DateType) Unmarshaller.unmarshal(EndDate.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
