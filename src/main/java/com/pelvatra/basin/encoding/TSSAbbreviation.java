/*
 * TSSAbbreviation holds three strings, an ID, an abbreviation and its canonical form, and Castor
 * reads and writes them as XML. The setters store values without checks. equals first requires the
 * inherited MarshalledObject comparison to pass, then compares each field null-safely. marshal,
 * unmarshal and validate hand the object to Castor's Marshaller, Unmarshaller and Validator.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * An abbreviation and the canonical form it stands for.
 */
public class TSSAbbreviation extends MarshalledObject implements java.io.Serializable {

    private String _ID;
    private String _abbreviation;
    private String _canonicalForm;

    public TSSAbbreviation() {
        super();
    }

    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        // The superclass check runs first, so its verdict can reject the object before any field
        // of this class is compared.
        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSAbbreviation) {
            TSSAbbreviation temp = (TSSAbbreviation) obj;
            // Fields are compared in the order ID, abbreviation, canonical form. For example, two
            // objects with equal IDs and abbreviations but canonical forms "a" and null are
            // unequal.
            if (this._ID != null) {
                if (temp._ID == null) return false;
                else if (!(this._ID.equals(temp._ID)))
                    return false;
            }
            else if (temp._ID != null)
                return false;
            if (this._abbreviation != null) {
                if (temp._abbreviation == null) return false;
                else if (!(this._abbreviation.equals(temp._abbreviation)))
                    return false;
            }
            else if (temp._abbreviation != null)
                return false;
            if (this._canonicalForm != null) {
                if (temp._canonicalForm == null) return false;
                else if (!(this._canonicalForm.equals(temp._canonicalForm)))
                    return false;
            }
            else if (temp._canonicalForm != null)
                return false;
            return true;
        }
        return false;
    }

    public String getAbbreviation() {
        return this._abbreviation;
    }

    public String getCanonicalForm() {
        return this._canonicalForm;
    }

    public String getID() {
        return this._ID;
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
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException is kept as the cause of the MarshalException.
            throw new MarshalException(e);
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller m = new Marshaller(handler);
        // ValidationOverride.validate() decides whether the marshaller validates this object.
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setAbbreviation(final String abbreviation) {
        this._abbreviation = abbreviation;
    }

    public void setCanonicalForm(final String canonicalForm) {
        this._canonicalForm = canonicalForm;
    }

    /**
     * ID is a plain string, and nothing here checks that it is unique among abbreviations.
     */
    public void setID(final String ID) {
        this._ID = ID;
    }

    public static TSSAbbreviation unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (TSSAbbreviation) Unmarshaller.unmarshal(TSSAbbreviation.class, reader);
    }

    public void validate() throws ValidationException {
        // A fresh Validator checks the object against Castor's description of the class. A
        // violation raises ValidationException, which isValid turns into false.
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
