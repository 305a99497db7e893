/*
 * Holds an instant-messaging handle string and its service, a TSSIMAddressIMServiceType value,
 * with Castor marshalling, unmarshalling and validation. equals compares both values after the
 * superclass check. marshal writes through a Castor Marshaller whose validation is switched by
 * ValidationOverride.validate(), and unmarshal reads a new instance from XML.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;
import com.pelvatra.basin.encoding.types.TSSIMAddressIMServiceType;

/**
 * An instant-messaging handle and its service.
 */
public class TSSIMAddress extends MarshalledObject implements java.io.Serializable {

    private java.lang.String _IMHandle;

    private TSSIMAddressIMServiceType _IMService;

    public TSSIMAddress() {
        super();
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        // A superclass mismatch ends the comparison before any field is examined.
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSIMAddress) {
            TSSIMAddress temp = (TSSIMAddress) obj;
            // Two null handles count as equal, but a null and a non-null handle do not; the
            // service is compared the same way below.
            if (this._IMHandle != null) {
                if (temp._IMHandle == null) return false;
                else if (!(this._IMHandle.equals(temp._IMHandle)))
                    return false;
            }
            else if (temp._IMHandle != null)
                return false;
            // The service comparison uses the types class's own equals.
            if (this._IMService != null) {
                if (temp._IMService == null) return false;
                else if (!(this._IMService.equals(temp._IMService)))
                    return false;
            }
            else if (temp._IMService != null)
                return false;
            return true;
        }
        return false;
    }

    public java.lang.String getIMHandle() {
        return this._IMHandle;
    }

    public TSSIMAddressIMServiceType getIMService() {
        return this._IMService;
    }

    /**
     * Turns the ValidationException from validate into false, so the reason for the failure is not
     * returned.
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
            // An IOException from the writer is rethrown as a MarshalException with it as the
            // cause, while the ContentHandler overload below lets IOException through.
            throw new org.exolab.castor.xml.MarshalException(e);
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setIMHandle(final java.lang.String IMHandle) {
        this._IMHandle = IMHandle;
    }

    public void setIMService(final TSSIMAddressIMServiceType IMService) {
        this._IMService = IMService;
    }

    public static TSSIMAddress unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor creates the TSSIMAddress and fills it from the reader; the cast holds because
        // this class is passed as the target type.
        return (TSSIMAddress) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSIMAddress.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
