/*
 * Holds an ordered list of TSSClientStatus items for Castor to marshal, unmarshal and validate.
 * Items are appended with addTSSClientStatus. They are read back by index, as an array copy or as
 * the live list, and all of these work on the one LinkedList created in the constructor. Equality
 * first needs MarshalledObject's own check to pass, then compares the lists element by element in
 * order.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSClientStatusList. Its XML shape is fixed by TSSClientStatusListDescriptor.
 */
public class TSSClientStatusList extends MarshalledObject implements java.io.Serializable {

    private java.util.List<TSSClientStatus> _TSSClientStatusList;

    public TSSClientStatusList() {
        super();
        // Starts empty, so the methods below never see a null list, and the count is zero until
        // the first add.
        this._TSSClientStatusList = new java.util.LinkedList<TSSClientStatus>();
    }

    public void addTSSClientStatus(final TSSClientStatus vTSSClientStatus) throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Duplicates and nulls are accepted because LinkedList takes both, and
        // LinkedList.add does not throw the declared IndexOutOfBoundsException.
        this._TSSClientStatusList.add(vTSSClientStatus);
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSClientStatusList) {
            TSSClientStatusList temp = (TSSClientStatusList) obj;
            // List.equals needs the same size and equal items at each position, so the same
            // statuses in a different order are not equal.
            if (this._TSSClientStatusList != null) {
                if (temp._TSSClientStatusList == null) return false;
                else if (!(this._TSSClientStatusList.equals(temp._TSSClientStatusList)))
                    return false;
            }
            else if (temp._TSSClientStatusList != null)
                return false;
            return true;
        }
        return false;
    }

    public TSSClientStatus getTSSClientStatus(final int index) throws java.lang.IndexOutOfBoundsException {
        // With three items, indexes 0 to 2 are returned, while 3 or -1 throws an
        // IndexOutOfBoundsException with no message.
        if ((index < 0) || (index >= this._TSSClientStatusList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // LinkedList.get walks from the nearer end, so indexed access takes time in proportion to
        // the list's size.
        return this._TSSClientStatusList.get(index);
    }

    /**
     * Returns a copy of the list as an array; the items themselves are shared.
     */
    public TSSClientStatus[] getTSSClientStatus() {
        // The array is sized to the list up front, so toArray fills it directly; an empty list
        // gives a zero-length array.
        return this._TSSClientStatusList.toArray(new TSSClientStatus[this._TSSClientStatusList.size()]);
    }

    /**
     * Returns the live list, not a copy.
     */
    public java.util.List<TSSClientStatus> getTSSClientStatusAsReference() {
        return this._TSSClientStatusList;
    }

    public int getTSSClientStatusCount() {
        // Counts the live list, including changes made through the reference returned by
        // getTSSClientStatusAsReference.
        return this._TSSClientStatusList.size();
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

    public static TSSClientStatusList unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TSSClientStatusList) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSClientStatusList.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
