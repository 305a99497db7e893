/*
 * Holds a print service's name and two address strings as an object that Castor can write to XML
 * and read back. Plain setters fill the three strings. The marshal methods write the object
 * through a Castor Marshaller to a Writer or a SAX handler, and the static unmarshal builds a new
 * instance from a Reader. validate and isValid run the Castor Validator over the same object, and
 * equals compares all three strings after the base class check.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * A registered print service and its addresses.
 */
public class TSSPrintService extends MarshalledObject implements java.io.Serializable {

    /**
     * May stay null; equals counts two nulls as a match, and the same holds for the two address
     * fields below.
     */
    private java.lang.String _name;

    private java.lang.String _htmlURL;

    private java.lang.String _pdfURL;

    public TSSPrintService() {
        super();
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        // The base class comparison must pass first, so the three strings are compared only when
        // MarshalledObject already considers the objects equal.
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSPrintService) {
            TSSPrintService temp = (TSSPrintService) obj;
            // Each field is compared null-safely: both null counts as a match and one null fails.
            // Otherwise String.equals decides, so a name of "a" against a null name returns false.
            if (this._name != null) {
                if (temp._name == null) return false;
                else if (!(this._name.equals(temp._name)))
                    return false;
            }
            else if (temp._name != null)
                return false;
            if (this._htmlURL != null) {
                if (temp._htmlURL == null) return false;
                else if (!(this._htmlURL.equals(temp._htmlURL)))
                    return false;
            }
            else if (temp._htmlURL != null)
                return false;
            if (this._pdfURL != null) {
                if (temp._pdfURL == null) return false;
                else if (!(this._pdfURL.equals(temp._pdfURL)))
                    return false;
            }
            else if (temp._pdfURL != null)
                return false;
            return true;
        }
        // Reached when obj passes the base check but is not a TSSPrintService.
        return false;
    }

    public java.lang.String getName() {
        return this._name;
    }

    public java.lang.String getHtmlURL() {
        return this._htmlURL;
    }

    public java.lang.String getPdfURL() {
        return this._pdfURL;
    }

    /**
     * Turns a ValidationException into false, so callers can test validity without handling the
     * exception; other exceptions still propagate.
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
            // Whether Castor validates while writing is read from ValidationOverride on each call,
            // so this class does not fix it.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // Writer failures are rethrown as a MarshalException, so callers only handle the two
            // Castor exception types; the IOException itself is not attached.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setName(final java.lang.String name) {
        this._name = name;
    }

    public void setHtmlURL(final java.lang.String htmlURL) {
        this._htmlURL = htmlURL;
    }

    public void setPdfURL(final java.lang.String pdfURL) {
        this._pdfURL = pdfURL;
    }

    public static TSSPrintService unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TSSPrintService) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSPrintService.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
