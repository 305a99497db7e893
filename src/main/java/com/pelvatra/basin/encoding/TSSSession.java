/*
 * Holds one session's record: four optional strings (session ID, login ID, session password,
 * description) and two optional timestamps. The strings count as unset when null. The long
 * timestamps use has-flags, which their setters raise and their delete methods lower without
 * clearing the value. Equality compares the strings null-safely and the timestamps together with
 * their flags, and the object is marshalled to and unmarshalled from XML through Castor, with
 * output validation switched by ValidationOverride.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * A session of a login. Dates are in milliseconds since the epoch.
 */
public class TSSSession extends MarshalledObject implements java.io.Serializable {

    /**
     * Null until set; the setter accepts null, which puts the field back in the unset state that
     * equals treats as matching only another null.
     */
    private java.lang.String _sessionID;

    private java.lang.String _loginID;

    private java.lang.String _sessionPassword;

    private java.lang.String _description;

    /**
     * Stays 0 until set, and getCreationDate returns that 0 while hasCreationDate is false, so
     * check the flag first.
     */
    private long _creationDate;

    /**
     * Keeps track of state for field: _creationDate
     */
    private boolean _has_creationDate;

    private long _lastUpdatedDate;

    /**
     * Keeps track of state for field: _lastUpdatedDate
     */
    private boolean _has_lastUpdatedDate;

    public TSSSession() {
        super();
    }

    /**
     * Clears the has-flag only; the value stays.
     */
    public void deleteCreationDate() {
        this._has_creationDate = false;
    }

    /**
     * Clears the has-flag only; the value stays.
     */
    public void deleteLastUpdatedDate() {
        this._has_lastUpdatedDate = false;
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSSession) {
            TSSSession temp = (TSSSession) obj;
            // Null-safe comparison: two nulls match, a null against a value does not, and two
            // values must be equal by String.equals; the same pattern repeats for each string
            // field.
            if (this._sessionID != null) {
                if (temp._sessionID == null) return false;
                else if (!(this._sessionID.equals(temp._sessionID)))
                    return false;
            }
            else if (temp._sessionID != null)
                return false;
            if (this._loginID != null) {
                if (temp._loginID == null) return false;
                else if (!(this._loginID.equals(temp._loginID)))
                    return false;
            }
            else if (temp._loginID != null)
                return false;
            if (this._sessionPassword != null) {
                if (temp._sessionPassword == null) return false;
                else if (!(this._sessionPassword.equals(temp._sessionPassword)))
                    return false;
            }
            else if (temp._sessionPassword != null)
                return false;
            if (this._description != null) {
                if (temp._description == null) return false;
                else if (!(this._description.equals(temp._description)))
                    return false;
            }
            else if (temp._description != null)
                return false;
            // Timestamps are compared by value even when their flags are down, so a session given
            // setCreationDate(1000) and then deleteCreationDate still differs from a new one,
            // whose stored value is 0.
            if (this._creationDate != temp._creationDate)
                return false;
            if (this._has_creationDate != temp._has_creationDate)
                return false;
            if (this._lastUpdatedDate != temp._lastUpdatedDate)
                return false;
            if (this._has_lastUpdatedDate != temp._has_lastUpdatedDate)
                return false;
            return true;
        }
        return false;
    }

    public java.lang.String getSessionID() {
        return this._sessionID;
    }

    public java.lang.String getLoginID() {
        return this._loginID;
    }

    public java.lang.String getSessionPassword() {
        return this._sessionPassword;
    }

    public java.lang.String getDescription() {
        return this._description;
    }

    public long getCreationDate() {
        return this._creationDate;
    }

    public long getLastUpdatedDate() {
        return this._lastUpdatedDate;
    }

    public boolean hasCreationDate() {
        return this._has_creationDate;
    }

    public boolean hasLastUpdatedDate() {
        return this._has_lastUpdatedDate;
    }

    /**
     * Only a ValidationException becomes false; anything else thrown during validation propagates.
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
            // The IOException is dropped in favour of a MarshalException with no message or cause.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * This form lets an IOException reach the caller instead of converting it.
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setSessionID(final java.lang.String sessionID) {
        this._sessionID = sessionID;
    }

    public void setLoginID(final java.lang.String loginID) {
        this._loginID = loginID;
    }

    public void setSessionPassword(final java.lang.String sessionPassword) {
        this._sessionPassword = sessionPassword;
    }

    public void setDescription(final java.lang.String description) {
        this._description = description;
    }

    /**
     * No range check is made: any long, including a negative one, is stored and marks the date as
     * present.
     */
    public void setCreationDate(final long creationDate) {
        this._creationDate = creationDate;
        this._has_creationDate = true;
    }

    public void setLastUpdatedDate(final long lastUpdatedDate) {
        this._lastUpdatedDate = lastUpdatedDate;
        this._has_lastUpdatedDate = true;
    }

    /**
     * Castor builds the instance and fills its fields from the XML; the cast relies on it
     * returning the requested class.
     */
    public static TSSSession unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TSSSession) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSSession.class, reader);
    }

    /**
     * Uses a new Castor Validator on each call.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
