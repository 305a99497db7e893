package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Wrapper holding an ordered list of TSSTickerSymbols. The list order is the order the child
 * elements are written and read.
 */
public class TSSTickerSymbolsList extends MarshalledObject implements java.io.Serializable {
    private List _TSSTickerSymbolsList;

    public TSSTickerSymbolsList() {
        super();
        // Starts as an empty LinkedList, so the field is non-null until
        // setTSSTickerSymbolsAsReference replaces it.
        this._TSSTickerSymbolsList = new LinkedList();
    }

    /**
     * @param vTSSTickerSymbols
     * 
     * @throws IndexOutOfBoundsException
     */
    public void addTSSTickerSymbols(TSSTickerSymbols vTSSTickerSymbols) throws IndexOutOfBoundsException {
        this._TSSTickerSymbolsList.add(vTSSTickerSymbols);
    }

    /**
     * @param index
     * @param vTSSTickerSymbols
     * 
     * @throws IndexOutOfBoundsException
     */
    public void addTSSTickerSymbols(int index, TSSTickerSymbols vTSSTickerSymbols) throws IndexOutOfBoundsException {
        // Valid indexes run from 0 to size inclusive, so index size appends. Anything outside that
        // range makes the list throw IndexOutOfBoundsException.
        this._TSSTickerSymbolsList.add(index, vTSSTickerSymbols);
    }

    /**
     * Alias kept alongside clearTSSTickerSymbols. Both empty the same list.
     */
    public void removeAllTSSTickerSymbols() {
        this.clearTSSTickerSymbols();
    }

    /**
     * Method clearTSSTickerSymbols.
     * 
     */
    public void clearTSSTickerSymbols() {
        _TSSTickerSymbolsList.clear();
    }

    /**
     * Method enumerateTSSTickerSymbols.
     * 
     * @return an Enumeration over all possible elements of this
     *         collection
     */
    public java.util.Enumeration enumerateTSSTickerSymbols() {
        // Wraps a live iterator. Changing the default LinkedList while enumerating makes the
        // iterator fail with ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_TSSTickerSymbolsList.iterator());
    }

