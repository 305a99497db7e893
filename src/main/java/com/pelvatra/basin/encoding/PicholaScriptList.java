/*
 * Keeps an ordered list of PicholaScript items for Castor. Items are appended one at a time by
 * addPicholaScript, replaced all at once by setPicholaScript, and read by index, as an array copy,
 * or as the live list. PicholaScriptListDescriptor writes the array form and appends each element
 * it reads, so document order becomes list order. Equality compares the lists item by item after
 * the inherited check.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class PicholaScriptList.
 */
public class PicholaScriptList extends MarshalledObject implements java.io.Serializable {

    /**
     * Created in the constructor and afterwards only emptied or refilled, never replaced; as a
     * LinkedList, getPicholaScript(int) walks from one end to reach the index.
     */
    private java.util.List<PicholaScript> _PicholaScriptList;

    public PicholaScriptList() {
        super();
        this._PicholaScriptList = new java.util.LinkedList<PicholaScript>();
    }

    public void addPicholaScript(final PicholaScript vPicholaScript) throws java.lang.IndexOutOfBoundsException {
        // Null items and duplicates are both accepted and kept.
        this._PicholaScriptList.add(vPicholaScript);
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof PicholaScriptList) {
            PicholaScriptList temp = (PicholaScriptList) obj;
            if (this._PicholaScriptList != null) {
                if (temp._PicholaScriptList == null) return false;
                else if (!(this._PicholaScriptList.equals(temp._PicholaScriptList)))
                    return false;
            }
            else if (temp._PicholaScriptList != null)
                return false;
            return true;
        }
        return false;
    }

    public PicholaScript getPicholaScript(final int index) throws java.lang.IndexOutOfBoundsException {
        // Valid indexes run from 0 to size-1; with 3 items, index 3 or -1 throws.
        if ((index < 0) || (index >= this._PicholaScriptList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return this._PicholaScriptList.get(index);
    }

    /**
     * Returns a copy of the list as an array; the items themselves are shared.
     */
    public PicholaScript[] getPicholaScript() {
        // The exactly sized array is filled in place; an empty list gives a zero-length array,
        // never null.
        return this._PicholaScriptList.toArray(new PicholaScript[this._PicholaScriptList.size()]);
    }

    /**
     * Returns the live list, not a copy.
     */
    public java.util.List<PicholaScript> getPicholaScriptAsReference() {
        // Changes made through the returned list show up in the count, the array form and the next
        // marshal.
        return this._PicholaScriptList;
    }

    public int getPicholaScriptCount() {
        return this._PicholaScriptList.size();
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

    public void setPicholaScript(final PicholaScript[] vPicholaScriptArray) {
        // Clearing first makes this a replacement, not an append; a null array throws
        // NullPointerException only after the list has been emptied.
        this._PicholaScriptList.clear();
        for (int i = 0; i < vPicholaScriptArray.length; i++) {
            this._PicholaScriptList.add(vPicholaScriptArray[i]);
        }
    }

    public static PicholaScriptList unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (PicholaScriptList) org.exolab.castor.xml.Unmarshaller.unmarshal(PicholaScriptList.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
