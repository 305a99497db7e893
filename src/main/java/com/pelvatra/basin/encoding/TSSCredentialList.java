/*
 * Holds an ordered list of TSSCredential items for Castor XML binding. Items are appended with
 * addTSSCredential and read by index, as an array copy, or as the live list;
 * setTSSCredentialAsReference swaps in a caller's list. Equality first defers to the superclass,
 * then compares the lists element by element in order. Marshalling, unmarshalling and validation
 * follow the same Castor pattern as the other encoding classes, with validation switched by
 * ValidationOverride.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSCredentialList.
 */
public class TSSCredentialList extends MarshalledObject implements java.io.Serializable {

    /**
     * A LinkedList, so get(index) walks from an end and indexed reads cost time linear in the
     * index; insertion order is kept.
     */
    private java.util.List<TSSCredential> _TSSCredentialList;

    public TSSCredentialList() {
        super();
        // Starts empty and non-null; every method except equals uses this list without a null
        // check, so it must stay non-null.
        this._TSSCredentialList = new java.util.LinkedList<TSSCredential>();
    }

    public void addTSSCredential(final TSSCredential vTSSCredential) throws java.lang.IndexOutOfBoundsException {
        // Always appends at the end; LinkedList accepts null and duplicate items, so both are
        // stored as given.
        this._TSSCredentialList.add(vTSSCredential);
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSCredentialList) {
            TSSCredentialList temp = (TSSCredentialList) obj;
            // Null-safe: two null lists are equal, a null and a non-null list are not.
            if (this._TSSCredentialList != null) {
                if (temp._TSSCredentialList == null) return false;
                else if (!(this._TSSCredentialList.equals(temp._TSSCredentialList)))
                    return false;
            }
            else if (temp._TSSCredentialList != null)
                return false;
            return true;
        }
        return false;
    }

    public TSSCredential getTSSCredential(final int index) throws java.lang.IndexOutOfBoundsException {
        // Explicit range check: with three items, index 3 or -1 throws here before get is reached.
        if ((index < 0) || (index >= this._TSSCredentialList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return this._TSSCredentialList.get(index);
    }

    /**
     * Returns a copy of the list as an array; the items themselves are shared.
     */
    public TSSCredential[] getTSSCredential() {
        // Sizing the array to size() lets toArray fill it directly; an empty list yields a
        // zero-length array, not null.
        return this._TSSCredentialList.toArray(new TSSCredential[this._TSSCredentialList.size()]);
    }

    /**
     * Returns the live list, not a copy.
     */
    public java.util.List<TSSCredential> getTSSCredentialAsReference() {
        // Adds and removes made through this list change what count, get and marshalling see.
        return this._TSSCredentialList;
    }

    /**
     * Sets the TSSCredential items to the given list itself, not a copy.
     */
    public void setTSSCredentialAsReference(final java.util.List<TSSCredential> TSSCredentialCollection) {
        // Later changes the caller makes to that list show in this object; passing null makes get,
        // count and add throw NullPointerException.
        this._TSSCredentialList = TSSCredentialCollection;
    }

    public int getTSSCredentialCount() {
        return this._TSSCredentialList.size();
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
            // Writer I/O failures reach callers as a MarshalException.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public static TSSCredentialList unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TSSCredentialList) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSCredentialList.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
