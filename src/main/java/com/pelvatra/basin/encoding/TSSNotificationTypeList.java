package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSNotificationTypeList.
 */
public class TSSNotificationTypeList extends com.pelvatra.basin.MarshalledObject 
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
     * Field _TSSNotificationTypeList
     */
    private java.util.List _TSSNotificationTypeList;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSNotificationTypeList() 
     {
        super();
        // The list starts empty rather than null, so add, get and count work on a new object. Only
        // setTSSNotificationTypeAsReference can replace it.
        this._TSSNotificationTypeList = new java.util.LinkedList();
    } //-- com.pelvatra.basin.encoding.TSSNotificationTypeList()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addTSSNotificationType
     * 
     * 
     * 
     * @param vTSSNotificationType
     */
    public void addTSSNotificationType(
            final com.pelvatra.basin.encoding.TSSNotificationType vTSSNotificationType)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end and accepts null and duplicate entries.
        this._TSSNotificationTypeList.add(vTSSNotificationType);
    } //-- void addTSSNotificationType(com.pelvatra.basin.encoding.TSSNotificationType) 

    /**
     * Method addTSSNotificationType
     * 
     * 
     * 
     * @param index
     * @param vTSSNotificationType
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTSSNotificationType(
            final int index,
            final com.pelvatra.basin.encoding.TSSNotificationType vTSSNotificationType)
    throws java.lang.IndexOutOfBoundsException
    {
        // There is no bound check here. The list itself throws IndexOutOfBoundsException for an
        // index below 0 or above size, and an index equal to size appends.
        this._TSSNotificationTypeList.add(index, vTSSNotificationType);
    } //-- void addTSSNotificationType(int, com.pelvatra.basin.encoding.TSSNotificationType) 

    /**
     * Method removeAllTSSNotificationType
     * 
     */
    public void removeAllTSSNotificationType()
    {
        clearTSSNotificationType();
    } //-- void removeAllTSSNotificationType() 

    /**
     * Method clearTSSNotificationType
     * 
     */
    public void clearTSSNotificationType()
    {
        this._TSSNotificationTypeList.clear();
    } //-- void clearTSSNotificationType()

    /**
     * Method deleteCreationDate
     * 
     */
    public void deleteCreationDate()
    {
        // Only the flag is cleared, and getCreationDate still returns the old value.
        this._has_creationDate= false;
    } //-- void deleteCreationDate() 

    /**
     * Method enumerateTSSNotificationType
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateTSSNotificationType()
    {
        // Wraps a live iterator, so changing the list while enumerating can make the enumeration
        // fail.
        return new org.exolab.castor.util.IteratorEnumeration(this._TSSNotificationTypeList.iterator());
    } //-- java.util.Enumeration enumerateTSSNotificationType() 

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
        
        if (obj instanceof TSSNotificationTypeList) {
        
            TSSNotificationTypeList temp = (TSSNotificationTypeList)obj;
            if (this._creationDate != temp._creationDate)
                return false;
            if (this._has_creationDate != temp._has_creationDate)
                return false;
            // List equality is order sensitive, so the same types in another order make the
            // objects unequal. Two empty lists are equal.
            if (this._TSSNotificationTypeList != null) {
                if (temp._TSSNotificationTypeList == null) return false;
                else if (!(this._TSSNotificationTypeList.equals(temp._TSSNotificationTypeList))) 
                    return false;
            }
            else if (temp._TSSNotificationTypeList != null)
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
     * Method getTSSNotificationType
     * 
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return TSSNotificationType
     */
    public com.pelvatra.basin.encoding.TSSNotificationType getTSSNotificationType(final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSNotificationTypeList.size())) {
            // The index is checked before the list is touched, so 0 to size minus 1 is the only
            // accepted range.
            throw new IndexOutOfBoundsException();
        }
        
        return (com.pelvatra.basin.encoding.TSSNotificationType) _TSSNotificationTypeList.get(index);
    } //-- com.pelvatra.basin.encoding.TSSNotificationType getTSSNotificationType(int) 

    /**
     * Method getTSSNotificationType
     * 
     * 
     * 
     * @return TSSNotificationType
     */
    public com.pelvatra.basin.encoding.TSSNotificationType[] getTSSNotificationType()
    {
        final int size = this._TSSNotificationTypeList.size();
        // Returns a new array, so replacing its entries does not change this list. The type
        // objects themselves are shared.
        final com.pelvatra.basin.encoding.TSSNotificationType[] mArray = new com.pelvatra.basin.encoding.TSSNotificationType[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.pelvatra.basin.encoding.TSSNotificationType) _TSSNotificationTypeList.get(index);
        }
        return mArray;
    } //-- com.pelvatra.basin.encoding.TSSNotificationType[] getTSSNotificationType() 

    /**
     * Method getTSSNotificationTypeAsReference
     * 
     * 
     * 
     * @return List
     */
    public java.util.List getTSSNotificationTypeAsReference()
    {
        // Returns the live list, not a copy, so changes made through it change this object.
        // Passing it back to setTSSNotificationTypeList empties it.
        return this._TSSNotificationTypeList;
    } //-- java.util.List getTSSNotificationTypeAsReference() 

    /**
     * Method getTSSNotificationTypeCount
     * 
     * 
     * 
     * @return int
     */
    public int getTSSNotificationTypeCount()
    {
        return this._TSSNotificationTypeList.size();
    } //-- int getTSSNotificationTypeCount() 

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
            // Uses the same validation choice as the Writer version.
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch(java.io.IOException e) {
            // As in the Writer version, an IOException raised inside is reported as
            // MarshalException.
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeTSSNotificationType
     * 
     * 
     * 
     * @param vTSSNotificationType
     * @return boolean
     */
    public boolean removeTSSNotificationType(final com.pelvatra.basin.encoding.TSSNotificationType vTSSNotificationType)
    {
        // Removes only the first element equal to the argument, and returns false when none
        // matches.
        boolean removed = _TSSNotificationTypeList.remove(vTSSNotificationType);
        return removed;
    } //-- boolean removeTSSNotificationType(com.pelvatra.basin.encoding.TSSNotificationType) 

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
     * Method setTSSNotificationType
     * 
     * 
     * 
     * @param index
     * @param vTSSNotificationType
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setTSSNotificationType(
            final int index,
            final com.pelvatra.basin.encoding.TSSNotificationType vTSSNotificationType)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSNotificationTypeList.size())) {
            // Only an existing slot can be replaced. An index equal to size is rejected here,
            // unlike in the two-argument add.
            throw new IndexOutOfBoundsException();
        }
        this._TSSNotificationTypeList.set(index, vTSSNotificationType);
    } //-- void setTSSNotificationType(int, com.pelvatra.basin.encoding.TSSNotificationType) 

    /**
     * Method setTSSNotificationType
     * 
     * 
     * 
     * @param TSSNotificationTypeArray
     */
    public void setTSSNotificationType(final com.pelvatra.basin.encoding.TSSNotificationType[] TSSNotificationTypeArray)
    {
        //-- copy array
        _TSSNotificationTypeList.clear();
        // The list is cleared before the array is read, so a null array leaves the list empty and
        // then throws NullPointerException.
        for (int i = 0; i < TSSNotificationTypeArray.length; i++) {
                this._TSSNotificationTypeList.add(TSSNotificationTypeArray[i]);
        }
    } //-- void setTSSNotificationType(com.pelvatra.basin.encoding.TSSNotificationType[]) 

    /**
     * Method setTSSNotificationTypeList
     * 
     * @param TSSNotificationTypeCollection
     */
    public void setTSSNotificationTypeList(final java.util.List TSSNotificationTypeCollection)
    {
        //-- copy collection
        this._TSSNotificationTypeList.clear();
        // The list is cleared before copying, so passing this object's own list leaves it empty.
        // An element that is not a TSSNotificationType throws ClassCastException after the earlier
        // elements have already been added.
        for (int i = 0; i < TSSNotificationTypeCollection.size(); i++) {
            this._TSSNotificationTypeList.add((com.pelvatra.basin.encoding.TSSNotificationType)TSSNotificationTypeCollection.get(i));
        }
    } //-- void setTSSNotificationTypeList(java.util.List) 

    /**
     * Sets the value of 'TSSNotificationType' by setting it to the
     * given List.
     * 
     * @param TSSNotificationTypeCollection
     */
    public void setTSSNotificationTypeAsReference(final java.util.List TSSNotificationTypeCollection)
    {
        // Keeps the caller's list itself, so later changes on either side are shared by both, and
        // all other accessors work on that list.
        this._TSSNotificationTypeList = TSSNotificationTypeCollection;
    } //-- void setTSSNotificationTypeAsReference(java.util.List) 

    /**
     * Method unmarshal
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return TSSNotificationTypeList
     */
    public static com.pelvatra.basin.encoding.TSSNotificationTypeList unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds a new instance from the XML read from reader, mapped through the descriptor for
        // this class.
        return (com.pelvatra.basin.encoding.TSSNotificationTypeList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSNotificationTypeList.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSNotificationTypeList unmarshal(java.io.Reader) 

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
        // Checks the object against the rules held by its class descriptor.
        validator.validate(this);
    } //-- void validate() 

}