    /**
     * Overrides the java.lang.Object.equals method.
     * 
     * @param obj
     * 
     * @return boolean
     */
    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }

        if (!super.equals(obj)) {
            return false;
        }

        if (obj instanceof TSSTickerSymbolsList) {

            TSSTickerSymbolsList temp = (TSSTickerSymbolsList) obj;
            // List equality is ordered and element by element, so the same entries in a different
            // order are unequal.
            if (this._TSSTickerSymbolsList != null) {
                if (temp._TSSTickerSymbolsList == null) {
                    return false;
                } else if (!(this._TSSTickerSymbolsList.equals(temp._TSSTickerSymbolsList))) {
                    return false;
                }
            } else if (temp._TSSTickerSymbolsList != null) {
                return false;
            }

            return true;
        }
        return false;
    }

    /**
     * @param index
     * 
     * @return the value of the TSSTickerSymbols at the given index
     * @throws IndexOutOfBoundsException
     *             if the index given is outside is outside
     *             the bounds of the collection
     */
    public TSSTickerSymbols getTSSTickerSymbols(int index) throws IndexOutOfBoundsException {
        // Bounds are checked here so a negative or too-large index gets IndexOutOfBoundsException
        // before the list is touched.
        if (index >= 0 && index < _TSSTickerSymbolsList.size()) {
            return (TSSTickerSymbols) _TSSTickerSymbolsList.get(index);
        }

        throw new IndexOutOfBoundsException();
    }

    public TSSTickerSymbols[] getTSSTickerSymbols() {
        // Returns a snapshot array, so later list changes do not show in it. Each get walks the
        // LinkedList: copying 1000 entries takes roughly 250,000 node steps.
        int size = _TSSTickerSymbolsList.size();
        TSSTickerSymbols[] mArray = new TSSTickerSymbols[size];
        for (int index = 0; index < size; index++) {
            // The cast fails with ClassCastException if a foreign object entered through the
            // reference accessors.
            mArray[index] = (TSSTickerSymbols) _TSSTickerSymbolsList.get(index);
        }
        return mArray;
    }

    /**
     * Method getTSSTickerSymbolsAsReference.Returns a reference to '_TSSTickerSymbolsList'. No type checking is performed on any modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public List getTSSTickerSymbolsAsReference() {
        // Returns the live list. Changes made through it affect this object directly and bypass
        // the typed methods.
        return _TSSTickerSymbolsList;
    }

    /**
     * Method getTSSTickerSymbolsCount.
     * 
     * @return the size of this collection
     */
    public int getTSSTickerSymbolsCount() {
        return _TSSTickerSymbolsList.size();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * @param out
     * 
     * @throws MarshalException
     *             if object is null or if any SAXException
     *             is thrown during marshaling
     * @throws ValidationException
     *             if this object is an invalid instance
     *             according to the schema
     */
    @Override
    public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (IOException e) {
            throw new MarshalException();
        }
    }

    /**
     * @param handler
     * 
     * @throws IOException
     *             if an IOException occurs during marshaling
     * @throws ValidationException
     *             if this object is an invalid instance
     *             according to the schema
     * @throws MarshalException
     *             if object is null or if any SAXException
     *             is thrown during marshaling
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws IOException, MarshalException, ValidationException {
        try {
            Marshaller m = new Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (IOException e) {
            throw new MarshalException();
        }
    }

    /**
     * @param vTSSTickerSymbols
     */
    public boolean removeTSSTickerSymbols(TSSTickerSymbols vTSSTickerSymbols) {
        // Removal uses equals, so the first field-equal entry goes, not necessarily the same
        // instance. Returns false when nothing matched.
        boolean removed = _TSSTickerSymbolsList.remove(vTSSTickerSymbols);
        return removed;
    }

    /**
     * @param index
     * @param vTSSTickerSymbols
     * 
     * @throws IndexOutOfBoundsException
     */
    public void setTSSTickerSymbols(int index, TSSTickerSymbols vTSSTickerSymbols) throws IndexOutOfBoundsException {
        // check bounds for index
        if (index >= 0 && index < _TSSTickerSymbolsList.size()) {
            // Only replaces an existing slot, from 0 to size-1. It cannot append.
            _TSSTickerSymbolsList.set(index, vTSSTickerSymbols);
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * @param TSSTickerSymbolsArray
     */
    public void setTSSTickerSymbols(TSSTickerSymbols[] TSSTickerSymbolsArray) {
        //-- copy array
        _TSSTickerSymbolsList.clear();

        // The list is cleared before the array is read, so a null array throws
        // NullPointerException and leaves the list empty.
        for (int i = 0; i < TSSTickerSymbolsArray.length; i++) {
            _TSSTickerSymbolsList.add(TSSTickerSymbolsArray[i]);
        }
    }

    /**
     * Method setTSSTickerSymbolsList.
     * 
     * @param TSSTickerSymbolsCollection
     */
    public void setTSSTickerSymbolsList(List TSSTickerSymbolsCollection) {
        // Clears before copying. Passing the list from getTSSTickerSymbolsAsReference empties it
        // and copies nothing. A bad element throws ClassCastException partway, which leaves a
        // partial list.
        this._TSSTickerSymbolsList.clear();
        for (int i = 0; i < TSSTickerSymbolsCollection.size(); i++) {
            this._TSSTickerSymbolsList.add((TSSTickerSymbols) TSSTickerSymbolsCollection.get(i));
        }
    }

    /**
     * @param TSSTickerSymbolsCollection
     */
    public void setTSSTickerSymbolsAsReference(List TSSTickerSymbolsCollection) {
        // Adopts the caller's list itself, so later changes made by either side are shared.
        this._TSSTickerSymbolsList = TSSTickerSymbolsCollection;
    }

    public static com.pelvatra.basin.encoding.TSSTickerSymbolsList unmarshal(java.io.Reader reader)
            throws MarshalException, ValidationException {
        // Castor builds the instance and fills it through the handler in the descriptor.
        return (com.pelvatra.basin.encoding.TSSTickerSymbolsList) Unmarshaller.unmarshal(
                com.pelvatra.basin.encoding.TSSTickerSymbolsList.class, reader);
    }

    /**
     * @throws ValidationException
     *             if this object is an invalid instance
     *             according to the schema
     */
    public void validate() throws ValidationException {
        // Runs the descriptor validators, including the minimum occurrence rule for the child
        // entries.
        Validator validator = new Validator();
        validator.validate(this);
    }
}
