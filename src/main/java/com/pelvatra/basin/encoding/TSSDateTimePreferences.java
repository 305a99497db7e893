/*
 * Holds one optional time zone setting as a value object that Castor can write to and read from
 * XML. marshal and unmarshal hand the object to Castor's Marshaller and Unmarshaller, which find
 * its field mapping by class. validate and isValid run Castor's Validator over the same mapping.
 * Whether marshalling validates first is decided by ValidationOverride.validate() on each call.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;
import com.pelvatra.basin.encoding.types.TSSDateTimePreferencesTimeZoneType;

/**
 * Class TSSDateTimePreferences.
 */
public class TSSDateTimePreferences extends MarshalledObject implements java.io.Serializable {

    /**
     * Null means no time zone has been chosen; equals treats two nulls as equal.
     */
    private TSSDateTimePreferencesTimeZoneType _timeZone;

    public TSSDateTimePreferences() {
        super();
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        // The superclass check runs first, so any state compared by MarshalledObject.equals must
        // also match.
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSDateTimePreferences) {
            TSSDateTimePreferences temp = (TSSDateTimePreferences) obj;
            // Null-safe comparison: a set time zone never equals an unset one, while two unset
            // ones count as equal.
            if (this._timeZone != null) {
                if (temp._timeZone == null) return false;
                else if (!(this._timeZone.equals(temp._timeZone)))
                    return false;
            }
            else if (temp._timeZone != null)
                return false;
            return true;
        }
        return false;
    }

    public TSSDateTimePreferencesTimeZoneType getTimeZone() {
        return this._timeZone;
    }

    /**
     * Turns a ValidationException into false; runtime exceptions from validate still propagate.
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
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setTimeZone(final TSSDateTimePreferencesTimeZoneType timeZone) {
        this._timeZone = timeZone;
    }

    /**
     * Castor creates the instance and fills it from the reader's XML; the cast expects the root
     * element to map to this class.
     */
    public static TSSDateTimePreferences unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TSSDateTimePreferences) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSDateTimePreferences.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
