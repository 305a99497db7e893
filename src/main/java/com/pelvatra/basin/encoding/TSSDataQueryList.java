/*
 * Holds an ordered list of TSSDataQuery items for Castor XML binding. Items are appended with
 * addTSSDataQuery and read by index, as an array copy, or through the live list. Unlike the
 * credential list, there is no setter that replaces the list, so the field assigned at
 * construction stays in place. Equality defers to the superclass, then compares the lists in
 * order. Marshalling, unmarshalling and validation follow the shared Castor pattern, with
 * validation switched by ValidationOverride.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * The data queries carried by a cache command.
 */
public class TSSDataQueryList extends MarshalledObject implements java.io.Serializable {

    /**
     * Assigned at declaration and never reassigned here, so it starts empty and non-null; as a
     * LinkedList, indexed reads walk the list.
     */
    private java.util.List<TSSDataQuery> _TSSDataQueryList = new java.util.LinkedList<TSSDataQuery>();

    public TSSDataQueryList() {
        super();
    }

    public void addTSSDataQuery(final TSSDataQuery vTSSDataQuery) {
        // Always appends at the end; null and duplicate items are stored as given.
        this._TSSDataQueryList.add(vTSSDataQuery);
    }

    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSDataQueryList) {
            TSSDataQueryList temp = (TSSDataQueryList) obj;
            // Null-safe comparison; List.equals checks size and each pair in order, so the same
            // queries in a different order are unequal.
            if (this._TSSDataQueryList != null) {
                if (temp._TSSDataQueryList == null) return false;
                else if (!(this._TSSDataQueryList.equals(temp._TSSDataQueryList)))
                    return false;
            }
            else if (temp._TSSDataQueryList != null)
                return false;
            return true;
        }
        return false;
    }

    public TSSDataQuery[] getTSSDataQuery() {
        // The array is sized to size(), so an empty list gives a zero-length array; the items
        // themselves are shared.
        return this._TSSDataQueryList.toArray(new TSSDataQuery[this._TSSDataQueryList.size()]);
    }

    public TSSDataQuery getTSSDataQuery(final int index) throws IndexOutOfBoundsException {
        // Explicit range check: with two items, index 2 or -1 throws before get.
        if ((index < 0) || (index >= this._TSSDataQueryList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return this._TSSDataQueryList.get(index);
    }

    public java.util.List<TSSDataQuery> getTSSDataQueryAsReference() {
        // The live list: changes through it show in count, get and marshalling.
        return this._TSSDataQueryList;
    }

    public int getTSSDataQueryCount() {
        return this._TSSDataQueryList.size();
    }

    public boolean isValid() {
        try {
            // Any ValidationException means invalid; other runtime exceptions still propagate.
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

    public static TSSDataQueryList unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        // The static Castor call returns Object, so the result is cast.
        return (TSSDataQueryList) Unmarshaller.unmarshal(TSSDataQueryList.class, reader);
    }

    public void validate() throws ValidationException {
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
