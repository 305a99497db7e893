package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound wrapper around an ordered list of TSSPosition elements. Add accepts duplicates and
 * null entries.
 */
public class TSSPositionList extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.util.List _TSSPositionList;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSPositionList() {
        super();
        // The list is a LinkedList, so every access by index walks the nodes.
        _TSSPositionList = new java.util.LinkedList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vTSSPosition
     */
    public void addTSSPosition(com.pelvatra.basin.encoding.TSSPosition vTSSPosition)
    throws java.lang.IndexOutOfBoundsException
    {
        _TSSPositionList.add(vTSSPosition);
    } //-- void addTSSPosition(com.pelvatra.basin.encoding.TSSPosition) 

    /**
     * 
     * 
     * @param index
     * @param vTSSPosition
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTSSPosition(int index, com.pelvatra.basin.encoding.TSSPosition vTSSPosition)
    throws java.lang.IndexOutOfBoundsException
    {
        // An index equal to the current size appends. Any larger or negative index makes the list
        // throw IndexOutOfBoundsException.
        _TSSPositionList.add(index, vTSSPosition);
    } //-- void addTSSPosition(int, com.pelvatra.basin.encoding.TSSPosition) 

    /**
     * Method removeAllTSSPosition.
     */
    public void removeAllTSSPosition()
    {
        // This is the same operation as clearTSSPosition.
        this.clearTSSPosition();
    } //-- void removeAllTSSPosition() 

    /**
     * Method clearTSSPosition.
     */
    public void clearTSSPosition()
    {
        _TSSPositionList.clear();
    } //-- void clearTSSPosition() 

    /**
     * Method enumerateTSSPosition.
     * 
     * @return an Enumeration over all
     * com.pelvatra.basin.encoding.TSSPosition elements
     */
    public java.util.Enumeration enumerateTSSPosition()
    {
        // This enumerates the live list, not a copy. Changing the list during enumeration follows
        // the backing iterator's rules, and a LinkedList iterator then throws
        // ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_TSSPositionList.iterator());
    } //-- java.util.Enumeration enumerateTSSPosition() 

