/*
 * Holds an ordered, growable list of DLLink entries and carries it between Java and XML through
 * Castor. Entries are appended with addDLLink and read back by index, as an array copy, or as a
 * count; the class has no method to remove or replace an entry. equals compares the whole list in
 * order. The marshal, unmarshal and validate methods follow the same Castor pattern as the entry
 * type.
 */
package com.pelvatra.xml.dataload;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DLLinkList.
 */
@SuppressWarnings("serial")
public class DLLinkList extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {

    /**
     * Assigned only in the constructor, so the list starts as an empty ArrayList.
     */
    private java.util.List<DLLink> _DLLinkList;

    public DLLinkList() {
        super();
        this._DLLinkList = new java.util.ArrayList<DLLink>();
    }

    /**
     * Appends the given DLLink to the list.
     */
    public void addDLLink(final DLLink vDLLink) {
        // Appends at the end; null and duplicate links are accepted as they are.
        this._DLLinkList.add(vDLLink);
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        if ( this == obj )
            return true;

        // Two lists are equal when they hold equal DLLink entries in the same order; the same
        // links in a different order are unequal.
        if (obj instanceof DLLinkList) {
            DLLinkList temp = (DLLinkList)obj;
            if (this._DLLinkList != null) {
                if (temp._DLLinkList == null) return false;
                else if (!(this._DLLinkList.equals(temp._DLLinkList)))
                    return false;
            }
            else if (temp._DLLinkList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the DLLink at the given index.
     */
    public DLLink getDLLink(final int index) throws java.lang.IndexOutOfBoundsException {
        // With three links the valid range is 0 to 2, so index 3 throws with the message range
        // [0..2]. On an empty list every index throws, and the message shows [0..-1].
        if (index < 0 || index >= this._DLLinkList.size()) {
            throw new IndexOutOfBoundsException("getDLLink: Index value '" + index + "' not in range [0.." + (this._DLLinkList.size() - 1) + "]");
        }
        return this._DLLinkList.get(index);
    }

    /**
     * Returns a copy of the DLLink list as an array.
     */
    public DLLink[] getDLLink() {
        // The zero-length array makes toArray allocate a new array of the list's size, so changing
        // the array does not change the list, though the DLLink objects in it are shared.
        DLLink[] array = new DLLink[0];
        return this._DLLinkList.toArray(array);
    }

    /**
     * Returns the size of the DLLink list.
     */
    public int getDLLinkCount() {
        return this._DLLinkList.size();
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
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public static DLLinkList unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (DLLinkList) Unmarshaller.unmarshal(DLLinkList.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
