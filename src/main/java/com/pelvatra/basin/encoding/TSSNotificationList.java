package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSNotificationList.
 */
public class TSSNotificationList extends com.pelvatra.basin.MarshalledObject 
implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _creationDate
     */
    private long _creationDate;

    /**
     * keeps track of state for field: _creationDate
     */
    private boolean _has_creationDate;

    /**
     * Field _TSSRelatedEntities
     */
    private com.pelvatra.basin.encoding.TSSRelatedEntities _TSSRelatedEntities;

    /**
     * Field _TSSNotificationList
     */
    private java.util.List _TSSNotificationList;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSNotificationList() 
     {
        // The list starts empty rather than null, so add, get and count work on a new object. Only
        // setTSSNotificationAsReference can replace it.
        super();
        this._TSSNotificationList = new java.util.LinkedList();
    } //-- com.pelvatra.basin.encoding.TSSNotificationList()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addTSSNotification
     * 
     * 
     * 
     * @param vTSSNotification
     */
    public void addTSSNotification(
            final com.pelvatra.basin.encoding.TSSNotification vTSSNotification)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end and accepts null and duplicate entries. The descriptor's field
        // handler calls this once per TSSNotification element, so the list keeps document order.
        this._TSSNotificationList.add(vTSSNotification);
    } //-- void addTSSNotification(com.pelvatra.basin.encoding.TSSNotification) 

    /**
     * Method addTSSNotification
     * 
     * 
     * 
     * @param index
     * @param vTSSNotification
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTSSNotification(
            final int index,
            final com.pelvatra.basin.encoding.TSSNotification vTSSNotification)
    throws java.lang.IndexOutOfBoundsException
    {
        // There is no bound check here. The list itself throws IndexOutOfBoundsException for an
        // index below 0 or above size, and an index equal to size appends.
        this._TSSNotificationList.add(index, vTSSNotification);
    } //-- void addTSSNotification(int, com.pelvatra.basin.encoding.TSSNotification) 

    /**
     * Method removeAllTSSNotification
     * 
     */
    public void removeAllTSSNotification()
    {
        clearTSSNotification();
    } //-- void removeAllTSSNotification() 

    /**
     * Method clearTSSNotification
     * 
     */
    public void clearTSSNotification()
    {
        this._TSSNotificationList.clear();
    } //-- void clearTSSNotification()

    /**
     * Method deleteCreationDate
     * 
     */
    public void deleteCreationDate()
    {
        // Only the flag is cleared. The old value stays in the field and getCreationDate still
        // returns it, but the descriptor then leaves out the CreationDate attribute.
        this._has_creationDate= false;
    } //-- void deleteCreationDate() 

    /**
     * Method enumerateTSSNotification
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateTSSNotification()
    {
        // Wraps a live iterator, so changing the list while enumerating can make the enumeration
        // fail.
        return new org.exolab.castor.util.IteratorEnumeration(this._TSSNotificationList.iterator());
    } //-- java.util.Enumeration enumerateTSSNotification() 

    /**
     * Method equals
     * 
     * @param obj
     */
    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        // Superclass state must match before the fields here are compared.
        if (super.equals(obj)==false) 
            return false;
        
        if (obj instanceof TSSNotificationList) {
        
            TSSNotificationList temp = (TSSNotificationList)obj;
            if (this._creationDate != temp._creationDate)
                return false;
            if (this._has_creationDate != temp._has_creationDate)
                return false;
            if (this._TSSRelatedEntities != null) {
                if (temp._TSSRelatedEntities == null) return false;
                else if (!(this._TSSRelatedEntities.equals(temp._TSSRelatedEntities))) 
                    return false;
            }
            else if (temp._TSSRelatedEntities != null)
                return false;
            // List equality is order sensitive, so the same notifications in another order make
            // the objects unequal. Two empty lists are equal.
            if (this._TSSNotificationList != null) {
                if (temp._TSSNotificationList == null) return false;
                else if (!(this._TSSNotificationList.equals(temp._TSSNotificationList))) 
                    return false;
            }
            else if (temp._TSSNotificationList != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'creationDate'.
     * 
     * @return long
     * @return the value of field 'creationDate'.
     */
    public long getCreationDate()
    {
        return this._creationDate;
    } //-- long getCreationDate() 

    /**
     * Method getTSSNotification
     * 
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return TSSNotification
     */
    public com.pelvatra.basin.encoding.TSSNotification getTSSNotification(final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSNotificationList.size())) {
            // The index is checked before the list is touched, so 0 to size minus 1 is the only
            // accepted range.
            throw new IndexOutOfBoundsException();
        }
        
        return (com.pelvatra.basin.encoding.TSSNotification) _TSSNotificationList.get(index);
    } //-- com.pelvatra.basin.encoding.TSSNotification getTSSNotification(int) 

    /**
     * Method getTSSNotification
     * 
     * 
     * 
     * @return TSSNotification
     */
    public com.pelvatra.basin.encoding.TSSNotification[] getTSSNotification()
    {
        final int size = this._TSSNotificationList.size();
        // Returns a new array, so replacing its entries does not change this list. The
        // notification objects themselves are shared.
        final com.pelvatra.basin.encoding.TSSNotification[] mArray = new com.pelvatra.basin.encoding.TSSNotification[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.pelvatra.basin.encoding.TSSNotification) _TSSNotificationList.get(index);
        }
        return mArray;
    } //-- com.pelvatra.basin.encoding.TSSNotification[] getTSSNotification() 

    /**
     * Method getTSSNotificationAsReference
     * 
     * 
     * 
     * @return List
     */
    public java.util.List getTSSNotificationAsReference()
    {
        // Returns the live list, not a copy, so changes made through it change this object.
        // Passing it back to setTSSNotificationList empties it.
        return this._TSSNotificationList;
    } //-- java.util.List getTSSNotificationAsReference() 

    /**
     * Method getTSSNotificationCount
     * 
     * 
     * 
     * @return int
     */
    public int getTSSNotificationCount()
    {
        return this._TSSNotificationList.size();
    } //-- int getTSSNotificationCount() 

    /**
     * Returns the value of field 'TSSRelatedEntities'.
     * 
     * @return TSSRelatedEntities
     * @return the value of field 'TSSRelatedEntities'.
     */
    public com.pelvatra.basin.encoding.TSSRelatedEntities getTSSRelatedEntities()
    {
        return this._TSSRelatedEntities;
    } //-- com.pelvatra.basin.encoding.TSSRelatedEntities getTSSRelatedEntities() 

    /**
     * Method hasCreationDate
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasCreationDate()
    {
        return this._has_creationDate;
    } //-- boolean hasCreationDate() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException maps to false; any other exception from validation
            // propagates.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException when
     * objects contained within this class are incorrect
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( out );
            // ValidationOverride decides on every call whether the marshaller validates before
            // writing.
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch(java.io.IOException e) {
            // An IOException from the writer is reported as MarshalException, so callers handle
            // only Castor exceptions.
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs while
     * marshalling
     * @throws org.exolab.castor.xml.MarshalException when
     * objects contained within this class are incorrect
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( handler );
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch(java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeTSSNotification
     * 
     * 
     * 
     * @param vTSSNotification
     * @return boolean
     */
    public boolean removeTSSNotification(final com.pelvatra.basin.encoding.TSSNotification vTSSNotification)
    {
        // Removes only the first element equal to the argument, and returns false when none
        // matches.
        boolean removed = _TSSNotificationList.remove(vTSSNotification);
        return removed;
    } //-- boolean removeTSSNotification(com.pelvatra.basin.encoding.TSSNotification) 

    /**
     * Sets the value of field 'creationDate'.
     * 
     * @param creationDate the value of field 'creationDate'.
     */
    public void setCreationDate(final long creationDate)
    {
        this._creationDate = creationDate;
        // Any value, zero included, marks the date as present. hasCreationDate is the only way to
        // tell a set zero from an absent date.
        this._has_creationDate = true;
    } //-- void setCreationDate(long) 

    /**
     * Method setTSSNotification
     * 
     * 
     * 
     * @param index
     * @param vTSSNotification
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setTSSNotification(
            final int index,
            final com.pelvatra.basin.encoding.TSSNotification vTSSNotification)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSNotificationList.size())) {
            // Only an existing slot can be replaced. An index equal to size is rejected here,
            // unlike in the two-argument add.
            throw new IndexOutOfBoundsException();
        }
        this._TSSNotificationList.set(index, vTSSNotification);
    } //-- void setTSSNotification(int, com.pelvatra.basin.encoding.TSSNotification) 

    /**
     * Method setTSSNotification
     * 
     * 
     * 
     * @param TSSNotificationArray
     */
    public void setTSSNotification(final com.pelvatra.basin.encoding.TSSNotification[] TSSNotificationArray)
    {
        //-- copy array
        _TSSNotificationList.clear();
        // The list is cleared before the array is read, so a null array leaves the list empty and
        // then throws NullPointerException.
        for (int i = 0; i < TSSNotificationArray.length; i++) {
                this._TSSNotificationList.add(TSSNotificationArray[i]);
        }
    } //-- void setTSSNotification(com.pelvatra.basin.encoding.TSSNotification[]) 

    /**
     * Method setTSSNotificationList
     * 
     * @param TSSNotificationCollection
     */
    public void setTSSNotificationList(final java.util.List TSSNotificationCollection)
    {
        //-- copy collection
        this._TSSNotificationList.clear();
        // The list is cleared before copying, so passing this object's own list leaves it empty.
        // An element that is not a TSSNotification throws ClassCastException after the earlier
        // elements have already been added.
        for (int i = 0; i < TSSNotificationCollection.size(); i++) {
            this._TSSNotificationList.add((com.pelvatra.basin.encoding.TSSNotification)TSSNotificationCollection.get(i));
        }
    } //-- void setTSSNotificationList(java.util.List) 

    /**
     * Sets the value of 'TSSNotification' by setting it to the
     * given List.
     * 
     * @param TSSNotificationCollection
     */
    public void setTSSNotificationAsReference(final java.util.List TSSNotificationCollection)
    {
        // Keeps the caller's list itself, so later changes on either side are shared by both. All
        // other accessors and the descriptor then work on that list.
        this._TSSNotificationList = TSSNotificationCollection;
    } //-- void setTSSNotificationAsReference(java.util.List) 

    /**
     * Sets the value of field 'TSSRelatedEntities'.
     * 
     * @param TSSRelatedEntities the value of field
     * 'TSSRelatedEntities'.
     */
    public void setTSSRelatedEntities(final com.pelvatra.basin.encoding.TSSRelatedEntities TSSRelatedEntities)
    {
        this._TSSRelatedEntities = TSSRelatedEntities;
    } //-- void setTSSRelatedEntities(com.pelvatra.basin.encoding.TSSRelatedEntities) 

    /**
     * Method unmarshal
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return TSSNotificationList
     */
    public static com.pelvatra.basin.encoding.TSSNotificationList unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds a new instance from the XML read from reader, mapped through the descriptor for
        // this class.
        return (com.pelvatra.basin.encoding.TSSNotificationList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSNotificationList.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSNotificationList unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Checks the object against the rules held by its descriptor, such as the long type of
        // CreationDate and the minimum count of notifications.
        validator.validate(this);
    } //-- void validate() 

}
