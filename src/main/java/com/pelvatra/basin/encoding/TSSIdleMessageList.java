/*
 * Wraps an ordered run of TSSIdleMessage items as one marshallable object. Items are appended with
 * addTSSIdleMessage. They are read back by index, as an array copy, or through the live list.
 * TSSIdleMessageListDescriptor maps each item to its own TSSIdleMessage child element. Writing,
 * reading and validation go through Castor with the same ValidationOverride switch as the single
 * message.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSIdleMessageList.
 */
public class TSSIdleMessageList extends MarshalledObject implements java.io.Serializable {

    /**
     * Starts as an empty LinkedList, and no method here replaces it, so it is not null after
     * construction.
     */
    private java.util.List<TSSIdleMessage> _TSSIdleMessageList;

    public TSSIdleMessageList() {
        super();
        // A LinkedList makes appends cheap, but an indexed read walks the list, so reading index n
        // costs time in proportion to n.
        this._TSSIdleMessageList = new java.util.LinkedList<TSSIdleMessage>();
    }

    public void addTSSIdleMessage(final TSSIdleMessage vTSSIdleMessage) throws java.lang.IndexOutOfBoundsException {
        // The argument is appended as given, with no null check, and always goes at the end.
        this._TSSIdleMessageList.add(vTSSIdleMessage);
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSIdleMessageList) {
            TSSIdleMessageList temp = (TSSIdleMessageList) obj;
            // Lists compare item by item in order, using each TSSIdleMessage's equals, so the same
            // items in a different order are unequal.
            if (this._TSSIdleMessageList != null) {
                if (temp._TSSIdleMessageList == null) return false;
                else if (!(this._TSSIdleMessageList.equals(temp._TSSIdleMessageList)))
                    return false;
            }
            else if (temp._TSSIdleMessageList != null)
                return false;
            return true;
        }
        return false;
    }

    public TSSIdleMessage getTSSIdleMessage(final int index) throws java.lang.IndexOutOfBoundsException {
        // For a list of 3 items, indexes 0 to 2 pass. Index 3 or -1 throws
        // IndexOutOfBoundsException before the list is touched.
        if ((index < 0) || (index >= this._TSSIdleMessageList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return this._TSSIdleMessageList.get(index);
    }

    /**
     * Returns a copy of the list as an array; the items themselves are shared.
     */
    public TSSIdleMessage[] getTSSIdleMessage() {
        // The array is sized to the list, so toArray fills it in place. An empty list gives a
        // zero-length array, not null.
        return this._TSSIdleMessageList.toArray(new TSSIdleMessage[this._TSSIdleMessageList.size()]);
    }

    /**
     * Returns the live list, not a copy.
     */
    public java.util.List<TSSIdleMessage> getTSSIdleMessageAsReference() {
        // Adding or removing through the returned list changes this object, and the change shows
        // in what marshal writes next.
        return this._TSSIdleMessageList;
    }

    public int getTSSIdleMessageCount() {
        return this._TSSIdleMessageList.size();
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
            // The IOException is replaced by a MarshalException with no cause attached.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public static TSSIdleMessageList unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds the list from TSSIdleMessageListDescriptor, appending one item per child
        // element.
        return (TSSIdleMessageList) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSIdleMessageList.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
