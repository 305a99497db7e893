/*
 * Holds an ordered list of TSSExtractionResult objects and converts it to and from XML with
 * Castor. Callers fill the list through the add and set methods. During unmarshalling, Castor
 * fills it instead by calling addTSSExtractionResult once per child element, through the handler
 * in TSSExtractionResultListDescriptor. Marshalling reads the elements back out as an array copy,
 * and ValidationOverride.validate() decides whether Castor validates on the way. Only the
 * AsReference methods share the backing list itself with callers; every other accessor copies or
 * indexes into it.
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

public class TSSExtractionResultList extends MarshalledObject implements Serializable {

    /**
     * Starts as an empty LinkedList, not null. setTSSExtractionResultAsReference can swap in
     * another list object, and equals handles a null value here.
     */
    private List _TSSExtractionResultList = new LinkedList();

    public TSSExtractionResultList() {
        super();
    }

    public void addTSSExtractionResult(TSSExtractionResult vTSSExtractionResult) throws IndexOutOfBoundsException {
        _TSSExtractionResultList.add(vTSSExtractionResult);
    }

    /**
     * Inserts and shifts later elements right. List.add accepts 0..size, so index == size appends;
     * with size 2, index 3 throws IndexOutOfBoundsException.
     */
    public void addTSSExtractionResult(int index, TSSExtractionResult vTSSExtractionResult) throws IndexOutOfBoundsException {
        _TSSExtractionResultList.add(index, vTSSExtractionResult);
    }

    public void removeAllTSSExtractionResult() {
        clearTSSExtractionResult();
    }

    public void clearTSSExtractionResult() {
        _TSSExtractionResultList.clear();
    }

    /**
     * Wraps the live iterator, so changing the list while enumerating makes the LinkedList
     * iterator throw ConcurrentModificationException.
     */
    public Enumeration enumerateTSSExtractionResult() {
        return new IteratorEnumeration(_TSSExtractionResultList.iterator());
    }

    /**
     * Equal only if MarshalledObject.equals agrees and both lists hold equal elements in the same
     * order, per List.equals. Two empty lists therefore compare equal.
     */
    public boolean equals(Object obj) {
        if ( this == obj )
            return true;

        if (super.equals(obj) == true) {
            if ( obj instanceof TSSExtractionResultList ) {
                TSSExtractionResultList temp = (TSSExtractionResultList) obj;
                if (_TSSExtractionResultList != null) {
                    if (temp._TSSExtractionResultList == null) return false;
                    else if (!(_TSSExtractionResultList.equals(temp._TSSExtractionResultList))) return false;
                }
                else if (temp._TSSExtractionResultList != null) return false;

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
     * Checks the range 0..size-1 up front, so with size 3 an index of 3 or -1 throws before get is
     * called.
     */
    public TSSExtractionResult getTSSExtractionResult(int index) throws IndexOutOfBoundsException {
        if ((index < 0) || (index >= _TSSExtractionResultList.size())) {
            throw new IndexOutOfBoundsException();
        }
        else {
            return (TSSExtractionResult) _TSSExtractionResultList.get(index);
        }
    }

    /**
     * Builds a fresh array, so writing to it leaves the list unchanged. On a LinkedList each
     * get(index) walks nodes, so the copy costs more than linear time.
     */
    public TSSExtractionResult[] getTSSExtractionResult() {
        int size = _TSSExtractionResultList.size();
        TSSExtractionResult[] mArray = new TSSExtractionResult[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (TSSExtractionResult) _TSSExtractionResultList.get(index);
        }
        return mArray;
    }

    /**
     * Hands out the live list, not a copy. Edits through it change this object and what marshal
     * writes.
     */
    public List getTSSExtractionResultAsReference() {
        return _TSSExtractionResultList;
    }

    public int getTSSExtractionResultCount() {
        return _TSSExtractionResultList.size();
    }

    /**
     * Maps a ValidationException from validate() to false. Any other exception still propagates.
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
     * ValidationOverride.validate() supplies the validation switch for every marshal call. An
     * IOException is rethrown as a MarshalException carrying neither the cause nor its message.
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
     * Same path as the Writer overload, but emits SAX events to handler instead of text.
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
     * Removes only the first element that equals the argument, and returns false if none matches.
     */
    public boolean removeTSSExtractionResult(TSSExtractionResult vTSSExtractionResult) {
        boolean removed = _TSSExtractionResultList.remove(vTSSExtractionResult);
        return removed;
    }

    /**
     * Uses the same 0..size-1 check as the getter, so this can replace an element but never append
     * one.
     */
    public void setTSSExtractionResult(int index, TSSExtractionResult vTSSExtractionResult) throws IndexOutOfBoundsException {
        if ((index < 0) || (index >= _TSSExtractionResultList.size())) {
            throw new IndexOutOfBoundsException();
        }
        else {
            _TSSExtractionResultList.set(index, vTSSExtractionResult);
        }
    }

    /**
     * Clears before copying. A null array then throws NullPointerException with the list already
     * emptied, and an empty array leaves it empty.
     */
    public void setTSSExtractionResult(TSSExtractionResult[] TSSExtractionResultArray) {
        _TSSExtractionResultList.clear();
        for (int i = 0; i < TSSExtractionResultArray.length; i++) {
            _TSSExtractionResultList.add(TSSExtractionResultArray[i]);
        }
    }

    /**
     * Each element is cast as it is copied, so a foreign element throws ClassCastException with
     * only the earlier ones kept. Passing the list returned by getTSSExtractionResultAsReference
     * clears it first and leaves it empty.
     */
    public void setTSSExtractionResultList(List TSSExtractionResultCollection) {
        _TSSExtractionResultList.clear();
        for (int i = 0; i < TSSExtractionResultCollection.size(); i++) {
            _TSSExtractionResultList.add((TSSExtractionResult) TSSExtractionResultCollection.get(i));
        }
    }

    /**
     * Adopts the caller's list object itself, so later changes on either side are seen by both.
     */
    public void setTSSExtractionResultAsReference(List TSSExtractionResultCollection) {
        _TSSExtractionResultList = TSSExtractionResultCollection;
    }

    /**
     * Castor builds the object, and each TSSExtractionResult child element reaches it through the
     * descriptor handler's setValue.
     */
    public static TSSExtractionResultList unmarshal(Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TSSExtractionResultList) Unmarshaller.unmarshal(TSSExtractionResultList.class, reader);
    }

    /**
     * Castor's Validator applies the descriptor's field rules, such as minimum occurrences, and
     * throws ValidationException when one fails.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
