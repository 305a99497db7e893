/*
 * Holds an ordered, growable list of TSSPersistentCachePurge entries and reads and writes it as
 * XML through Castor, with TSSPersistentCachePurgeListDescriptor supplying the mapping. Entries
 * are appended one at a time, either by callers or by the unmarshaller through the descriptor's
 * handler. They can be read back as an array copy, by index, or as the live list.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * The persistent cache purges carried by a cache command.
 */
public class TSSPersistentCachePurgeList extends MarshalledObject implements java.io.Serializable {

    /**
     * Starts as an empty LinkedList, so a new object has zero entries and equals, the count and
     * the getters all work before anything is added.
     */
    private java.util.List<TSSPersistentCachePurge> _TSSPersistentCachePurgeList = new java.util.LinkedList<TSSPersistentCachePurge>();

    public TSSPersistentCachePurgeList() {
        super();
    }

    /**
     * LinkedList accepts null and duplicate entries, so both are stored in call order.
     */
    public void addTSSPersistentCachePurge(final TSSPersistentCachePurge vTSSPersistentCachePurge) {
        this._TSSPersistentCachePurgeList.add(vTSSPersistentCachePurge);
    }

    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        // The superclass check runs first, so any difference it finds makes the objects unequal
        // whatever the list contents.
        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSPersistentCachePurgeList) {
            TSSPersistentCachePurgeList temp = (TSSPersistentCachePurgeList) obj;
            // List.equals compares the entries one by one in order, so [a, b] and [b, a] are not
            // equal.
            if (this._TSSPersistentCachePurgeList != null) {
                if (temp._TSSPersistentCachePurgeList == null) return false;
                else if (!(this._TSSPersistentCachePurgeList.equals(temp._TSSPersistentCachePurgeList)))
                    return false;
            }
            else if (temp._TSSPersistentCachePurgeList != null)
                return false;
            return true;
        }
        return false;
    }

    public TSSPersistentCachePurge[] getTSSPersistentCachePurge() {
        // Returns a fresh array sized to the list; writing into the array does not change the
        // list.
        return this._TSSPersistentCachePurgeList.toArray(new TSSPersistentCachePurge[this._TSSPersistentCachePurgeList.size()]);
    }

    public TSSPersistentCachePurge getTSSPersistentCachePurge(final int index) throws IndexOutOfBoundsException {
        // Valid indexes run from 0 to the count minus 1, so with three entries, index 3 throws.
        if ((index < 0) || (index >= this._TSSPersistentCachePurgeList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return this._TSSPersistentCachePurgeList.get(index);
    }

    /**
     * Returns the internal list itself, so adding or removing through it changes this object
     * directly.
     */
    public java.util.List<TSSPersistentCachePurge> getTSSPersistentCachePurgeAsReference() {
        return this._TSSPersistentCachePurgeList;
    }

    public int getTSSPersistentCachePurgeCount() {
        return this._TSSPersistentCachePurgeList.size();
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
            // Whether the marshaller validates before writing is decided by
            // ValidationOverride.validate(), not fixed here.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An I/O failure from the writer surfaces as a MarshalException with the original
            // exception as its cause.
            throw new MarshalException(e);
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public static TSSPersistentCachePurgeList unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (TSSPersistentCachePurgeList) Unmarshaller.unmarshal(TSSPersistentCachePurgeList.class, reader);
    }

    public void validate() throws ValidationException {
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
