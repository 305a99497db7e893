/*
 * Keeps an ordered, growable list of DLRelationship entries and converts it to and from XML
 * through Castor. Entries go in through addDLRelationship and come out by index, as a count or as
 * an array. equals compares the backing lists element by element. marshal takes a Writer or a
 * ContentHandler and reads its validation setting from ValidationOverride.validate(). unmarshal
 * reads a new instance from a Reader, and isValid reports whether validate throws.
 */
package com.pelvatra.xml.dataload;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DLRelationshipList.
 */
@SuppressWarnings("serial")
public class DLRelationshipList extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {

    /**
     * The constructor creates this as an empty ArrayList. The order of additions is the order used
     * by index lookups and by getDLRelationship().
     */
    private java.util.List<DLRelationship> _DLRelationshipList;

    public DLRelationshipList() {
        super();
        this._DLRelationshipList = new java.util.ArrayList<DLRelationship>();
    }

    /**
     * Appends the given DLRelationship to the list.
     */
    public void addDLRelationship(final DLRelationship vDLRelationship) {
        // No check is made for null or for a relationship already in the list. Both are appended.
        this._DLRelationshipList.add(vDLRelationship);
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        if ( this == obj )
            return true;

        if (obj instanceof DLRelationshipList) {
            DLRelationshipList temp = (DLRelationshipList)obj;
            // Both lists null, or both non-null with List.equals true, counts as a match.
            // List.equals needs the same size and each pair of DLRelationship entries equal in the
            // same order.
            if (this._DLRelationshipList != null) {
                if (temp._DLRelationshipList == null) return false;
                else if (!(this._DLRelationshipList.equals(temp._DLRelationshipList)))
                    return false;
            }
            else if (temp._DLRelationshipList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the DLRelationship at the given index.
     */
    public DLRelationship getDLRelationship(final int index) throws java.lang.IndexOutOfBoundsException {
        // The bounds are checked first so that the message can state the valid range. With three
        // entries, index 3 fails with "not in range [0..2]".
        if (index < 0 || index >= this._DLRelationshipList.size()) {
            throw new IndexOutOfBoundsException("getDLRelationship: Index value '" + index + "' not in range [0.." + (this._DLRelationshipList.size() - 1) + "]");
        }
        return this._DLRelationshipList.get(index);
    }

    /**
     * Returns a copy of the DLRelationship list as an array.
     */
    public DLRelationship[] getDLRelationship() {
        // A zero-length array makes toArray create one of the exact size. The result is a new
        // array holding the same relationship objects.
        DLRelationship[] array = new DLRelationship[0];
        return this._DLRelationshipList.toArray(array);
    }

    /**
     * Returns the size of the DLRelationship list.
     */
    public int getDLRelationshipCount() {
        return this._DLRelationshipList.size();
    }

    /**
     * A ValidationException from validate gives false. Other exceptions are not caught.
     */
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
            // Marshaller's Writer constructor can throw IOException, which is turned into a
            // MarshalException here.
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // In this overload an IOException is declared and passes straight through.
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public static DLRelationshipList unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // This static method builds and returns a new instance from the XML in the reader.
        return (DLRelationshipList) Unmarshaller.unmarshal(DLRelationshipList.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        // Each call uses a new Validator on this object.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
