/*
 * Subject holds an ordered, growable list of SubjectItem entries and maps it to XML through
 * Castor. Items are appended with addSubjectItem and read back by index, as an array copy, or by
 * count; no method here removes or replaces them. Equality compares the two lists element by
 * element with SubjectItem.equals. The marshal, unmarshal and validate methods hand the whole
 * object to Castor, and ValidationOverride.validate() decides whether marshalling validates.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class Subject. The companies an event is about.
 */
@SuppressWarnings("serial")
public class Subject extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {

    /**
     * Created empty in the constructor and never reassigned in this class, so the list methods
     * below use it without a null check.
     */
    private java.util.List<SubjectItem> _subjectItemList;

    public Subject() {
        super();
        this._subjectItemList = new java.util.ArrayList<SubjectItem>();
    }

    /**
     * Appends the given SubjectItem to the list.
     */
    public void addSubjectItem(final SubjectItem vSubjectItem) {
        // Null and duplicate items are accepted as they are, and ArrayList keeps them in insertion
        // order.
        this._subjectItemList.add(vSubjectItem);
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        if ( this == obj )
            return true;

        if (obj instanceof Subject) {
            Subject temp = (Subject)obj;
            // List equality is order-sensitive: [a, b] and [b, a] are unequal even though they
            // hold the same items.
            if (this._subjectItemList != null) {
                if (temp._subjectItemList == null) return false;
                else if (!(this._subjectItemList.equals(temp._subjectItemList)))
                    return false;
            }
            else if (temp._subjectItemList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the SubjectItem at the given index.
     */
    public SubjectItem getSubjectItem(final int index) throws java.lang.IndexOutOfBoundsException {
        // The range check builds a descriptive message: index 3 on a list of two items reports the
        // range [0..1], and any index on an empty list reports [0..-1].
        if (index < 0 || index >= this._subjectItemList.size()) {
            throw new IndexOutOfBoundsException("getSubjectItem: Index value '" + index + "' not in range [0.." + (this._subjectItemList.size() - 1) + "]");
        }
        return this._subjectItemList.get(index);
    }

    /**
     * Returns a copy of the SubjectItem list as an array.
     */
    public SubjectItem[] getSubjectItem() {
        // Passing a zero-length array makes toArray allocate a new array of the list's size, so
        // changing the returned array does not change the list.
        SubjectItem[] array = new SubjectItem[0];
        return this._subjectItemList.toArray(array);
    }

    /**
     * Returns the size of the SubjectItem list.
     */
    public int getSubjectItemCount() {
        return this._subjectItemList.size();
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

    public static Subject unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (Subject) Unmarshaller.unmarshal(Subject.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
