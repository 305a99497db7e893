/*
 * Holds an ordered, growable list of DLOfficer entries and moves it to and from XML through
 * Castor. Callers append entries with addDLOfficer and read them back by index, as an array or as
 * a count. equals compares the backing lists element by element. marshal writes the object to a
 * Writer or a SAX ContentHandler, and the validation setting comes from
 * ValidationOverride.validate(). unmarshal builds a new instance from a Reader, and isValid turns
 * a failure from validate into false.
 */
package com.pelvatra.xml.dataload;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DLOfficerList.
 */
@SuppressWarnings("serial")
public class DLOfficerList extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {

    /**
     * The constructor sets this to an empty ArrayList. Insertion order is the index order that
     * getDLOfficer(int) uses.
     */
    private java.util.List<DLOfficer> _DLOfficerList;

    public DLOfficerList() {
        super();
        this._DLOfficerList = new java.util.ArrayList<DLOfficer>();
    }

    /**
     * Appends the given DLOfficer to the list.
     */
    public void addDLOfficer(final DLOfficer vDLOfficer) {
        // Nulls and duplicates are stored as given, because nothing here checks the argument. A
        // duplicate takes its own index.
        this._DLOfficerList.add(vDLOfficer);
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        if ( this == obj )
            return true;

        if (obj instanceof DLOfficerList) {
            DLOfficerList temp = (DLOfficerList)obj;
            // The lists match when both are null, or when both are non-null and List.equals holds.
            // List.equals compares the sizes and then each DLOfficer in order with that element's
            // own equals.
            if (this._DLOfficerList != null) {
                if (temp._DLOfficerList == null) return false;
                else if (!(this._DLOfficerList.equals(temp._DLOfficerList)))
                    return false;
            }
            else if (temp._DLOfficerList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the DLOfficer at the given index.
     */
    public DLOfficer getDLOfficer(final int index) throws java.lang.IndexOutOfBoundsException {
        // The range is checked before get so that the message can show the valid span. On an empty
        // list the span reads [0..-1], so index 0 throws with that text.
        if (index < 0 || index >= this._DLOfficerList.size()) {
            throw new IndexOutOfBoundsException("getDLOfficer: Index value '" + index + "' not in range [0.." + (this._DLOfficerList.size() - 1) + "]");
        }
        return this._DLOfficerList.get(index);
    }

    /**
     * Returns a copy of the DLOfficer list as an array.
     */
    public DLOfficer[] getDLOfficer() {
        // Passing a zero-length array makes toArray allocate a new array of the exact size.
        // Changing that array leaves the list untouched, but it holds the same DLOfficer objects.
        DLOfficer[] array = new DLOfficer[0];
        return this._DLOfficerList.toArray(array);
    }

    /**
     * Returns the size of the DLOfficer list.
     */
    public int getDLOfficerCount() {
        return this._DLOfficerList.size();
    }

    /**
     * A ValidationException becomes false. Other runtime exceptions still propagate.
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
            // Creating the Marshaller on a Writer can throw IOException. It is rethrown as a
            // MarshalException, so this overload declares only Castor's exception types.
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

    public static DLOfficerList unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // This method is static and builds a fresh instance from the reader's XML. Mapping and
        // validation failures surface as the declared Castor exceptions.
        return (DLOfficerList) Unmarshaller.unmarshal(DLOfficerList.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        // Each call creates a new Validator, which checks this object against Castor's constraints
        // for its class.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
