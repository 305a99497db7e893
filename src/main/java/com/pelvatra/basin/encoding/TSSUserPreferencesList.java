/*
 * Keeps an ordered list of TSSUserPreferences items and converts it to and from XML through
 * Castor. The constructor creates the list empty, and no method here replaces it. Items enter one
 * at a time through addTSSUserPreferences, the same call the descriptor's handler makes for each
 * child element while unmarshalling. Callers can read one item by index, a new array of all items,
 * or the live list itself, whose edits show through in every later read, equals and marshal.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSUserPreferencesList.
 */
public class TSSUserPreferencesList extends MarshalledObject implements java.io.Serializable {

    /**
     * A LinkedList, so get(index) walks the nodes and costs time in proportion to the distance
     * travelled.
     */
    private java.util.List<TSSUserPreferences> _TSSUserPreferencesList;

    public TSSUserPreferencesList() {
        super();
        // Starting empty lets the count be 0 and the array empty, not null, before anything is
        // added.
        this._TSSUserPreferencesList = new java.util.LinkedList<TSSUserPreferences>();
    }

    public void addTSSUserPreferences(final TSSUserPreferences vTSSUserPreferences) throws java.lang.IndexOutOfBoundsException {
        // Null items and repeats are appended as given; LinkedList.add always places the item
        // last.
        this._TSSUserPreferencesList.add(vTSSUserPreferences);
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSUserPreferencesList) {
            TSSUserPreferencesList temp = (TSSUserPreferencesList) obj;
            if (this._TSSUserPreferencesList != null) {
                // List equality compares item by item in order, so the same items in another order
                // make two objects unequal.
                if (temp._TSSUserPreferencesList == null) return false;
                else if (!(this._TSSUserPreferencesList.equals(temp._TSSUserPreferencesList)))
                    return false;
            }
            else if (temp._TSSUserPreferencesList != null)
                return false;
            return true;
        }
        return false;
    }

    public TSSUserPreferences getTSSUserPreferences(final int index) throws java.lang.IndexOutOfBoundsException {
        // With two items the valid indexes are 0 and 1; index 2 or -1 throws here before the list
        // is read.
        if ((index < 0) || (index >= this._TSSUserPreferencesList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return this._TSSUserPreferencesList.get(index);
    }

    /**
     * Returns a copy of the list as an array; the items themselves are shared.
     */
    public TSSUserPreferences[] getTSSUserPreferences() {
        // Sizing the array to the list lets toArray fill it and return that same array.
        return this._TSSUserPreferencesList.toArray(new TSSUserPreferences[this._TSSUserPreferencesList.size()]);
    }

    /**
     * Returns the live list, not a copy.
     */
    public java.util.List<TSSUserPreferences> getTSSUserPreferencesAsReference() {
        // Adding or removing through this list bypasses addTSSUserPreferences and changes this
        // object directly.
        return this._TSSUserPreferencesList;
    }

    public int getTSSUserPreferencesCount() {
        return this._TSSUserPreferencesList.size();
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
            // The IOException's message and cause are dropped here.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public static TSSUserPreferencesList unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TSSUserPreferencesList) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSUserPreferencesList.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Throws ValidationException on a broken descriptor rule; isValid catches it and returns
        // false.
        validator.validate(this);
    }

}
