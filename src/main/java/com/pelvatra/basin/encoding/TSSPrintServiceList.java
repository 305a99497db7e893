/*
 * Keeps an ordered list of print services that Castor can write as XML and read back, with
 * TSSPrintServiceListDescriptor mapping the list to repeated elements. Items are appended with
 * addTSSPrintService and read back by index, as an array copy or as the live list.
 * setTSSPrintServiceAsReference swaps in a whole list. marshal, unmarshal, validate and isValid
 * work as they do on TSSPrintService.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSPrintServiceList.
 */
public class TSSPrintServiceList extends MarshalledObject implements java.io.Serializable {

    /**
     * Starts as an empty LinkedList, so a lookup by index walks the list. It keeps insertion
     * order, which is the order items are written out.
     */
    private java.util.List<TSSPrintService> _TSSPrintServiceList;

    public TSSPrintServiceList() {
        super();
        this._TSSPrintServiceList = new java.util.LinkedList<TSSPrintService>();
    }

    /**
     * Appends to the end without checks, so duplicates and null items are kept; unmarshalling adds
     * the elements here one at a time.
     */
    public void addTSSPrintService(final TSSPrintService vTSSPrintService) throws java.lang.IndexOutOfBoundsException {
        this._TSSPrintServiceList.add(vTSSPrintService);
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSPrintServiceList) {
            TSSPrintServiceList temp = (TSSPrintServiceList) obj;
            // Lists are equal only when they hold equal items in the same order, per List.equals,
            // so [a, b] and [b, a] differ.
            if (this._TSSPrintServiceList != null) {
                if (temp._TSSPrintServiceList == null) return false;
                else if (!(this._TSSPrintServiceList.equals(temp._TSSPrintServiceList)))
                    return false;
            }
            else if (temp._TSSPrintServiceList != null)
                return false;
            return true;
        }
        return false;
    }

    public TSSPrintService getTSSPrintService(final int index) throws java.lang.IndexOutOfBoundsException {
        // Valid indexes run from 0 to size minus 1; with three items, index 3 or -1 throws before
        // the list is read.
        if ((index < 0) || (index >= this._TSSPrintServiceList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return this._TSSPrintServiceList.get(index);
    }

    /**
     * Returns a copy of the list as an array; the items themselves are shared.
     */
    public TSSPrintService[] getTSSPrintService() {
        // Because the array is sized to the list, toArray fills it in place instead of allocating
        // another; an empty list gives a zero-length array.
        return this._TSSPrintServiceList.toArray(new TSSPrintService[this._TSSPrintServiceList.size()]);
    }

    /**
     * Returns the live list, not a copy.
     */
    public java.util.List<TSSPrintService> getTSSPrintServiceAsReference() {
        // Changes made through the returned list, such as add or clear, change this object
        // directly and show up in the next marshal.
        return this._TSSPrintServiceList;
    }

    public int getTSSPrintServiceCount() {
        return this._TSSPrintServiceList.size();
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

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setTSSPrintServiceAsReference(final java.util.List<TSSPrintService> vTSSPrintServiceList) {
        // After this call the caller and this object share one list instance, so later edits on
        // either side are seen by both.
        this._TSSPrintServiceList = vTSSPrintServiceList;
    }

    public static TSSPrintServiceList unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TSSPrintServiceList) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSPrintServiceList.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
