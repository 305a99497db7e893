/*
 * Wraps a single TSSTickerFormatType value so that Castor can carry it as an element of its own.
 * The value is set and read through setType and getType with no checks and may be null.
 * Marshalling applies the validation setting from ValidationOverride, and validate and isValid run
 * Castor's validator on the object.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;
import com.pelvatra.basin.encoding.types.TSSTickerFormatType;

/**
 * Class TSSTickerFormatTypeOverride.
 */
public class TSSTickerFormatTypeOverride extends MarshalledObject implements java.io.Serializable {

    /**
     * Null until setType is called; TSSTickerFormatTypeOverrideDescriptor maps it to the Type
     * attribute.
     */
    private TSSTickerFormatType _type;

    public TSSTickerFormatTypeOverride() {
        super();
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSTickerFormatTypeOverride) {
            TSSTickerFormatTypeOverride temp = (TSSTickerFormatTypeOverride) obj;
            // Null matches only null; otherwise TSSTickerFormatType.equals decides.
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

    public TSSTickerFormatType getType() {
        return this._type;
    }

    /**
     * Turns a ValidationException from validate into false.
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
            // Validation on write follows ValidationOverride rather than a fixed setting.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An IOException is rethrown as MarshalException, so this overload declares only
            // Castor's exceptions.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setType(final TSSTickerFormatType type) {
        this._type = type;
    }

    public static TSSTickerFormatTypeOverride unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because the target class is passed to Castor.
        return (TSSTickerFormatTypeOverride) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSTickerFormatTypeOverride.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
