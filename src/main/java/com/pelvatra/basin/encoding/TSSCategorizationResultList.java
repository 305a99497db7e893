/*
 * Keeps the entity scores of one categorization in a LinkedList, in the order they were added, and
 * moves them to and from XML with Castor. Results go in through addTSSCategorizationResult. They
 * come out as a new array, as one entry by index, as a count, or as the live list itself. equals
 * needs the superclass to agree, then compares the lists element by element in order.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * The entity scores of a categorization.
 */
public class TSSCategorizationResultList extends MarshalledObject implements java.io.Serializable {

    /**
     * The list is created at field initialization, so it is never null on a new object. Because it
     * is a LinkedList, each get(index) walks up to half the list from the nearer end, so reading
     * all results by index costs more than one pass through the array or reference form.
     */
    private java.util.List<TSSCategorizationResult> _TSSCategorizationResultList = new java.util.LinkedList<TSSCategorizationResult>();

    public TSSCategorizationResultList() {
        super();
    }

    public void addTSSCategorizationResult(final TSSCategorizationResult vTSSCategorizationResult) {
        this._TSSCategorizationResultList.add(vTSSCategorizationResult);
    }

    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSCategorizationResultList) {
            TSSCategorizationResultList temp = (TSSCategorizationResultList) obj;
            if (this._TSSCategorizationResultList != null) {
                if (temp._TSSCategorizationResultList == null) return false;
                else if (!(this._TSSCategorizationResultList.equals(temp._TSSCategorizationResultList)))
                    return false;
            }
            else if (temp._TSSCategorizationResultList != null)
                return false;
            return true;
        }
        return false;
    }

    public TSSCategorizationResult[] getTSSCategorizationResult() {
        // The array is sized to the list, so toArray fills that array and returns it; it is a
        // copy, and later adds to the list do not appear in it.
        return this._TSSCategorizationResultList.toArray(new TSSCategorizationResult[this._TSSCategorizationResultList.size()]);
    }

    public TSSCategorizationResult getTSSCategorizationResult(final int index) throws IndexOutOfBoundsException {
        // An empty list, or an index equal to the size (such as 3 in a list of 3), fails here with
        // an IndexOutOfBoundsException that carries no message.
        if ((index < 0) || (index >= this._TSSCategorizationResultList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return this._TSSCategorizationResultList.get(index);
    }

    public java.util.List<TSSCategorizationResult> getTSSCategorizationResultAsReference() {
        // Returns the list itself: adding or removing through it changes this object directly and
        // bypasses addTSSCategorizationResult.
        return this._TSSCategorizationResultList;
    }

    public int getTSSCategorizationResultCount() {
        // The count matches the length of the array from getTSSCategorizationResult() and the
        // valid index range 0 to count-1.
        return this._TSSCategorizationResultList.size();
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
    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException is kept as the cause of the MarshalException.
            throw new MarshalException(e);
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public static TSSCategorizationResultList unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        // Castor builds a new list object from the Reader, and the result is cast to this class.
        return (TSSCategorizationResultList) Unmarshaller.unmarshal(TSSCategorizationResultList.class, reader);
    }

    public void validate() throws ValidationException {
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
