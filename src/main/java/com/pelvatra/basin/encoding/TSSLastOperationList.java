/*
 * Holds an ordered list of TSSLastOperation entries and moves it to and from XML with Castor.
 * Entries come in through addTSSLastOperation, from callers or from the descriptor's setValue
 * while unmarshalling. They go out as an array copy or as the live list, and marshal and validate
 * both walk that same list.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * The last operations carried by a cache command.
 */
public class TSSLastOperationList extends MarshalledObject implements java.io.Serializable {

    /**
     * Starts empty and is never replaced inside this class, so the getters need no null check;
     * LinkedList keeps insertion order, which becomes the order of the XML elements.
     */
    private java.util.List<TSSLastOperation> _TSSLastOperationList = new java.util.LinkedList<TSSLastOperation>();

    public TSSLastOperationList() {
        super();
    }

    public void addTSSLastOperation(final TSSLastOperation vTSSLastOperation) {
        // Appends at the end with no check, so a null argument is stored as a null entry.
        this._TSSLastOperationList.add(vTSSLastOperation);
    }

    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSLastOperationList) {
            TSSLastOperationList temp = (TSSLastOperationList) obj;
            if (this._TSSLastOperationList != null) {
                if (temp._TSSLastOperationList == null) return false;
                else if (!(this._TSSLastOperationList.equals(temp._TSSLastOperationList)))
                    return false;
            }
            else if (temp._TSSLastOperationList != null)
                return false;
            return true;
        }
        return false;
    }

    public TSSLastOperation[] getTSSLastOperation() {
        // Builds a new array sized to the list, so writing into the returned array leaves the list
        // unchanged; an empty list gives a zero-length array.
        return this._TSSLastOperationList.toArray(new TSSLastOperation[this._TSSLastOperationList.size()]);
    }

    public TSSLastOperation getTSSLastOperation(final int index) throws IndexOutOfBoundsException {
        // With three entries, indexes 0 to 2 pass, while 3 or -1 throw an exception that has no
        // message.
        if ((index < 0) || (index >= this._TSSLastOperationList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return this._TSSLastOperationList.get(index);
    }

    public java.util.List<TSSLastOperation> getTSSLastOperationAsReference() {
        // Returns the backing list itself, so adds and removals through it change what equals,
        // marshal and validate see.
        return this._TSSLastOperationList;
    }

    public int getTSSLastOperationCount() {
        return this._TSSLastOperationList.size();
    }

    public boolean isValid() {
        try {
            // Only ValidationException becomes false; any other exception from validation
            // propagates to the caller.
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
            // Whether Castor validates while writing is read from ValidationOverride.validate() on
            // every call, not fixed per object.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new MarshalException(e);
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public static TSSLastOperationList unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (TSSLastOperationList) Unmarshaller.unmarshal(TSSLastOperationList.class, reader);
    }

    public void validate() throws ValidationException {
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
