/*
 * Symbol pairs a text value with a symbol-set enumeration and is bound to the Symbol element by
 * SymbolDescriptor, which maps the text to the element content and the enumeration to the
 * symbolSet attribute. The getters and setters store values without checks, and equals compares
 * both fields null-safely. marshal, unmarshal and validate pass the object to Castor, with
 * marshalling validation taken from ValidationOverride.validate().
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class Symbol. A symbol value (the element content) and the symbol set it belongs to. Bound
 * through SymbolDescriptor.
 */
@SuppressWarnings("serial")
public class Symbol extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {

    /**
     * Stays null until setContent runs or unmarshalling fills it.
     */
    private java.lang.String _content;

    /**
     * The descriptor's EnumFieldHandler converts the attribute value into this
     * SymbolSymbolSetType; the field is null until set.
     */
    private com.pelvatra.basin.encoding.types.SymbolSymbolSetType _symbolSet;

    public Symbol() {
        super();
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        if ( this == obj )
            return true;

        if (obj instanceof Symbol) {
            Symbol temp = (Symbol)obj;
            // Both fields must match, and null equals only null. The set is compared with its own
            // equals, so content "X" with set A differs from content "X" with set B.
            if (this._content != null) {
                if (temp._content == null) return false;
                else if (!(this._content.equals(temp._content)))
                    return false;
            }
            else if (temp._content != null)
                return false;
            if (this._symbolSet != null) {
                if (temp._symbolSet == null) return false;
                else if (!(this._symbolSet.equals(temp._symbolSet)))
                    return false;
            }
            else if (temp._symbolSet != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'content'.
     */
    public java.lang.String getContent() {
        return this._content;
    }

    /**
     * Returns the value of field 'symbolSet'.
     */
    public com.pelvatra.basin.encoding.types.SymbolSymbolSetType getSymbolSet() {
        return this._symbolSet;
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
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An I/O failure of the Writer surfaces as a MarshalException with no cause attached.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    /**
     * Sets the value of field 'content'.
     */
    public void setContent(final java.lang.String content) {
        // No trimming or validation happens here, so whitespace in the text is kept exactly as
        // given.
        this._content = content;
    }

    /**
     * Sets the value of field 'symbolSet'.
     */
    public void setSymbolSet(final com.pelvatra.basin.encoding.types.SymbolSymbolSetType symbolSet) {
        // Stores the enumeration value directly; null clears it.
        this._symbolSet = symbolSet;
    }

    public static Symbol unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (Symbol) Unmarshaller.unmarshal(Symbol.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
