package com.pelvatra.basin.encoding;

/**
 * Class TSSCacheCommandList.
 */
public class TSSCacheCommandList extends com.pelvatra.basin.MarshalledObject implements 
        java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.util.List _TSSCacheCommandList;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSCacheCommandList() {
        super();
        // The backing list starts empty and is a LinkedList, so calls by position (get, set, add
        // at an index) walk the nodes from the nearer end.
        _TSSCacheCommandList = new java.util.LinkedList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vTSSCacheCommand
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTSSCacheCommand(
            final TSSCacheCommand vTSSCacheCommand)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end and keeps null and duplicate entries. With the default LinkedList
        // this append never raises the declared IndexOutOfBoundsException.
        _TSSCacheCommandList.add(vTSSCacheCommand);
    }

    /**
     * 
     * 
     * @param index
     * @param vTSSCacheCommand
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTSSCacheCommand(
            final int index,
            final TSSCacheCommand vTSSCacheCommand)
    throws java.lang.IndexOutOfBoundsException {
        // This method does no bounds check of its own. The index may equal the current size, which
        // appends. An index outside 0..size is rejected by the list itself.
        _TSSCacheCommandList.add(index, vTSSCacheCommand);
    }

    /**
     * Method removeAllTSSCacheCommand. Same as clearTSSCacheCommand.
     */
    public void removeAllTSSCacheCommand(
    ) {
        clearTSSCacheCommand();
    }

    /**
     * Method clearTSSCacheCommand.
     */
    public void clearTSSCacheCommand(
    ) {
        _TSSCacheCommandList.clear();
    }

    /**
     * Method enumerateTSSCacheCommand.
     * 
     * @return an Enumeration over all TSSCacheCommand elements
     */
    public java.util.Enumeration enumerateTSSCacheCommand(
    ) {
        // The enumeration wraps a live iterator, not a copy. If the list is changed while
        // enumerating, the next step fails with ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_TSSCacheCommandList.iterator());
    }

    /**
     * Method equals.
     * 
     * @param obj
     * @return true if the given object is equal to this object
     * otherwise false
     */
    @Override
    public boolean equals(
            final java.lang.Object obj) {
        if ( this == obj )
            return true;
        
        // The superclass check must pass before the list itself is compared.
        if (super.equals(obj)==false)
            return false;
        
        if (obj instanceof TSSCacheCommandList) {
        
            TSSCacheCommandList temp = (TSSCacheCommandList)obj;
            // The list is null only after setTSSCacheCommandAsReference(null), and two null lists
            // count as equal. List.equals compares entries in order, so the same commands in a
            // different order are unequal.
            if (this._TSSCacheCommandList != null) {
                if (temp._TSSCacheCommandList == null) return false;
                else if (!this._TSSCacheCommandList.equals(temp._TSSCacheCommandList)) 
                    return false;
            }
            else if (temp._TSSCacheCommandList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Method getTSSCacheCommand.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the TSSCacheCommand at the given index
     */
    public TSSCacheCommand getTSSCacheCommand(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _TSSCacheCommandList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        return (TSSCacheCommand) _TSSCacheCommandList.get(index);
    }

    /**
     * Method getTSSCacheCommand.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public TSSCacheCommand[] getTSSCacheCommand(
    ) {
        // The array is a snapshot of the current size, so later list changes do not appear in it.
        // The commands themselves are shared, not copied. An empty list yields a zero-length
        // array. An entry of another type added through the reference methods makes the cast
        // throw.
        int size = _TSSCacheCommandList.size();
        TSSCacheCommand[] mArray = new TSSCacheCommand[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (TSSCacheCommand) _TSSCacheCommandList.get(index);
        }
        return mArray;
    }

    /**
     * Returns a reference to '_TSSCacheCommandList'. No type
     * checking is performed on any modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List getTSSCacheCommandAsReference(
    ) {
        // Callers get the live list. Changes made through it show here at once and bypass the
        // casts done by the typed setters.
        return _TSSCacheCommandList;
    }

    /**
     * Method getTSSCacheCommandCount.
     * 
     * @return the size of this collection
     */
    public int getTSSCacheCommandCount(
    ) {
        return _TSSCacheCommandList.size();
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
            // Only ValidationException becomes false. Any other exception from validate
            // propagates.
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
            // ValidationOverride decides on every call whether the marshaller validates. An
            // IOException is rethrown as a MarshalException that carries neither message nor
            // cause.
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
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
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Method removeTSSCacheCommand.
     * 
     * @param vTSSCacheCommand
     * @return true if the object was removed from the collection.
     */
    public boolean removeTSSCacheCommand(
            final TSSCacheCommand vTSSCacheCommand) {
        // Removes only the first entry equal to the argument. Returns false and leaves the list
        // unchanged when none matches.
        boolean removed = _TSSCacheCommandList.remove(vTSSCacheCommand);
        return removed;
    }

    /**
     * 
     * 
     * @param index
     * @param vTSSCacheCommand
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setTSSCacheCommand(
            final int index,
            final TSSCacheCommand vTSSCacheCommand)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _TSSCacheCommandList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        _TSSCacheCommandList.set(index, vTSSCacheCommand);
    }

    /**
     * 
     * 
     * @param TSSCacheCommandArray
     */
    public void setTSSCacheCommand(
            final TSSCacheCommand[] TSSCacheCommandArray) {
        //-- copy array
        _TSSCacheCommandList.clear();
        
        // The list is cleared before the loop. A null array therefore fails after the clear and
        // leaves the list empty. Null elements in the array are copied as they are.
        for (int i = 0; i < TSSCacheCommandArray.length; i++) {
                _TSSCacheCommandList.add(TSSCacheCommandArray[i]);
        }
    }

    /**
     * Sets the value of '_TSSCacheCommandList' by copying the
     * given List. All elements will be checked for type safety.
     * 
     * @param TSSCacheCommandCollection the List to copy.
     */
    public void setTSSCacheCommandList(
            final java.util.List TSSCacheCommandCollection) {
        //-- copy collection
        _TSSCacheCommandList.clear();
        
        // Each element is cast as it is copied. An entry of another type throws ClassCastException
        // midway and leaves only the entries before it. A null argument fails after the clear and
        // leaves this list empty.
        for (int i = 0; i < TSSCacheCommandCollection.size(); i++) {
                _TSSCacheCommandList.add((TSSCacheCommand)TSSCacheCommandCollection.get(i));
        }
    }

    /**
     * Sets the value of '_TSSCacheCommandList' by setting it to
     * the given List. No type checking is performed.
     * 
     * @param TSSCacheCommandCollection the List to set.
     */
    public void setTSSCacheCommandAsReference(
            final java.util.List TSSCacheCommandCollection) {
        // Stores the caller's list itself, so later changes on either side affect both. A null
        // argument is accepted here, but methods that use the list then throw
        // NullPointerException. Only equals handles null.
        _TSSCacheCommandList = TSSCacheCommandCollection;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled TSSCacheCommandList
     */
    public static TSSCacheCommandList unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TSSCacheCommandList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCacheCommandList.class, reader);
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
        validator.validate(this);
    }

}