    /**
     * Method equals.
     * 
     * @param obj
     * @return true if the objects are equal.
     */
    public boolean equals(java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        if (super.equals(obj)==false)
            return false;
        
        if (obj instanceof TSSPositionList) {
        
            TSSPositionList temp = (TSSPositionList)obj;
            // The list is null only after setTSSPositionAsReference(null). Two such lists are
            // equal.
            if (this._TSSPositionList != null) {
                if (temp._TSSPositionList == null) return false;
                else if (!(this._TSSPositionList.equals(temp._TSSPositionList))) 
                    return false;
            }
            else if (temp._TSSPositionList != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Method getTSSPosition.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * com.pelvatra.basin.encoding.TSSPosition at the given
     * index
     */
    public com.pelvatra.basin.encoding.TSSPosition getTSSPosition(int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _TSSPositionList.size())) {
            // An index equal to the size is rejected as well. The exception carries no message.
            throw new IndexOutOfBoundsException();
        }
        
        return (com.pelvatra.basin.encoding.TSSPosition) _TSSPositionList.get(index);
    } //-- com.pelvatra.basin.encoding.TSSPosition getTSSPosition(int) 

    /**
     * Method getTSSPosition.Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public com.pelvatra.basin.encoding.TSSPosition[] getTSSPosition()
    {
        // This is a snapshot, so later list changes do not reach the array. Each get walks the
        // LinkedList from an end, so copying n elements takes about n*n/4 node steps. For example,
        // 1,000 elements take roughly 250,000 hops.
        int size = _TSSPositionList.size();
        com.pelvatra.basin.encoding.TSSPosition[] mArray = new com.pelvatra.basin.encoding.TSSPosition[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.pelvatra.basin.encoding.TSSPosition) _TSSPositionList.get(index);
        }
        return mArray;
    } //-- com.pelvatra.basin.encoding.TSSPosition[] getTSSPosition() 

    /**
     * Method getTSSPositionAsReference.Returns a reference to
     * '_TSSPositionList'. No type checking is performed on any
     * modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List getTSSPositionAsReference()
    {
        // Changes made through this reference reach the backing list unchecked. An entry that is
        // not a TSSPosition fails only later, at the cast in getTSSPosition or in the array copy.
        return _TSSPositionList;
    } //-- java.util.List getTSSPositionAsReference() 

    /**
     * Method getTSSPositionCount.
     * 
     * @return the size of this collection
     */
    public int getTSSPositionCount()
    {
        return _TSSPositionList.size();
    } //-- int getTSSPositionCount() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException when
     * objects contained in the object model are not valid according
     * to the schema.
     * @throws org.exolab.castor.xml.ValidationException when the
     * produced XML cannot be validated against the schema.
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        
  		 try {
  			 org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
  			m.setValidation(ValidationOverride.validate());
  			m.marshal(this);
  			return;
  		 } catch (java.io.IOException e) {
  			 throw new org.exolab.castor.xml.MarshalException();
		 }
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws org.exolab.castor.xml.ValidationException when the
     * produced XML cannot be validated against the schema.
     * @throws org.exolab.castor.xml.MarshalException when
     * objects contained in the object model are not valid according
     * to the schema.
     */
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        
  		try {
 			org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
  			m.setValidation(ValidationOverride.validate());
  			m.marshal(this);
  			return;
  		 } catch (java.io.IOException e) {
  			 throw new org.exolab.castor.xml.MarshalException();
         }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeTSSPosition.
     * 
     * @param vTSSPosition
     * @return true if the object was removed from the collection.
     */
    public boolean removeTSSPosition(com.pelvatra.basin.encoding.TSSPosition vTSSPosition)
    {
        // This removes only the first element that TSSPosition.equals matches, not the same
        // instance. It returns false when nothing matched.
        boolean removed = _TSSPositionList.remove(vTSSPosition);
        return removed;
    } //-- boolean removeTSSPosition(com.pelvatra.basin.encoding.TSSPosition) 

    /**
     * 
     * 
     * @param index
     * @param vTSSPosition
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setTSSPosition(int index, com.pelvatra.basin.encoding.TSSPosition vTSSPosition)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _TSSPositionList.size())) {
            // Unlike addTSSPosition(int, ...), an index equal to the size is rejected here,
            // because set only replaces an existing entry.
            throw new IndexOutOfBoundsException();
        }
        _TSSPositionList.set(index, vTSSPosition);
    } //-- void setTSSPosition(int, com.pelvatra.basin.encoding.TSSPosition) 

    /**
     * 
     * 
     * @param TSSPositionArray
     */
    public void setTSSPosition(com.pelvatra.basin.encoding.TSSPosition[] TSSPositionArray)
    {
        //-- copy array
        _TSSPositionList.clear();
        
        // The list is cleared before the loop runs. A null array therefore leaves the list empty
        // and then throws NullPointerException at length.
        for (int i = 0; i < TSSPositionArray.length; i++) {
            _TSSPositionList.add(TSSPositionArray[i]);
        }
    } //-- void setTSSPosition(com.pelvatra.basin.encoding.TSSPosition[]) 

    /**
     * Sets the value of '_TSSPositionList' by copying the given
     * List. All elements will be checked for type safety.
     * 
     * @param TSSPositionCollection List to copy.
     */
    public void setTSSPositionList(java.util.List TSSPositionCollection)
    {
        // Clearing first means passing the list from getTSSPositionAsReference empties it before
        // the copy starts, so the result is empty. An element that is not a TSSPosition throws
        // ClassCastException partway through, and the elements before it stay added.
        _TSSPositionList.clear();
        for (int i = 0; i < TSSPositionCollection.size(); i++) {
            _TSSPositionList.add((com.pelvatra.basin.encoding.TSSPosition)TSSPositionCollection.get(i));
        }
    } //-- void setTSSPositionList(java.util.List) 

    /**
     * Sets the value of '_TSSPositionList' by setting it to the
     * given List. No type checking is performed.
     * 
     * @param TSSPositionCollection the List to use.
     */
    public void setTSSPositionAsReference(java.util.List TSSPositionCollection)
    {
        // The caller's list is shared, not copied, so changes on either side show on both. A null
        // argument is stored as is, and after that every method except equals throws
        // NullPointerException.
        _TSSPositionList = TSSPositionCollection;
    } //-- void setTSSPositionAsReference(java.util.List) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXExcpetion is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled TSSPositionList
     */
    public static TSSPositionList unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (TSSPositionList) Unmarshaller.unmarshal(TSSPositionList.class, reader);
    } //-- TSSPositionList unmarshal(java.io.Reader) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
