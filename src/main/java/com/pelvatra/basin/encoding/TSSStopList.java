/*
 * Holds an ordered list of TSSStopTicker entries and moves it to and from XML through Castor,
 * which uses TSSStopListDescriptor for the mapping. Entries are appended one at a time through
 * addTSSStopTicker or replaced as a whole through setTSSStopTickerList. Readers get an array copy,
 * a single indexed entry, or the live list itself. Marshalling runs with whatever validation
 * setting ValidationOverride.validate returns, while validate and isValid run Castor's validator
 * directly.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * The tickers that ticker extraction ignores.
 */
public class TSSStopList extends MarshalledObject implements java.io.Serializable {

    /**
     * Starts empty and is only cleared or added to, never replaced, so a reference from
     * getTSSStopTickerAsReference stays current.
     */
    private java.util.List<TSSStopTicker> _TSSStopTickerList = new java.util.LinkedList<TSSStopTicker>();

    public TSSStopList() {
        super();
    }

    /**
     * Duplicates and null are both kept, since a LinkedList accepts them.
     */
    public void addTSSStopTicker(final TSSStopTicker vTSSStopTicker) {
        this._TSSStopTickerList.add(vTSSStopTicker);
    }

    /**
     * Equal only when the superclass check passes and both lists hold equal entries in the same
     * order, because List.equals compares element by element.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSStopList) {
            TSSStopList temp = (TSSStopList) obj;
            if (this._TSSStopTickerList != null) {
                if (temp._TSSStopTickerList == null) return false;
                else if (!(this._TSSStopTickerList.equals(temp._TSSStopTickerList)))
                    return false;
            }
            else if (temp._TSSStopTickerList != null)
                return false;
            return true;
        }
        return false;
    }

    public TSSStopTicker[] getTSSStopTicker() {
        // Returns a new array sized to the list, so changing it leaves this list alone; an empty
        // list gives a zero-length array.
        return this._TSSStopTickerList.toArray(new TSSStopTicker[this._TSSStopTickerList.size()]);
    }

    public TSSStopTicker getTSSStopTicker(final int index) throws IndexOutOfBoundsException {
        // Both negative and too-large indexes are rejected before get; with 3 entries, index 3
        // throws.
        if ((index < 0) || (index >= this._TSSStopTickerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return this._TSSStopTickerList.get(index);
    }

    /**
     * Returns the live list, so adding or removing through it changes this object directly.
     */
    public java.util.List<TSSStopTicker> getTSSStopTickerAsReference() {
        return this._TSSStopTickerList;
    }

    public int getTSSStopTickerCount() {
        return this._TSSStopTickerList.size();
    }

    /**
     * Turns a ValidationException into false so callers can test validity without catching it.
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
            // Whether Castor validates before writing is decided by ValidationOverride, not by
            // this class.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An IOException here is rethrown wrapped in MarshalException, so the Writer overload
            // declares only Castor's exceptions.
            throw new MarshalException(e);
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    /**
     * Copies the given items into this list, replacing what it held.
     */
    public void setTSSStopTickerList(final java.util.List<TSSStopTicker> TSSStopTickerCollection) {
        // Clearing first makes this a replace, and copying the argument's items means later
        // changes to that collection do not reach this list. A null argument throws
        // NullPointerException from addAll after the list is already cleared.
        this._TSSStopTickerList.clear();
        this._TSSStopTickerList.addAll(TSSStopTickerCollection);
    }

    public static TSSStopList unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        // The cast holds because the target class is passed to Castor.
        return (TSSStopList) Unmarshaller.unmarshal(TSSStopList.class, reader);
    }

    public void validate() throws ValidationException {
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
