package com.pelvatra.basin.encoding;

/**
 * Class TSSProviderList.
 */
public class TSSProviderList extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _TSSProviderList
     */
    private java.util.List _TSSProviderList;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSProviderList() {
        // The backing list starts empty, so the count is 0 and the array getter returns a
        // zero-length array until something is added.
        super();
        _TSSProviderList = new java.util.LinkedList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void addTSSProvider(
            final com.pelvatra.basin.encoding.TSSProvider vTSSProvider)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Duplicates are kept, and a null element is accepted because
        // LinkedList allows it.
        _TSSProviderList.add(vTSSProvider);
    }

    /**
     * 
     * 
     * @param index
     * @param vTSSProvider
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTSSProvider(
            final int index,
            final com.pelvatra.basin.encoding.TSSProvider vTSSProvider)
    throws java.lang.IndexOutOfBoundsException {
        // Valid positions run from 0 to the current count inclusive, and inserting at the count
        // appends. Any other index makes the list throw IndexOutOfBoundsException.
        _TSSProviderList.add(index, vTSSProvider);
    }

    public void removeAllTSSProvider(
    ) {
        // Same effect as clearTSSProvider: every element is removed.
        this.clearTSSProvider();
    }

    public void clearTSSProvider(
    ) {
        _TSSProviderList.clear();
    }

    /**
     * Method enumerateTSSProvider.
     * 
     * @return an Enumeration over all
     * com.pelvatra.basin.encoding.TSSProvider
     * elements
     */
    public java.util.Enumeration enumerateTSSProvider(
    ) {
        // The enumeration wraps the live list iterator. Changing the list while enumerating can
        // make the iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_TSSProviderList.iterator());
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
    
        // The superclass check runs first. If it fails, two lists with equal elements still
        // compare unequal.
        if (!super.equals(obj)) {
            return false;
        }
        
        if (obj instanceof TSSProviderList) {
        
            TSSProviderList temp = (TSSProviderList)obj;
            // Two null lists count as equal. The list can only become null through
            // setTSSProviderAsReference(null).
            if (this._TSSProviderList != null) {
                if (temp._TSSProviderList == null) return false;
                else if (!(this._TSSProviderList.equals(temp._TSSProviderList))) 
                    return false;
            }
            else if (temp._TSSProviderList != null)
                return false;
            // Order matters, because List.equals compares elements position by position.
            return true;
        }
        return false;
    }

    /**
     * Method getTSSProvider.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * com.pelvatra.basin.encoding.TSSProvider at the given
     * index
     */
    public com.pelvatra.basin.encoding.TSSProvider getTSSProvider(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // A negative index, or one equal to the count, throws before the list is read.
        if (index < 0 || index >= _TSSProviderList.size()) {
            throw new IndexOutOfBoundsException();
        }
    
        return (com.pelvatra.basin.encoding.TSSProvider) _TSSProviderList.get(index);
    }

    /**
     * Method getTSSProvider.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public com.pelvatra.basin.encoding.TSSProvider[] getTSSProvider(
    ) {
        // Builds a new array of the current size. Changing the array leaves the list alone, but
        // the TSSProvider objects in it are the same instances.
        int size = _TSSProviderList.size();
        com.pelvatra.basin.encoding.TSSProvider[] mArray = new com.pelvatra.basin.encoding.TSSProvider[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.pelvatra.basin.encoding.TSSProvider) _TSSProviderList.get(index);
        }
        return mArray;
    }

    /**
     * Method getTSSProviderAsReference.Returns a reference to
     * '_TSSProviderList'. No type checking is performed on any
     * modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List getTSSProviderAsReference(
    ) {
        // This is the live list, so changes made through it show here at once. An element of
        // another type only fails later, as a ClassCastException in getTSSProvider.
        return _TSSProviderList;
    }

    /**
     * Method getTSSProviderCount.
     * 
     * @return the size of this collection
     */
    public int getTSSProviderCount(
    ) {
        return _TSSProviderList.size();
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
            // Any ValidationException is turned into false, and its detail is not kept.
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
            // cannot choose per call.
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // A write failure reaches the caller as MarshalException, without the original
            // IOException attached.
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
            // Validation is switched by ValidationOverride here as well, the same as for the
            // Writer form.
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException is replaced by a MarshalException with no cause.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Method removeTSSProvider.
     * 
     * @param vTSSProvider
     * @return true if the object was removed from the collection.
     */
    public boolean removeTSSProvider(
            final com.pelvatra.basin.encoding.TSSProvider vTSSProvider) {
        // Removes only the first element that is equal by equals, and returns false if there is
        // none.
        boolean removed = _TSSProviderList.remove(vTSSProvider);
        return removed;
    }

    /**
     * 
     * 
     * @param index
     * @param vTSSProvider
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setTSSProvider(
            final int index,
            final com.pelvatra.basin.encoding.TSSProvider vTSSProvider)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _TSSProviderList.size()) {
            // Unlike the insert form of addTSSProvider, set cannot grow the list: the index must
            // be below the count.
            throw new IndexOutOfBoundsException();
        }
        _TSSProviderList.set(index, vTSSProvider);
    }

    /**
     * 
     * 
     * @param TSSProviderArray
     */
    public void setTSSProvider(
            final com.pelvatra.basin.encoding.TSSProvider[] TSSProviderArray) {
        //-- copy array
        _TSSProviderList.clear();
    
        // The list is cleared first, so afterwards it holds only the array's elements. A null
        // array throws after the clear and leaves the list empty.
        for (int i = 0; i < TSSProviderArray.length; i++) {
            _TSSProviderList.add(TSSProviderArray[i]);
        }
    }

    /**
     * Sets the value of '_TSSProviderList' by copying the given
     * List. All elements will be checked for type safety.
     * 
     * @param TSSProviderCollection the List to copy.
     */
    public void setTSSProviderList(
            final java.util.List TSSProviderCollection) {
        // copy list
        _TSSProviderList.clear();
    
        // Each element is cast as it is copied. A non-TSSProvider element throws
        // ClassCastException partway through and leaves only the elements copied so far.
        for (int i = 0; i < TSSProviderCollection.size(); i++) {
            _TSSProviderList.add((com.pelvatra.basin.encoding.TSSProvider)TSSProviderCollection.get(i));
        }
    }

    /**
     * Sets the value of '_TSSProviderList' by setting it to the
     * given List. No type checking is performed.
     * 
     * @param TSSProviderCollection the List to set.
     */
    public void setTSSProviderAsReference(
            final java.util.List TSSProviderCollection) {
        // The caller's list is stored, not copied, so later changes on either side are shared.
        _TSSProviderList = TSSProviderCollection;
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
     * com.pelvatra.basin.encoding.TSSProviderList
     */
    public static com.pelvatra.basin.encoding.TSSProviderList unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a new TSSProviderList from the XML read through the reader.
        return (com.pelvatra.basin.encoding.TSSProviderList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSProviderList.class, reader);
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
        // entries, so an empty list passes.
        validator.validate(this);
    }

}
