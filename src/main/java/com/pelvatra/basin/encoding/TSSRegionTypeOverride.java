/*
 * Wraps one optional TSSRegionType value and converts itself to and from XML with Castor. setType
 * and getType hold the value, marshal writes it, and the static unmarshal builds a new object from
 * a reader. validate and isValid check it with Castor's validator, and equals compares the type
 * once the base class agrees.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;
import com.pelvatra.basin.encoding.types.TSSRegionType;

/**
 * Class TSSRegionTypeOverride.
 */
public class TSSRegionTypeOverride extends MarshalledObject implements java.io.Serializable {

    private TSSRegionType _type;

    public TSSRegionTypeOverride() {
        super();
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        // Equal when the base class agrees and both types match, where null matches only null; an
        // override with a type set never equals one left unset.
        if (this == obj)
            return true;
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSRegionTypeOverride) {
            TSSRegionTypeOverride temp = (TSSRegionTypeOverride) obj;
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

    public TSSRegionType getType() {
        return this._type;
    }

    /**
     * Answers false on a ValidationException, dropping its message; validate exposes the
     * exception.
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
            // Whether Castor checks the object while writing is decided by
            // ValidationOverride.validate().
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An I/O failure on the writer becomes a MarshalException without the original
            // exception.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    /**
     * A null argument is accepted and leaves the type unset.
     */
    public void setType(final TSSRegionType type) {
        this._type = type;
    }

    public static TSSRegionTypeOverride unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TSSRegionTypeOverride) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSRegionTypeOverride.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
