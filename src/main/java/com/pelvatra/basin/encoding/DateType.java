/*
 * Holds a feed date as Castor binds it: the element's text in _content and a DateTypeTypeType in
 * _type. Plain getters and setters carry the two fields. marshal writes the object through Castor,
 * with validation set by ValidationOverride, and the static unmarshal reads one from XML. equals
 * matches two dates when both the text and the type match, with null matching null.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DateType. A feed date: the date string (the element content) and its date type. Base of
 * the date elements; bound through DateTypeDescriptor and the descriptors of its subclasses.
 */
@SuppressWarnings("serial")
public class DateType extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {

    /**
     * Kept as the raw string from the XML; nothing here parses it or checks it as a date.
     */
    private java.lang.String _content;

    /**
     * Read from the "type" attribute through DateTypeDescriptor; it stays null when nothing sets
     * it.
     */
    private com.pelvatra.basin.encoding.types.DateTypeTypeType _type;

    public DateType() {
        super();
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        if ( this == obj )
            return true;

        // The test uses instanceof, so a subclass instance with the same content and type also
        // counts as equal from this side.
        if (obj instanceof DateType) {
            DateType temp = (DateType)obj;
            if (this._content != null) {
                if (temp._content == null) return false;
                else if (!(this._content.equals(temp._content)))
                    return false;
            }
            else if (temp._content != null)
                return false;
            if (this._type != null) {
                if (temp._type == null) return false;
                else if (!(this._type.equals(temp._type)))
                    return false;
            }
            else if (temp._type != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'content'.
     */
    public java.lang.String getContent() {
        return this._content;
    }

    /**
     * Returns the value of field 'type'.
     */
    public com.pelvatra.basin.encoding.types.DateTypeTypeType getType() {
        return this._type;
    }

    /**
     * Runs validate and reports a validation failure as false rather than throwing.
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
            // An IOException from opening the Marshaller on the writer becomes a MarshalException.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    /**
     * Sets the value of field 'content'.
     */
    public void setContent(final java.lang.String content) {
        this._content = content;
    }

    /**
     * Sets the value of field 'type'.
     */
    public void setType(final com.pelvatra.basin.encoding.types.DateTypeTypeType type) {
        this._type = type;
    }

    public static DateType unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (DateType) Unmarshaller.unmarshal(DateType.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator on each call checks this object against the constraints in its
        // descriptor.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
