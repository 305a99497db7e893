/*
 * Carries a locale preference as two optional strings, language and country, and converts it to
 * and from XML with Castor. Setters fill it, and marshal writes it through either a Writer or a
 * SAX ContentHandler. The static unmarshal reads one back from a Reader. validate throws on a
 * broken rule, while isValid reports the same check as a boolean.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSLocalePreferences.
 */
public class TSSLocalePreferences extends MarshalledObject implements java.io.Serializable {

    private java.lang.String _localeLanguage;

    private java.lang.String _localeCountry;

    public TSSLocalePreferences() {
        super();
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        // The superclass must agree before either locale string is looked at.
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSLocalePreferences) {
            TSSLocalePreferences temp = (TSSLocalePreferences) obj;
            // Null matches only null. For example, language "en" with a null country differs from
            // "en" with country "GB".
            if (this._localeLanguage != null) {
                if (temp._localeLanguage == null) return false;
                else if (!(this._localeLanguage.equals(temp._localeLanguage)))
                    return false;
            }
            else if (temp._localeLanguage != null)
                return false;
            if (this._localeCountry != null) {
                if (temp._localeCountry == null) return false;
                else if (!(this._localeCountry.equals(temp._localeCountry)))
                    return false;
            }
            else if (temp._localeCountry != null)
                return false;
            return true;
        }
        return false;
    }

    public java.lang.String getLocaleLanguage() {
        return this._localeLanguage;
    }

    public java.lang.String getLocaleCountry() {
        return this._localeCountry;
    }

    /**
     * Maps only ValidationException to false; other exceptions pass through to the caller.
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
            // The validation switch is read from ValidationOverride.validate() on each marshal
            // rather than cached in this object.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Unlike the Writer overload, this one declares IOException and lets it reach the caller
     * unchanged.
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setLocaleLanguage(final java.lang.String localeLanguage) {
        this._localeLanguage = localeLanguage;
    }

    public void setLocaleCountry(final java.lang.String localeCountry) {
        this._localeCountry = localeCountry;
    }

    public static TSSLocalePreferences unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor's unmarshal result is cast to this class.
        return (TSSLocalePreferences) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSLocalePreferences.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        // Builds a fresh Validator per call and checks this object with it.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
