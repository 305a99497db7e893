/*
 * Holds a request with four string fields, loginID, username, oldpassword and newpassword, and
 * converts it to and from XML with Castor. The fields start null and are set through plain setters
 * or by unmarshal from a Reader. marshal writes the object through a Writer or a SAX
 * ContentHandler, with validation switched on or off by ValidationOverride, and equals compares
 * all four fields after the base class check.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * A request to change the password of a login.
 */
public class TSSPasswordManage extends MarshalledObject implements java.io.Serializable {

    /**
     * No initializer, so this field and the three below stay null on a new object until they are
     * set.
     */
    private java.lang.String _loginID;

    private java.lang.String _username;

    private java.lang.String _oldpassword;

    private java.lang.String _newpassword;

    public TSSPasswordManage() {
        super();
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        // The base class check runs first, and a failure there returns false before any field is
        // compared.
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSPasswordManage) {
            TSSPasswordManage temp = (TSSPasswordManage) obj;
            // Fields are compared null-safely in declaration order and the first mismatch returns
            // false. For example, if oldpassword is "a" on one object and "b" on the other, false
            // is returned there and newpassword is never compared.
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
            if (this._oldpassword != null) {
                if (temp._oldpassword == null) return false;
                else if (!(this._oldpassword.equals(temp._oldpassword)))
                    return false;
            }
            else if (temp._oldpassword != null)
                return false;
            if (this._newpassword != null) {
                if (temp._newpassword == null) return false;
                else if (!(this._newpassword.equals(temp._newpassword)))
                    return false;
            }
            else if (temp._newpassword != null)
                return false;
            // Reached only when all four fields have matched.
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

    public java.lang.String getOldpassword() {
        return this._oldpassword;
    }

    public java.lang.String getNewpassword() {
        return this._newpassword;
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // The exception is dropped here, so callers get false without learning which
            // constraint failed.
            return false;
        }
        return true;
    }

    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            // ValidationOverride.validate() decides at run time whether Castor validates before
            // writing.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An I/O failure on the writer becomes a MarshalException with no message and no cause
            // attached.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    /**
     * The setters store their argument without checks; null is accepted.
     */
    public void setLoginID(final java.lang.String loginID) {
        this._loginID = loginID;
    }

    public void setUsername(final java.lang.String username) {
        this._username = username;
    }

    public void setOldpassword(final java.lang.String oldpassword) {
        this._oldpassword = oldpassword;
    }

    public void setNewpassword(final java.lang.String newpassword) {
        this._newpassword = newpassword;
    }

    public static TSSPasswordManage unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds and fills a new instance from reader; parse or mapping errors are thrown
        // as MarshalException and constraint failures as ValidationException.
        return (TSSPasswordManage) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSPasswordManage.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        // Builds a new Validator on each call and checks this object against the constraints
        // Castor holds for its class.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
