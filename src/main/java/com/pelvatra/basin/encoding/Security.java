/*
 * Holds the list of Symbol entries that identify a security. The list starts empty and grows only
 * through addSymbol, in call order. It is read back by index, as an array copy, or by count.
 * equals compares the lists position by position. marshal, unmarshal and validate pass the whole
 * object to Castor, with ValidationOverride.validate() setting the Marshaller's validation flag.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class Security. The symbols (ticker, CUSIP, SEDOL, ISIN) a security is known by.
 */
@SuppressWarnings("serial")
public class Security extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {

    /**
     * The list keeps insertion order and accepts duplicates and null entries, because addSymbol
     * passes straight to ArrayList.add.
     */
    private java.util.List<Symbol> _symbolList;

    public Security() {
        super();
        this._symbolList = new java.util.ArrayList<Symbol>();
    }

    /**
     * Appends the given Symbol to the list.
     */
    public void addSymbol(final Symbol vSymbol) {
        this._symbolList.add(vSymbol);
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        if ( this == obj )
            return true;

        if (obj instanceof Security) {
            Security temp = (Security)obj;
            // Two securities match only if their symbol lists have the same size and equal symbols
            // at each position, so the same symbols in a different order do not match.
            if (this._symbolList != null) {
                if (temp._symbolList == null) return false;
                else if (!(this._symbolList.equals(temp._symbolList)))
                    return false;
            }
            else if (temp._symbolList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the Symbol at the given index.
     */
    public Symbol getSymbol(final int index) throws java.lang.IndexOutOfBoundsException {
        // Negative indexes are rejected here too. With 2 symbols, index 2 throws "getSymbol: Index
        // value '2' not in range [0..1]".
        if (index < 0 || index >= this._symbolList.size()) {
            throw new IndexOutOfBoundsException("getSymbol: Index value '" + index + "' not in range [0.." + (this._symbolList.size() - 1) + "]");
        }
        return this._symbolList.get(index);
    }

    /**
     * Returns a copy of the Symbol list as an array.
     */
    public Symbol[] getSymbol() {
        // Yields a new array sized to the list, so callers can modify it without touching the
        // list; the Symbol objects are shared.
        Symbol[] array = new Symbol[0];
        return this._symbolList.toArray(array);
    }

    /**
     * Returns the size of the Symbol list.
     */
    public int getSymbolCount() {
        return this._symbolList.size();
    }

    public boolean isValid() {
        // A ValidationException is turned into false; any other exception reaches the caller.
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
            // The IOException is replaced by a MarshalException without its cause.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public static Security unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (Security) Unmarshaller.unmarshal(Security.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
