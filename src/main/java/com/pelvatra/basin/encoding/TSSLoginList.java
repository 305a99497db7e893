/*
 * Wraps an ordered list of TSSLogin entries for Castor XML marshalling. The list starts as an
 * empty LinkedList and grows through addTSSLogin. It can be read by index, copied out as an array,
 * or shared directly through the AsReference pair, in which case changes made through either side
 * show in the other. equals compares the lists element by element, in order.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSLoginList.
 */
public class TSSLoginList extends MarshalledObject implements java.io.Serializable {

    private java.util.List<TSSLogin> _TSSLoginList;

    public TSSLoginList() {
        super();
        // Starting with an empty list rather than null lets add, the getters and the count work at
        // once; the count starts at 0.
        this._TSSLoginList = new java.util.LinkedList<TSSLogin>();
    }

    public void addTSSLogin(final TSSLogin vTSSLogin) throws java.lang.IndexOutOfBoundsException {
        // Appends at the end, and accepts null entries and duplicates because LinkedList allows
        // both.
        this._TSSLoginList.add(vTSSLogin);
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSLoginList) {
            TSSLoginList temp = (TSSLoginList) obj;
            // Uses List.equals, so order matters: [a, b] and [b, a] differ. The null branches
            // apply only after setTSSLoginAsReference(null).
            if (this._TSSLoginList != null) {
                if (temp._TSSLoginList == null) return false;
                else if (!(this._TSSLoginList.equals(temp._TSSLoginList)))
                    return false;
            }
            else if (temp._TSSLoginList != null)
                return false;
            return true;
        }
        return false;
    }

    public TSSLogin getTSSLogin(final int index) throws java.lang.IndexOutOfBoundsException {
        // Example: with two entries, index 2 is rejected because 2 >= size 2, and only indexes 0
        // and 1 pass.
        if ((index < 0) || (index >= this._TSSLoginList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // LinkedList.get walks node by node, so access time grows with the index.
        return this._TSSLoginList.get(index);
    }

    /**
     * Returns a copy of the list as an array; the items themselves are shared.
     */
    public TSSLogin[] getTSSLogin() {
        // An array sized exactly to the list lets toArray fill and return that same array.
        return this._TSSLoginList.toArray(new TSSLogin[this._TSSLoginList.size()]);
    }

    /**
     * Returns the live list, not a copy.
     */
    public java.util.List<TSSLogin> getTSSLoginAsReference() {
        return this._TSSLoginList;
    }

    /**
     * Sets the list itself, not a copy (TSProxy.setList fills a command's list this way).
     */
    public void setTSSLoginAsReference(final java.util.List<TSSLogin> vTSSLoginList) {
        // Passing null leaves the field null, and later reads such as getTSSLoginCount then throw
        // NullPointerException.
        this._TSSLoginList = vTSSLoginList;
    }

    public int getTSSLoginCount() {
        return this._TSSLoginList.size();
    }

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
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public static TSSLoginList unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor's class-based unmarshal result is cast to this type.
        return (TSSLoginList) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSLoginList.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
