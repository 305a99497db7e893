/*
 * Holds an ordered, growable list of TSSCorporate entries and converts it to and from XML through
 * Castor. Entries are appended with addTSSCorporate, then read back as a new array, by index, or
 * as the live backing list. marshal writes the object to a Writer or a SAX handler, with
 * validation switched by ValidationOverride. The static unmarshal builds an instance from a
 * Reader.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * The corporate entities of the categorization data.
 */
public class TSSCorporateList extends MarshalledObject implements java.io.Serializable {

    /**
     * Created at declaration and never reassigned by the methods here, so add, get and count calls
     * do not meet a null list.
     */
    private java.util.List<TSSCorporate> _TSSCorporateList = new java.util.LinkedList<TSSCorporate>();

    public TSSCorporateList() {
        super();
    }

    public void addTSSCorporate(final TSSCorporate vTSSCorporate) {
        this._TSSCorporateList.add(vTSSCorporate);
    }

    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        // Both the superclass check and the list comparison must pass for two lists to be equal.
        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSCorporateList) {
            TSSCorporateList temp = (TSSCorporateList) obj;
            // List equality compares element by element and in order, so the same entries in
            // another order are unequal.
            if (this._TSSCorporateList != null) {
                if (temp._TSSCorporateList == null) return false;
                else if (!(this._TSSCorporateList.equals(temp._TSSCorporateList)))
                    return false;
            }
            else if (temp._TSSCorporateList != null)
                return false;
            return true;
        }
        return false;
    }

    public TSSCorporate[] getTSSCorporate() {
        // Sizing the array to the list lets toArray fill it directly; an empty list gives a
        // zero-length array, not null.
        return this._TSSCorporateList.toArray(new TSSCorporate[this._TSSCorporateList.size()]);
    }

    public TSSCorporate getTSSCorporate(final int index) throws IndexOutOfBoundsException {
        // With 3 entries only indexes 0 to 2 pass; -1 or 3 throw IndexOutOfBoundsException before
        // get is reached.
        if ((index < 0) || (index >= this._TSSCorporateList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return this._TSSCorporateList.get(index);
    }

    /**
     * Returns the backing list itself, so changes made through it show up in this object and in
     * later marshalling.
     */
    public java.util.List<TSSCorporate> getTSSCorporateAsReference() {
        return this._TSSCorporateList;
    }

    public int getTSSCorporateCount() {
        return this._TSSCorporateList.size();
    }

    /**
     * Turns a ValidationException from validate into false instead of letting it propagate.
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

    public static TSSCorporateList unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (TSSCorporateList) Unmarshaller.unmarshal(TSSCorporateList.class, reader);
    }

    public void validate() throws ValidationException {
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
