/*
 * Holds one login record and converts it to and from XML with Castor. The five strings (login ID,
 * username, password, session ID and session password) are simply null when unset. The int and the
 * two booleans each pair with a has-flag that records whether a value was really given. Primitive
 * setters raise that flag and the delete methods lower it, and equals compares both value and
 * flag. The descriptor's handlers read and write these flags, so the flag, not the value, decides
 * whether Castor receives a value or null.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * A login: user name, password (as stored) and the session it opened.
 * Its XML shape is fixed by TSSLoginDescriptor.
 */
public class TSSLogin extends MarshalledObject implements java.io.Serializable {

    private java.lang.String _loginID;

    private java.lang.String _username;

    private java.lang.String _password;

    /**
     * Defaults to false. Read it together with hasPasswordTemporary, since false alone cannot tell
     * an explicit false from a value never set.
     */
    private boolean _passwordTemporary;

    /**
     * Keeps track of state for field: _passwordTemporary
     */
    private boolean _has_passwordTemporary;

    /**
     * Defaults to 0, which cannot be told apart from an unset sequence without hasLoginSequence.
     */
    private int _loginSequence;

    /**
     * Keeps track of state for field: _loginSequence
     */
    private boolean _has_loginSequence;

    private java.lang.String _sessionID;

    private java.lang.String _sessionPassword;

    /**
     * Like the other primitives, this value means something only while _has_bounce is true.
     */
    private boolean _bounce;

    /**
     * Keeps track of state for field: _bounce
     */
    private boolean _has_bounce;

    public TSSLogin() {
        super();
    }

    /**
     * Clears the has-flag only; the value stays.
     */
    public void deletePasswordTemporary() {
        this._has_passwordTemporary = false;
    }

    /**
     * Clears the has-flag only; the value stays.
     */
    public void deleteLoginSequence() {
        // Example: after setLoginSequence(5) and then deleteLoginSequence(), getLoginSequence()
        // still returns 5, but hasLoginSequence() returns false.
        this._has_loginSequence = false;
    }

    /**
     * Clears the has-flag only; the value stays.
     */
    public void deleteBounce() {
        this._has_bounce = false;
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSLogin) {
            TSSLogin temp = (TSSLogin) obj;
            if (this._loginID != null) {
                if (temp._loginID == null) return false;
                else if (!(this._loginID.equals(temp._loginID)))
                    return false;
            }
            else if (temp._loginID != null)
                return false;
            if (this._username != null) {
                if (temp._username == null) return false;
                else if (!(this._username.equals(temp._username)))
                    return false;
            }
            else if (temp._username != null)
                return false;
            if (this._password != null) {
                if (temp._password == null) return false;
                else if (!(this._password.equals(temp._password)))
                    return false;
            }
            else if (temp._password != null)
                return false;
            // Primitives are compared by value and by has-flag. A login given setBounce(false)
            // differs from a fresh one whose bounce was never set, though both read false. Two
            // logins with deleted sequences of 5 and 3 also differ, because the stale values still
            // count.
            if (this._passwordTemporary != temp._passwordTemporary)
                return false;
            if (this._has_passwordTemporary != temp._has_passwordTemporary)
                return false;
            if (this._loginSequence != temp._loginSequence)
                return false;
            if (this._has_loginSequence != temp._has_loginSequence)
                return false;
            if (this._sessionID != null) {
                if (temp._sessionID == null) return false;
                else if (!(this._sessionID.equals(temp._sessionID)))
                    return false;
            }
            else if (temp._sessionID != null)
                return false;
            if (this._sessionPassword != null) {
                if (temp._sessionPassword == null) return false;
                else if (!(this._sessionPassword.equals(temp._sessionPassword)))
                    return false;
            }
            else if (temp._sessionPassword != null)
                return false;
            if (this._bounce != temp._bounce)
                return false;
            if (this._has_bounce != temp._has_bounce)
                return false;
            return true;
        }
        return false;
    }

    public java.lang.String getLoginID() {
        return this._loginID;
    }

    public java.lang.String getUsername() {
        return this._username;
    }

    public java.lang.String getPassword() {
        return this._password;
    }

    public boolean getPasswordTemporary() {
        return this._passwordTemporary;
    }

    /**
     * Returns the stored int whether or not its flag is set, so callers check hasLoginSequence
     * first.
     */
    public int getLoginSequence() {
        return this._loginSequence;
    }

    public java.lang.String getSessionID() {
        return this._sessionID;
    }

    public java.lang.String getSessionPassword() {
        return this._sessionPassword;
    }

    public boolean getBounce() {
        return this._bounce;
    }

    public boolean hasPasswordTemporary() {
        return this._has_passwordTemporary;
    }

    public boolean hasLoginSequence() {
        return this._has_loginSequence;
    }

    public boolean hasBounce() {
        return this._has_bounce;
    }

    /**
     * False only when validate throws ValidationException.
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
            // Whether the Marshaller validates depends on ValidationOverride.validate() at call
            // time.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException is replaced by a MarshalException that carries no cause.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setLoginID(final java.lang.String loginID) {
        this._loginID = loginID;
    }

    public void setUsername(final java.lang.String username) {
        this._username = username;
    }

    public void setPassword(final java.lang.String password) {
        this._password = password;
    }

    public void setPasswordTemporary(final boolean passwordTemporary) {
        this._passwordTemporary = passwordTemporary;
        // Setting always raises the flag, even for false, so an explicit false stays distinct from
        // an absent value.
        this._has_passwordTemporary = true;
    }

    public void setLoginSequence(final int loginSequence) {
        this._loginSequence = loginSequence;
        // The same rule applies here: setLoginSequence(0) marks the sequence as present.
        this._has_loginSequence = true;
    }

    public void setSessionID(final java.lang.String sessionID) {
        this._sessionID = sessionID;
    }

    public void setSessionPassword(final java.lang.String sessionPassword) {
        this._sessionPassword = sessionPassword;
    }

    public void setBounce(final boolean bounce) {
        this._bounce = bounce;
        this._has_bounce = true;
    }

    public static TSSLogin unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor fills the fields through the descriptor's handlers. When an input lacks a
        // primitive attribute, that field's has-flag stays false.
        return (TSSLogin) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSLogin.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        // Checks this object against the field validators that its descriptor attaches.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
