/*
 * Holds an ordered list of token strings and converts it to and from XML through Castor. Tokens
 * are appended with addToken and read back by index or as a whole array. equals, validate and both
 * marshal methods all work from the same list, and unmarshal builds a new instance from a reader.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * The tokens of a text that an extraction result matched.
 */
public class TokenList extends MarshalledObject implements java.io.Serializable {

    /**
     * Insertion order is kept, so getToken(i) returns the i-th token added; duplicates and nulls
     * are stored as given.
     */
    private java.util.List<String> _tokenList = new java.util.LinkedList<String>();

    public TokenList() {
        super();
    }

    public void addToken(final String vToken) {
        this._tokenList.add(vToken);
    }

    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        // Equal only when the superclass also agrees and both lists hold equal tokens in the same
        // order, so [a, b] and [b, a] differ.
        if (!super.equals(obj))
            return false;

        if (obj instanceof TokenList) {
            TokenList temp = (TokenList) obj;
            if (this._tokenList != null) {
                if (temp._tokenList == null) return false;
                else if (!(this._tokenList.equals(temp._tokenList)))
                    return false;
            }
            else if (temp._tokenList != null)
                return false;
            return true;
        }
        return false;
    }

    public String[] getToken() {
        // Returns a fresh array sized to the list, so changing the array leaves the list
        // untouched.
        return this._tokenList.toArray(new String[this._tokenList.size()]);
    }

    public String getToken(final int index) throws IndexOutOfBoundsException {
        // Checked here to give a plain IndexOutOfBoundsException: with three tokens, indexes 0 to
        // 2 pass while 3 or -1 throw.
        if ((index < 0) || (index >= this._tokenList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return this._tokenList.get(index);
    }

    public int getTokenCount() {
        return this._tokenList.size();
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
            // Whether the marshaller validates is decided by ValidationOverride.validate(), not
            // fixed in this class.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An IOException from the writer is rethrown as a MarshalException with the original
            // as its cause.
            throw new MarshalException(e);
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public static TokenList unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (TokenList) Unmarshaller.unmarshal(TokenList.class, reader);
    }

    public void validate() throws ValidationException {
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
