/*
 * Holds the PostgreSQL backup settings as seven string fields and converts them to and from XML
 * with Castor. Each field starts as an empty string; the setters accept any value, null included,
 * and store it unchanged. marshal writes the object through a Writer or a SAX ContentHandler, with
 * validation turned on or off by ValidationOverride, and unmarshal builds a new instance from a
 * Reader. equals compares all seven fields after the base class check, and isValid reports
 * validate's outcome as a boolean.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * The PostgreSQL backup settings. A new object holds empty strings, never null.
 */
public class TSSPGBackup extends MarshalledObject implements java.io.Serializable {

    /**
     * Starts as "" rather than null, so a fresh object's getters return empty strings and two
     * fresh objects match on every field.
     */
    private java.lang.String _backupdir = "";

    private java.lang.String _backupdirper = "";

    private java.lang.String _backupfileper = "";

    private java.lang.String _databases = "";

    private java.lang.String _pghost = "";

    private java.lang.String _pguser = "";

    private java.lang.String _psqlpath = "";

    public TSSPGBackup() {
        super();
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        // The base class is checked first; if MarshalledObject.equals rejects obj, the field
        // comparison never runs.
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSPGBackup) {
            TSSPGBackup temp = (TSSPGBackup) obj;
            // Each field is compared the same null-safe way: two nulls match, a null against a
            // value does not, and otherwise String.equals decides. For example, "" and null
            // differ, so an object whose setter was given null no longer equals a fresh one.
            if (this._backupdir != null) {
                if (temp._backupdir == null) return false;
                else if (!(this._backupdir.equals(temp._backupdir)))
                    return false;
            }
            else if (temp._backupdir != null)
                return false;
            if (this._backupdirper != null) {
                if (temp._backupdirper == null) return false;
                else if (!(this._backupdirper.equals(temp._backupdirper)))
                    return false;
            }
            else if (temp._backupdirper != null)
                return false;
            if (this._backupfileper != null) {
                if (temp._backupfileper == null) return false;
                else if (!(this._backupfileper.equals(temp._backupfileper)))
                    return false;
            }
            else if (temp._backupfileper != null)
                return false;
            if (this._databases != null) {
                if (temp._databases == null) return false;
                else if (!(this._databases.equals(temp._databases)))
                    return false;
            }
            else if (temp._databases != null)
                return false;
            if (this._pghost != null) {
                if (temp._pghost == null) return false;
                else if (!(this._pghost.equals(temp._pghost)))
                    return false;
            }
            else if (temp._pghost != null)
                return false;
            if (this._pguser != null) {
                if (temp._pguser == null) return false;
                else if (!(this._pguser.equals(temp._pguser)))
                    return false;
            }
            else if (temp._pguser != null)
                return false;
            if (this._psqlpath != null) {
                if (temp._psqlpath == null) return false;
                else if (!(this._psqlpath.equals(temp._psqlpath)))
                    return false;
            }
            else if (temp._psqlpath != null)
                return false;
            // Reached only when all seven fields have matched.
            return true;
        }
        // Reached when obj passed the base check but is not a TSSPGBackup.
        return false;
    }

    /**
     * Each getter returns the stored reference as it is, which is "" for a fresh object and null
     * if a setter was given null.
     */
    public java.lang.String getBackupdir() {
        return this._backupdir;
    }

    public java.lang.String getBackupdirper() {
        return this._backupdirper;
    }

    public java.lang.String getBackupfileper() {
        return this._backupfileper;
    }

    public java.lang.String getDatabases() {
        return this._databases;
    }

    public java.lang.String getPghost() {
        return this._pghost;
    }

    public java.lang.String getPguser() {
        return this._pguser;
    }

    public java.lang.String getPsqlpath() {
        return this._psqlpath;
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // The exception is dropped here, so a false result carries no reason; call validate to
            // see which constraint failed.
            return false;
        }
        return true;
    }

    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            // ValidationOverride.validate() decides at each call whether Castor validates before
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
     * Each setter stores its argument without checks; passing null replaces the empty-string
     * default.
     */
    public void setBackupdir(final java.lang.String backupdir) {
        this._backupdir = backupdir;
    }

    public void setBackupdirper(final java.lang.String backupdirper) {
        this._backupdirper = backupdirper;
    }

    public void setBackupfileper(final java.lang.String backupfileper) {
        this._backupfileper = backupfileper;
    }

    public void setDatabases(final java.lang.String databases) {
        this._databases = databases;
    }

    public void setPghost(final java.lang.String pghost) {
        this._pghost = pghost;
    }

    public void setPguser(final java.lang.String pguser) {
        this._pguser = pguser;
    }

    public void setPsqlpath(final java.lang.String psqlpath) {
        this._psqlpath = psqlpath;
    }

    public static TSSPGBackup unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor creates the instance and fills it from the XML read from reader; parse or mapping
        // errors are thrown as MarshalException and constraint failures as ValidationException.
        return (TSSPGBackup) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSPGBackup.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A new Validator is built on every call, and it checks this object against the
        // constraints Castor holds for its class.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
