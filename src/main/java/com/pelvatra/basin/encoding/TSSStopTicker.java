/*
 * Represents one ticker entry, an ID and a ticker string, that Castor writes to and reads from
 * XML. Both fields are set and read through plain accessors with no checks, so either may be null.
 * Marshalling uses the validation setting from ValidationOverride, while validate and isValid call
 * Castor's validator directly.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * A ticker that ticker extraction ignores.
 */
public class TSSStopTicker extends MarshalledObject implements java.io.Serializable {

    /**
     * Null until setID is called, and equals treats two nulls as matching.
     */
    private String _ID;
    private String _ticker;

    public TSSStopTicker() {
        super();
    }

    /**
     * Equal only when the superclass check passes and both ID and ticker match, with null matching
     * only null; IDs "a" and null are unequal.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSStopTicker) {
            TSSStopTicker temp = (TSSStopTicker) obj;
            if (this._ID != null) {
                if (temp._ID == null) return false;
                else if (!(this._ID.equals(temp._ID)))
                    return false;
            }
            else if (temp._ID != null)
                return false;
            if (this._ticker != null) {
                if (temp._ticker == null) return false;
                else if (!(this._ticker.equals(temp._ticker)))
                    return false;
            }
            else if (temp._ticker != null)
                return false;
            return true;
        }
        return false;
    }

    public String getID() {
        return this._ID;
    }

    public String getTicker() {
        return this._ticker;
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    @Override
    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            // Validation on write follows ValidationOverride rather than a fixed setting.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException is kept as the cause of the MarshalException.
            throw new MarshalException(e);
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setID(final String ID) {
        this._ID = ID;
    }

    public void setTicker(final String ticker) {
        this._ticker = ticker;
    }

    public static TSSStopTicker unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        // The cast holds because the target class is given to Castor.
        return (TSSStopTicker) Unmarshaller.unmarshal(TSSStopTicker.class, reader);
    }

    public void validate() throws ValidationException {
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
