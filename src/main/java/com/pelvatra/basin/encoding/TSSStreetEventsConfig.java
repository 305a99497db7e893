/*
 * Holds the settings for fetching a feed: an ID, server, path, file name, user name and password.
 * Castor moves them to and from XML. Each setter stores its String as given, so any field may be
 * null and none is checked here. equals compares all six fields after the superclass check.
 * marshal follows the validation setting from ValidationOverride, while validate and isValid run
 * Castor's validator on every call.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Where and how to fetch the StreetEvents feed.
 */
public class TSSStreetEventsConfig extends MarshalledObject implements java.io.Serializable {

    private java.lang.String _ID;

    private java.lang.String _server;

    private java.lang.String _path;

    private java.lang.String _filename;

    private java.lang.String _username;

    private java.lang.String _password;

    public TSSStreetEventsConfig() {
        super();
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        // The same object is equal without comparing any field.
        if (this == obj)
            return true;
        // The superclass check runs before the type check, so a false from it ends the comparison
        // even when obj is a TSSStreetEventsConfig.
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSStreetEventsConfig) {
            TSSStreetEventsConfig temp = (TSSStreetEventsConfig) obj;
            // Every field follows the same rule: null matches only null, and otherwise
            // String.equals decides, so "Host" and "host" differ.
            if (this._ID != null) {
                if (temp._ID == null) return false;
                else if (!(this._ID.equals(temp._ID)))
                    return false;
            }
            else if (temp._ID != null)
                return false;
            if (this._server != null) {
                if (temp._server == null) return false;
                else if (!(this._server.equals(temp._server)))
                    return false;
            }
            else if (temp._server != null)
                return false;
            if (this._path != null) {
                if (temp._path == null) return false;
                else if (!(this._path.equals(temp._path)))
                    return false;
            }
            else if (temp._path != null)
                return false;
            if (this._filename != null) {
                if (temp._filename == null) return false;
                else if (!(this._filename.equals(temp._filename)))
                    return false;
            }
            else if (temp._filename != null)
                return false;
            if (this._username != null) {
                if (temp._username == null) return false;
                else if (!(this._username.equals(temp._username)))
                    return false;
            }
            else if (temp._username != null)
                return false;
            // The password is compared like the other fields, so two configs that differ only in
            // password are unequal.
            if (this._password != null) {
                if (temp._password == null) return false;
                else if (!(this._password.equals(temp._password)))
                    return false;
            }
            else if (temp._password != null)
                return false;
            return true;
        }
        // Reached for objects of any other type that pass the superclass check.
        return false;
    }

    public java.lang.String getID() {
        return this._ID;
    }

    public java.lang.String getServer() {
        return this._server;
    }

    public java.lang.String getPath() {
        return this._path;
    }

    public java.lang.String getFilename() {
        return this._filename;
    }

    public java.lang.String getUsername() {
        return this._username;
    }

    public java.lang.String getPassword() {
        return this._password;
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
            // Validation on write follows ValidationOverride, not this class.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An IOException is turned into a MarshalException, so this overload declares only
            // Castor's exceptions.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Sends the XML as SAX events to the given handler; here IOException is declared and passed
     * through rather than wrapped.
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setID(final java.lang.String ID) {
        this._ID = ID;
    }

    public void setServer(final java.lang.String server) {
        this._server = server;
    }

    public void setPath(final java.lang.String path) {
        this._path = path;
    }

    public void setFilename(final java.lang.String filename) {
        this._filename = filename;
    }

    public void setUsername(final java.lang.String username) {
        this._username = username;
    }

    public void setPassword(final java.lang.String password) {
        this._password = password;
    }

    public static TSSStreetEventsConfig unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because Castor is told to build this class from the reader's XML.
        return (TSSStreetEventsConfig) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSStreetEventsConfig.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        // Problems are reported by throwing ValidationException, which isValid turns into false.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
