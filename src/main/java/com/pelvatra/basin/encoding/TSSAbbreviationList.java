/*
 * TSSAbbreviationList keeps an ordered collection of TSSAbbreviation objects and, through Castor
 * and TSSAbbreviationListDescriptor, reads and writes it as a sequence of TSSAbbreviation
 * elements. Unmarshalling appends each element via addTSSAbbreviation. Callers read the items by
 * index, as an array, by count, or as the live backing list, and can replace the contents
 * wholesale with setTSSAbbreviationList.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * The abbreviations of the categorization data.
 */
public class TSSAbbreviationList extends MarshalledObject implements java.io.Serializable {

    /**
     * A LinkedList keeps insertion order, but get(index) walks the list, so indexed access takes
     * time proportional to the index.
     */
    private java.util.List<TSSAbbreviation> _TSSAbbreviationList = new java.util.LinkedList<TSSAbbreviation>();

    public TSSAbbreviationList() {
        super();
    }

    public void addTSSAbbreviation(final TSSAbbreviation vTSSAbbreviation) {
        // Null and duplicate entries are accepted and kept in order.
        this._TSSAbbreviationList.add(vTSSAbbreviation);
    }

    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSAbbreviationList) {
            TSSAbbreviationList temp = (TSSAbbreviationList) obj;
            if (this._TSSAbbreviationList != null) {
                if (temp._TSSAbbreviationList == null) return false;
                else if (!(this._TSSAbbreviationList.equals(temp._TSSAbbreviationList)))
                    return false;
            }
            else if (temp._TSSAbbreviationList != null)
                return false;
            return true;
        }
        return false;
    }

    public TSSAbbreviation[] getTSSAbbreviation() {
        // The array is sized exactly to the list and holds the same TSSAbbreviation references;
        // changing the array does not change the list.
        return this._TSSAbbreviationList.toArray(new TSSAbbreviation[this._TSSAbbreviationList.size()]);
    }

    public TSSAbbreviation getTSSAbbreviation(final int index) throws IndexOutOfBoundsException {
        if ((index < 0) || (index >= this._TSSAbbreviationList.size())) {
            // Thrown without a message, unlike the index check in Subject.
            throw new IndexOutOfBoundsException();
        }
        return this._TSSAbbreviationList.get(index);
    }

    /**
     * Returns the backing list itself, so adding or removing through it changes this object
     * directly.
     */
    public java.util.List<TSSAbbreviation> getTSSAbbreviationAsReference() {
        return this._TSSAbbreviationList;
    }

    public int getTSSAbbreviationCount() {
        return this._TSSAbbreviationList.size();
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
    public void setTSSAbbreviationList(final java.util.List<TSSAbbreviation> TSSAbbreviationCollection) {
        // The list is cleared first and then copied. Passing null therefore leaves the list empty
        // and throws NullPointerException. Passing the list returned by
        // getTSSAbbreviationAsReference also leaves it empty, because the source was cleared
        // before copying.
        this._TSSAbbreviationList.clear();
        this._TSSAbbreviationList.addAll(TSSAbbreviationCollection);
    }

    public static TSSAbbreviationList unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (TSSAbbreviationList) Unmarshaller.unmarshal(TSSAbbreviationList.class, reader);
    }

    public void validate() throws ValidationException {
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
