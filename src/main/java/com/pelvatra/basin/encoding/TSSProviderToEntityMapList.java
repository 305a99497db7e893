package com.pelvatra.basin.encoding;

/**
 * Class TSSProviderToEntityMapList.
 */
public class TSSProviderToEntityMapList extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _TSSProviderToEntityMapList
     */
    private java.util.List _TSSProviderToEntityMapList;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSProviderToEntityMapList() {
        // The backing list starts empty, so the count is 0 and the array getter returns a
        // zero-length array.
        super();
        _TSSProviderToEntityMapList = new java.util.LinkedList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void addTSSProviderToEntityMap(
            final com.pelvatra.basin.encoding.TSSProviderToEntityMap vTSSProviderToEntityMap)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Duplicates are kept, and a null element is accepted because
        // LinkedList allows it.
        _TSSProviderToEntityMapList.add(vTSSProviderToEntityMap);
    }

    /**
     * 
     * 
     * @param index
     * @param vTSSProviderToEntityMap
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTSSProviderToEntityMap(
            final int index,
            final com.pelvatra.basin.encoding.TSSProviderToEntityMap vTSSProviderToEntityMap)
    throws java.lang.IndexOutOfBoundsException {
        // Valid positions run from 0 to the current count inclusive, and the count itself appends.
        // Any other index makes the list throw IndexOutOfBoundsException.
        _TSSProviderToEntityMapList.add(index, vTSSProviderToEntityMap);
    }

    public void removeAllTSSProviderToEntityMap(
    ) {
        // Same effect as clearTSSProviderToEntityMap: every element is removed.
        this.clearTSSProviderToEntityMap();
    }

    public void clearTSSProviderToEntityMap(
    ) {
        _TSSProviderToEntityMapList.clear();
    }

    /**
     * Method enumerateTSSProviderToEntityMap.
     * 
     * @return an Enumeration over all
     * com.pelvatra.basin.encoding.TSSProviderToEntityMap
     * elements
     */
    public java.util.Enumeration enumerateTSSProviderToEntityMap(
    ) {
        // Wraps the live iterator, so changing the list during enumeration can throw
        // ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_TSSProviderToEntityMapList.iterator());
    }

    /**
     * Method equals.
     * 
     * @param obj
     * @return true if the given object is equal to this one.
     */
    @Override
    public boolean equals(
            final java.lang.Object obj) {
        if ( this == obj )
            return true;
    
        // The superclass check runs first. If it fails, equal contents do not make the lists
        // equal.
        if (!super.equals(obj)) {
            return false;
        }
        
        if (obj instanceof TSSProviderToEntityMapList) {
        
            TSSProviderToEntityMapList temp = (TSSProviderToEntityMapList)obj;
            // Two null lists count as equal. The list can only be null after
            // setTSSProviderToEntityMapAsReference(null).
            if (this._TSSProviderToEntityMapList != null) {
                if (temp._TSSProviderToEntityMapList == null) return false;
                else if (!(this._TSSProviderToEntityMapList.equals(temp._TSSProviderToEntityMapList))) 
                    return false;
            }
            else if (temp._TSSProviderToEntityMapList != null)
                return false;
            // Order matters, because List.equals compares position by position. Each entry is
            // compared with TSSProviderToEntityMap.equals, which includes the date flags.
            return true;
        }
        return false;
    }

    /**
     * Method getTSSProviderToEntityMap.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * com.pelvatra.basin.encoding.TSSProviderToEntityMap at
     * the given index
     */
    public com.pelvatra.basin.encoding.TSSProviderToEntityMap getTSSProviderToEntityMap(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // A negative index, or one equal to the count, throws before the list is read.
        if (index < 0 || index >= _TSSProviderToEntityMapList.size()) {
            throw new IndexOutOfBoundsException();
        }
    
        return (com.pelvatra.basin.encoding.TSSProviderToEntityMap) _TSSProviderToEntityMapList.get(index);
    }

    /**
     * Method getTSSProviderToEntityMap.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public com.pelvatra.basin.encoding.TSSProviderToEntityMap[] getTSSProviderToEntityMap(
    ) {
        // Builds a new array of the current size. The array is independent of the list, but its
        // entries are the same instances.
        int size = _TSSProviderToEntityMapList.size();
        com.pelvatra.basin.encoding.TSSProviderToEntityMap[] mArray = new com.pelvatra.basin.encoding.TSSProviderToEntityMap[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.pelvatra.basin.encoding.TSSProviderToEntityMap) _TSSProviderToEntityMapList.get(index);
        }
        return mArray;
    }

    /**
     * Method getTSSProviderToEntityMapAsReference.Returns a
     * reference to '_TSSProviderToEntityMapList'. No type
     * checking is performed on any modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List getTSSProviderToEntityMapAsReference(
    ) {
        // This is the live list. Anything added through it skips the cast and fails only later, in
        // getTSSProviderToEntityMap.
        return _TSSProviderToEntityMapList;
    }

    /**
     * Method getTSSProviderToEntityMapCount.
     * 
     * @return the size of this collection
     */
    public int getTSSProviderToEntityMapCount(
    ) {
        return _TSSProviderToEntityMapList.size();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid(
    ) {
        try {
            // Any ValidationException is turned into false, and its detail is dropped.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            // ValidationOverride.validate() decides whether the marshaller validates; the caller
            // cannot choose.
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // A write failure surfaces as MarshalException without the original IOException.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * 
     * 
     * @param handler
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
            // Validation is switched by ValidationOverride, the same as in the Writer form.
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException is replaced by a MarshalException with no cause.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Method removeTSSProviderToEntityMap.
     * 
     * @param vTSSProviderToEntityMap
     * @return true if the object was removed from the collection.
     */
    public boolean removeTSSProviderToEntityMap(
            final com.pelvatra.basin.encoding.TSSProviderToEntityMap vTSSProviderToEntityMap) {
        // Removes only the first entry that is equal by equals. Because equals compares every
        // field and flag, a copy that differs only in a date flag is not removed.
        boolean removed = _TSSProviderToEntityMapList.remove(vTSSProviderToEntityMap);
        return removed;
    }

    /**
     * 
     * 
     * @param index
     * @param vTSSProviderToEntityMap
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setTSSProviderToEntityMap(
            final int index,
            final com.pelvatra.basin.encoding.TSSProviderToEntityMap vTSSProviderToEntityMap)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _TSSProviderToEntityMapList.size()) {
            // Unlike the insert form of addTSSProviderToEntityMap, set cannot grow the list: the
            // index must be below the count.
            throw new IndexOutOfBoundsException();
        }
        _TSSProviderToEntityMapList.set(index, vTSSProviderToEntityMap);
    }

    /**
     * 
     * 
     * @param TSSProviderToEntityMapArray
     */
    public void setTSSProviderToEntityMap(
            final com.pelvatra.basin.encoding.TSSProviderToEntityMap[] TSSProviderToEntityMapArray) {
        //-- copy array
        _TSSProviderToEntityMapList.clear();
    
        // The list is cleared first, so afterwards it holds only the array's entries. A null array
        // throws after the clear and leaves the list empty.
        for (int i = 0; i < TSSProviderToEntityMapArray.length; i++) {
            _TSSProviderToEntityMapList.add(TSSProviderToEntityMapArray[i]);
        }
    }

    /**
     * Sets the value of '_TSSProviderToEntityMapList' by copying
     * the given List. All elements will be checked for type
     * safety.
     * 
     * @param TSSProviderToEntityMapCollection the List to copy.
     */
    public void setTSSProviderToEntityMapList(
            final java.util.List TSSProviderToEntityMapCollection) {
        // copy list
        _TSSProviderToEntityMapList.clear();
    
        // Each element is cast as it is copied. A foreign type throws ClassCastException partway
        // through and leaves only the entries copied so far.
        for (int i = 0; i < TSSProviderToEntityMapCollection.size(); i++) {
            _TSSProviderToEntityMapList.add((com.pelvatra.basin.encoding.TSSProviderToEntityMap)TSSProviderToEntityMapCollection.get(i));
        }
    }

    /**
     * Sets the value of '_TSSProviderToEntityMapList' by setting
     * it to the given List. No type checking is performed.
     * 
     * @param TSSProviderToEntityMapCollection the List to set.
     */
    public void setTSSProviderToEntityMapAsReference(
            final java.util.List TSSProviderToEntityMapCollection) {
        // The caller's list is stored, not copied, so changes on either side are shared.
        _TSSProviderToEntityMapList = TSSProviderToEntityMapCollection;
    }

    /**
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.pelvatra.basin.encoding.TSSProviderToEntityMapList
     */
    public static com.pelvatra.basin.encoding.TSSProviderToEntityMapList unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a new TSSProviderToEntityMapList from the XML read through the reader.
        return (com.pelvatra.basin.encoding.TSSProviderToEntityMapList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSProviderToEntityMapList.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Checks this object against its class descriptor. Only minOccurs 0 is set for the
        // entries, so an empty list is valid.
        validator.validate(this);
    }

}
