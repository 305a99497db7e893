/*
 * Holds two optional nested backup sections, a TSSPGBackup and a TSSRemoteBackup, and converts
 * itself to and from XML with Castor's Marshaller, Unmarshaller and Validator. Two instances are
 * equal when the superclass check passes and both sections match. Both marshal methods apply the
 * ValidationOverride setting before writing, and isValid reports the result of validate as a
 * boolean.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSBackupConfig.
 */
public class TSSBackupConfig extends MarshalledObject implements java.io.Serializable {

    private TSSPGBackup _TSSPGBackup;

    private TSSRemoteBackup _TSSRemoteBackup;

    public TSSBackupConfig() {
        super();
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        // The superclass check must pass first, so fields are compared only after the
        // MarshalledObject state agrees.
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSBackupConfig) {
            TSSBackupConfig temp = (TSSBackupConfig) obj;
            // Null-safe comparison: two nulls match, null against non-null fails, and otherwise
            // the nested equals decides.
            if (this._TSSPGBackup != null) {
                if (temp._TSSPGBackup == null) return false;
                else if (!(this._TSSPGBackup.equals(temp._TSSPGBackup)))
                    return false;
            }
            else if (temp._TSSPGBackup != null)
                return false;
            if (this._TSSRemoteBackup != null) {
                if (temp._TSSRemoteBackup == null) return false;
                else if (!(this._TSSRemoteBackup.equals(temp._TSSRemoteBackup)))
                    return false;
            }
            else if (temp._TSSRemoteBackup != null)
                return false;
            return true;
        }
        // Any other type that got past super.equals is still unequal.
        return false;
    }

    public TSSPGBackup getTSSPGBackup() {
        return this._TSSPGBackup;
    }

    public TSSRemoteBackup getTSSRemoteBackup() {
        return this._TSSRemoteBackup;
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // A validation failure becomes false rather than an exception.
            return false;
        }
        return true;
    }

    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            // Whether the marshaller validates is read from ValidationOverride on each call and is
            // not fixed here.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An IOException from the writer-based marshaller surfaces as a MarshalException,
            // which keeps IOException out of this method's throws list.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Unlike the Writer variant, this one lets IOException propagate unchanged.
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setTSSPGBackup(final TSSPGBackup TSSPGBackup) {
        this._TSSPGBackup = TSSPGBackup;
    }

    public void setTSSRemoteBackup(final TSSRemoteBackup TSSRemoteBackup) {
        this._TSSRemoteBackup = TSSRemoteBackup;
    }

    public static TSSBackupConfig unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because Castor is asked for this exact class.
        return (TSSBackupConfig) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSBackupConfig.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A new Validator is created on each call, so no validation state carries over between
        // calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
