/*
 * Keeps an ordered, editable list of TSSExchange records and converts it to and from XML through
 * Castor. Every member works on one list field. The array and List setters copy elements into it,
 * while the AsReference pair hands the list itself across, so caller and object then share it. On
 * unmarshal, this class's Castor descriptor appends each parsed TSSExchange element through
 * addTSSExchange; on marshal, it reads them back as an array from getTSSExchange().
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

public class TSSExchangeList extends MarshalledObject implements java.io.Serializable {

    /**
     * Starts as an empty LinkedList, not null, so counts and copies work on a new object; only
     * setTSSExchangeAsReference replaces it, with whatever list the caller passes.
     */
    private java.util.List _TSSExchangeList = new java.util.LinkedList();

    public TSSExchangeList() { 
        super();
    }

    /**
     * 
     * @param vTSSExchange
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addTSSExchange(com.pelvatra.basin.encoding.TSSExchange vTSSExchange)
        throws java.lang.IndexOutOfBoundsException {
        // Appends at the end; Castor's unmarshal goes through this method, so elements keep their
        // document order.
        _TSSExchangeList.add(vTSSExchange);
    } //-- void addTSSExchange(com.pelvatra.basin.encoding.TSSExchange) 

    /**
     * 
     * @param index
     * @param vTSSExchange
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addTSSExchange(int index, com.pelvatra.basin.encoding.TSSExchange vTSSExchange)
        throws java.lang.IndexOutOfBoundsException {
        // LinkedList accepts indexes 0 through size, where size appends; with 3 elements, index 3
        // appends and index 4 throws IndexOutOfBoundsException.
        _TSSExchangeList.add(index, vTSSExchange);
    } //-- void addTSSExchange(int, com.pelvatra.basin.encoding.TSSExchange) 

    /**
     * Method removeAllTSSExchange
     */
    public void removeAllTSSExchange() {
        this.clearTSSExchange();
    } //-- void removeAllTSSExchange() 

    /**
     * Method clearTSSExchange
     */
    public void clearTSSExchange() {
        // Empties the list in place, so a list shared through the AsReference methods is emptied
        // for its other holders too.
        _TSSExchangeList.clear();
    } //-- void clearTSSExchange() 

    /**
     * Method enumerateTSSExchange
     */
    public java.util.Enumeration enumerateTSSExchange() {
        // The enumeration walks the live list, not a copy; with the default LinkedList, adding or
        // removing elements during the walk makes the iterator throw
        // ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_TSSExchangeList.iterator());
    } //-- java.util.Enumeration enumerateTSSExchange() 

    /**
     * Method equals
     * @param obj
     */
    @Override
    public boolean equals(java.lang.Object obj) {
        if ( this == obj )
            return true;

        // The list comparison runs only if MarshalledObject's equals accepts obj first.
        if (super.equals(obj)==false)
            return false;

        if (obj instanceof TSSExchangeList) {
            TSSExchangeList temp = (TSSExchangeList)obj;
            // List.equals compares sizes, then elements pairwise in order with TSSExchange.equals,
            // so the same records in another order are unequal.
            if (this._TSSExchangeList != null) {
                if (temp._TSSExchangeList == null) return false;
                else if (!(this._TSSExchangeList.equals(temp._TSSExchangeList)))
                    return false;
            }
            else if (temp._TSSExchangeList != null)
                return false;

            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     */
    public com.pelvatra.basin.encoding.TSSExchange getTSSExchange(int index)
        throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= _TSSExchangeList.size()) {
            throw new IndexOutOfBoundsException();
        }

        // A list installed by reference is not type-checked, so a foreign element first fails here
        // with ClassCastException.
        return (com.pelvatra.basin.encoding.TSSExchange) _TSSExchangeList.get(index);
    } //-- com.pelvatra.basin.encoding.TSSExchange getTSSExchange(int) 

    /**
     * Method getTSSExchange
     */
    public com.pelvatra.basin.encoding.TSSExchange[] getTSSExchange() {
        int size = _TSSExchangeList.size();
        com.pelvatra.basin.encoding.TSSExchange[] mArray = new com.pelvatra.basin.encoding.TSSExchange[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.pelvatra.basin.encoding.TSSExchange) _TSSExchangeList.get(index);
        }
        return mArray;
    } //-- com.pelvatra.basin.encoding.TSSExchange[] getTSSExchange() 

    /**
     * Method getTSSExchangeAsReference
     */
    public java.util.List getTSSExchangeAsReference() {
        // Returns the stored list itself; additions or removals through it change this object
        // directly and bypass the typed add methods.
        return _TSSExchangeList;
    } //-- java.util.List getTSSExchangeAsReference() 

    /**
     * Method getTSSExchangeCount
     */
    public int getTSSExchangeCount() {
        return _TSSExchangeList.size();
    } //-- int getTSSExchangeCount() 

    /**
     * Method isValid
     * @return boolean
     */
    public boolean isValid() {
        try {
            // Only ValidationException turns into false; any other exception from validate still
            // propagates.
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * @param out
     */
    @Override
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

        try {
            org.exolab.castor.xml.Marshaller m = 
                new org.exolab.castor.xml.Marshaller(out);
            // The validation flag is read from ValidationOverride.validate() on each call, not
            // fixed in this class.
            m.setValidation(ValidationOverride.validate());
            
            m.marshal(this);
        }
        catch (java.io.IOException e) {
            // The replacement MarshalException carries neither the message nor the cause of the
            // IOException.
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws 
            java.io.IOException, 
            org.exolab.castor.xml.MarshalException, 
            org.exolab.castor.xml.ValidationException 
    {
        try {
            org.exolab.castor.xml.Marshaller m = 
                new org.exolab.castor.xml.Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            
            m.marshal(this);
        }
        catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeTSSExchange
     * @param vTSSExchange
     */
    public boolean removeTSSExchange(com.pelvatra.basin.encoding.TSSExchange vTSSExchange) {
        // Removes only the first element equal to the argument under TSSExchange.equals, and
        // reports whether one was found.
        boolean removed = _TSSExchangeList.remove(vTSSExchange);
        return removed;
    } //-- boolean removeTSSExchange(com.pelvatra.basin.encoding.TSSExchange) 

    /**
     * 
     * @param index
     * @param vTSSExchange
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setTSSExchange(int index, com.pelvatra.basin.encoding.TSSExchange vTSSExchange)
        throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= _TSSExchangeList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Unlike the indexed add, replacement needs an existing position, 0 to size-1; the old
        // element that set returns is discarded.
        _TSSExchangeList.set(index, vTSSExchange);
    } //-- void setTSSExchange(int, com.pelvatra.basin.encoding.TSSExchange) 

    /**
     * 
     * @param TSSExchangeArray
     */
    public void setTSSExchange(com.pelvatra.basin.encoding.TSSExchange[] TSSExchangeArray) {
        //-- copy array
        _TSSExchangeList.clear();

        // The list is cleared before this loop, so a null array leaves it empty when the
        // NullPointerException is thrown.
        for (int i = 0; i < TSSExchangeArray.length; i++) {
            _TSSExchangeList.add(TSSExchangeArray[i]);
        }
    } //-- void setTSSExchange(com.pelvatra.basin.encoding.TSSExchange[]) 

    /**
     * 
     * @param TSSExchangeCollection
     */
    public void setTSSExchangeList(java.util.List TSSExchangeCollection) {
        _TSSExchangeList.clear();
        for (int i = 0; i < TSSExchangeCollection.size(); i++) {
            // Elements are copied one at a time with a cast, so a non-TSSExchange element raises
            // ClassCastException partway, after the earlier ones were added.
            _TSSExchangeList.add((com.pelvatra.basin.encoding.TSSExchange)TSSExchangeCollection.get(i));
        }
    } //-- void setTSSExchangeList(java.util.List) 

    /**
     * Method setTSSExchangeAsReference
     * @param TSSExchangeCollection
     */
    public void setTSSExchangeAsReference(java.util.List TSSExchangeCollection) {
        // Stores the caller's list without copying; from then on each side sees the other's
        // changes, and later clears empty the caller's list.
        _TSSExchangeList = TSSExchangeCollection;
    } //-- void setTSSExchangeAsReference(java.util.List) 

    /**
     * Method unmarshal
     * @param reader
     */
    public static com.pelvatra.basin.encoding.TSSExchangeList unmarshal(java.io.Reader reader)
        throws 
            org.exolab.castor.xml.MarshalException, 
            org.exolab.castor.xml.ValidationException 
    {
        // Castor builds a new instance from the XML and fills it through the descriptor, which
        // calls addTSSExchange once per TSSExchange element.
        return (com.pelvatra.basin.encoding.TSSExchangeList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSExchangeList.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSExchangeList unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException {
        // Castor's Validator checks the object against its descriptor, which sets the TSSExchange
        // element's minimum occurrence to 0, so an empty list passes that count check.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
