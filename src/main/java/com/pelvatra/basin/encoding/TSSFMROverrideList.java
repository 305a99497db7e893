/*
 * Keeps an ordered list of TSSFMROverride entries and reads and writes it as XML with Castor.
 * Unmarshalling fills it one element at a time through the addTSSFMROverride call made by
 * TSSFMROverrideListDescriptor's handler. Marshalling writes whatever the array getter returns.
 * The AsReference pair shares the backing list directly with callers, while the array and List
 * setters copy into it after clearing it first.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

import org.exolab.castor.util.IteratorEnumeration;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class TSSFMROverrideList extends MarshalledObject implements Serializable {

    /**
     * Begins as an empty LinkedList. setTSSFMROverrideAsReference may replace it with the caller's
     * own list object.
     */
    private List _TSSFMROverrideList = new LinkedList();

    public TSSFMROverrideList() {
        super();
    }

    public void addTSSFMROverride(TSSFMROverride vTSSFMROverride) throws IndexOutOfBoundsException {
        _TSSFMROverrideList.add(vTSSFMROverride);
    }

    /**
     * List.add permits 0..size here, so index == size appends and size + 1 throws
     * IndexOutOfBoundsException.
     */
    public void addTSSFMROverride(int index, TSSFMROverride vTSSFMROverride) throws IndexOutOfBoundsException {
        _TSSFMROverrideList.add(index, vTSSFMROverride);
    }

    public void removeAllTSSFMROverride() {
        clearTSSFMROverride();
    }

    public void clearTSSFMROverride() {
        _TSSFMROverrideList.clear();
    }

    /**
     * The enumeration reads the live list; adding or removing during it makes the iterator throw
     * ConcurrentModificationException.
     */
    public Enumeration enumerateTSSFMROverride() {
        return new IteratorEnumeration(_TSSFMROverrideList.iterator());
    }

    /**
     * Requires super.equals to agree and the two lists to hold equal entries in the same order. A
     * null list equals only another null list.
     */
    public boolean equals(Object obj) {
        if ( this == obj )
            return true;

        if (super.equals(obj) == true) {
            if ( obj instanceof TSSFMROverrideList ) {
                TSSFMROverrideList temp = (TSSFMROverrideList) obj;
                if (_TSSFMROverrideList != null) {
                    if (temp._TSSFMROverrideList == null) return false;
                    else if (!(_TSSFMROverrideList.equals(temp._TSSFMROverrideList))) return false;
                }
                else if (temp._TSSFMROverrideList != null) return false;

                return true;
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }

    }

    /**
     * Explicit bounds test: with 2 entries, only indexes 0 and 1 pass, and anything else throws
     * IndexOutOfBoundsException.
     */
    public TSSFMROverride getTSSFMROverride(int index) throws IndexOutOfBoundsException {
        if ((index < 0) || (index >= _TSSFMROverrideList.size())) {
            throw new IndexOutOfBoundsException();
        }
        else {
            return (TSSFMROverride) _TSSFMROverrideList.get(index);
        }
    }

    /**
     * Copies into a new array, so changing the array does not touch the list. Each indexed get
     * walks the linked nodes.
     */
    public TSSFMROverride[] getTSSFMROverride() {
        int size = _TSSFMROverrideList.size();
        TSSFMROverride[] mArray = new TSSFMROverride[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (TSSFMROverride) _TSSFMROverrideList.get(index);
        }
        return mArray;
    }

    /**
     * Returns the live backing list, so changes to it show up in later marshalling.
     */
    public List getTSSFMROverrideAsReference() {
        return _TSSFMROverrideList;
    }

    public int getTSSFMROverrideCount() {
        return _TSSFMROverrideList.size();
    }

    /**
     * Returns false when validate() throws ValidationException; otherwise returns true.
     */
    public boolean isValid() {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Whether Castor validates while writing is decided by ValidationOverride.validate(). An
     * IOException surfaces as a MarshalException with no cause.
     */
    public void marshal(Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch (IOException e) {
            throw new MarshalException();
        }
    }

    /**
     * Same as the Writer version, but sends SAX events to handler.
     */
    public void marshal(ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            Marshaller m = new Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch (IOException e) {
            throw new MarshalException();
        }
    }

    /**
     * Removes the first entry equal to the argument; returns false when none matches.
     */
    public boolean removeTSSFMROverride(TSSFMROverride vTSSFMROverride) {
        boolean removed = _TSSFMROverrideList.remove(vTSSFMROverride);
        return removed;
    }

    /**
     * Replaces an existing slot only; index == size throws rather than appending.
     */
    public void setTSSFMROverride(int index, TSSFMROverride vTSSFMROverride) throws IndexOutOfBoundsException {
        if ((index < 0) || (index >= _TSSFMROverrideList.size())) {
            throw new IndexOutOfBoundsException();
        }
        else {
            _TSSFMROverrideList.set(index, vTSSFMROverride);
        }
    }

    /**
     * The list is cleared before copying, so a null array leaves it empty and then throws
     * NullPointerException.
     */
    public void setTSSFMROverride(TSSFMROverride[] TSSFMROverrideArray) {
        _TSSFMROverrideList.clear();
        for (int i = 0; i < TSSFMROverrideArray.length; i++) {
            _TSSFMROverrideList.add(TSSFMROverrideArray[i]);
        }
    }

    /**
     * Casts each item, so a wrong type throws ClassCastException after the earlier items were
     * copied. Passing this object's own backing list empties it before the loop reads it, so it
     * ends empty.
     */
    public void setTSSFMROverrideList(List TSSFMROverrideCollection) {
        _TSSFMROverrideList.clear();
        for (int i = 0; i < TSSFMROverrideCollection.size(); i++) {
            _TSSFMROverrideList.add((TSSFMROverride) TSSFMROverrideCollection.get(i));
        }
    }

    /**
     * Shares the caller's list object instead of copying it.
     */
    public void setTSSFMROverrideAsReference(List TSSFMROverrideCollection) {
        _TSSFMROverrideList = TSSFMROverrideCollection;
    }

    /**
     * Each TSSFMROverride child reaches the new object through the descriptor handler's setValue.
     */
    public static TSSFMROverrideList unmarshal(Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TSSFMROverrideList) Unmarshaller.unmarshal(TSSFMROverrideList.class, reader);
    }

    /**
     * Applies the descriptor's rules, such as minimum occurrences, and throws ValidationException
     * on failure.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
