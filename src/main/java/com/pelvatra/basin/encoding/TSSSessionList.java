/*
 * Holds an ordered list of TSSSession records and marshals it to and from XML through Castor. The
 * list is created empty in the constructor and grows only by appending. Sessions can be read by
 * index with an explicit bounds check, as an array copy, or through the live list itself. Equality
 * delegates to List.equals, so both the order and each session's own equals matter.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSSessionList.
 */
public class TSSSessionList extends MarshalledObject implements java.io.Serializable {

    /**
     * A LinkedList, so get(index) walks the list and takes time in proportion to the index.
     */
    private java.util.List<TSSSession> _TSSSessionList;

    public TSSSessionList() {
        super();
        this._TSSSessionList = new java.util.LinkedList<TSSSession>();
    }

    public void addTSSSession(final TSSSession vTSSSession) throws java.lang.IndexOutOfBoundsException {
        // Appends at the end; LinkedList accepts a null session and stores it as is.
        this._TSSSessionList.add(vTSSSession);
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSSessionList) {
            TSSSessionList temp = (TSSSessionList) obj;
            // List.equals compares sizes and then each pair in order, so lists [a, b] and [b, a]
            // differ even though they hold the same sessions.
            if (this._TSSSessionList != null) {
                if (temp._TSSSessionList == null) return false;
                else if (!(this._TSSSessionList.equals(temp._TSSSessionList)))
                    return false;
            }
            else if (temp._TSSSessionList != null)
                return false;
            return true;
        }
        return false;
    }

    public TSSSession getTSSSession(final int index) throws java.lang.IndexOutOfBoundsException {
        // Checks the range itself: with 3 sessions, indexes 0 to 2 pass, while 3 or -1 throw an
        // IndexOutOfBoundsException with no message.
        if ((index < 0) || (index >= this._TSSSessionList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return this._TSSSessionList.get(index);
    }

    /**
     * Returns a copy of the list as an array; the items themselves are shared.
     */
    public TSSSession[] getTSSSession() {
        // The array is sized to the current count, so toArray fills it exactly; an empty list
        // gives an empty array.
        return this._TSSSessionList.toArray(new TSSSession[this._TSSSessionList.size()]);
    }

    /**
     * Returns the live list, not a copy.
     */
    public java.util.List<TSSSession> getTSSSessionAsReference() {
        // Changes made through this list alter what this object marshals and compares.
        return this._TSSSessionList;
    }

    public int getTSSSessionCount() {
        return this._TSSSessionList.size();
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
            // An IOException becomes a MarshalException without a message or cause.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public static TSSSessionList unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TSSSessionList) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSSessionList.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
