/*
 * Carries one optional integer, the seat count, for Castor XML marshalling. A companion flag
 * records whether the count was set. setSeatCount sets both the value and the flag,
 * deleteSeatCount clears only the flag, and hasSeatCount reports the flag. A zero from
 * getSeatCount alone cannot tell an unset count from one set to zero.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSLicenseConfig.
 */
public class TSSLicenseConfig extends MarshalledObject implements java.io.Serializable {

    /**
     * Stays 0 until setSeatCount runs.
     */
    private int _seatCount;

    /**
     * Keeps track of state for field: _seatCount
     */
    private boolean _has_seatCount;

    public TSSLicenseConfig() {
        super();
    }

    /**
     * Clears the has-flag only; the value stays.
     */
    public void deleteSeatCount() {
        this._has_seatCount = false;
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSLicenseConfig) {
            TSSLicenseConfig temp = (TSSLicenseConfig) obj;
            // Both the number and the flag must match, so a deleted count still takes part: seat
            // count 5 deleted and seat count 7 deleted compare unequal, although neither reports a
            // count.
            if (this._seatCount != temp._seatCount)
                return false;
            if (this._has_seatCount != temp._has_seatCount)
                return false;
            return true;
        }
        return false;
    }

    public int getSeatCount() {
        // Returns the stored number even after deleteSeatCount, for example 5 after
        // setSeatCount(5) followed by a delete.
        return this._seatCount;
    }

    public boolean hasSeatCount() {
        return this._has_seatCount;
    }

    public boolean isValid() {
        try {
            // Only ValidationException turns into false; other exceptions from validate propagate.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            // Validation on write follows ValidationOverride.validate() at call time.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setSeatCount(final int seatCount) {
        this._seatCount = seatCount;
        // Raising the flag here is what lets setSeatCount(0) be told apart from a count that was
        // never set.
        this._has_seatCount = true;
    }

    public static TSSLicenseConfig unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TSSLicenseConfig) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSLicenseConfig.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
