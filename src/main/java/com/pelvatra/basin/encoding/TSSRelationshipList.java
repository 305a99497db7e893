/*
 * Holds an ordered list of TSSRelationship objects, an optional TSSRelatedEntities block and an
 * optional long creation date, and marshals and unmarshals them as XML through Castor. The
 * creation date is a primitive paired with the _has_creationDate flag: setCreationDate sets both,
 * deleteCreationDate clears only the flag, and hasCreationDate reports it. The relationship list
 * is created empty in the constructor and changed through the add, set, remove and clear methods.
 * The AsReference methods hand out or replace the live list itself, while the array and List
 * setters copy element references into the existing list. TSSRelationshipListDescriptor's handlers
 * call these accessors when Castor reads or writes XML.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

public class TSSRelationshipList extends com.pelvatra.basin.MarshalledObject 
            implements java.io.Serializable 
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _creationDate
     */
    private long _creationDate; //-- long

    /**
     * keeps track of state for field: _creationDate
     */
    private boolean _has_creationDate; //-- boolean

    /**
     * Field _TSSRelatedEntities
     */
    private com.pelvatra.basin.encoding.TSSRelatedEntities _TSSRelatedEntities; //-- com.pelvatra.basin.encoding.TSSRelatedEntities

    /**
     * Field _TSSRelationshipList
     */
    private java.util.List _TSSRelationshipList; //-- java.util.List


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSRelationshipList() {
        super();
        // Every list method below uses this field without a null check, so it must stay non-null;
        // only setTSSRelationshipAsReference can replace it.
        _TSSRelationshipList = new java.util.LinkedList();
    } //-- com.pelvatra.basin.encoding.TSSRelationshipList()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addTSSRelationship
     * 
     * @param vTSSRelationship
     */
    public void addTSSRelationship(com.pelvatra.basin.encoding.TSSRelationship vTSSRelationship)
        throws java.lang.IndexOutOfBoundsException
    {
        // LinkedList accepts null and duplicate entries, so this method rejects neither.
        _TSSRelationshipList.add(vTSSRelationship);
    } //-- void addTSSRelationship(com.pelvatra.basin.encoding.TSSRelationship) 

    /**
     * Method addTSSRelationship
     * 
     * @param index
     * @param vTSSRelationship
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTSSRelationship(int index, com.pelvatra.basin.encoding.TSSRelationship vTSSRelationship)
        throws java.lang.IndexOutOfBoundsException
    {
        // List.add allows an index equal to the size, which appends. With 2 items, 0 to 2 are
        // valid, and 3 or -1 throws IndexOutOfBoundsException.
        _TSSRelationshipList.add(index, vTSSRelationship);
    } //-- void addTSSRelationship(int, com.pelvatra.basin.encoding.TSSRelationship) 

    /**
     * Method removeAllTSSRelationship
     */
    public void removeAllTSSRelationship()
    {
        // Only delegates, so removeAll and clear behave identically.
        this.clearTSSRelationship();
    } //-- void removeAllTSSRelationship() 

    /**
     * Method clearTSSRelationship
     */
    public void clearTSSRelationship()
    {
        _TSSRelationshipList.clear();
    } //-- void clearTSSRelationship() 

    /**
     * Method deleteCreationDate
     */
    public void deleteCreationDate()
    {
        // Only the flag is reset. _creationDate keeps its old value, which getCreationDate still
        // returns and equals still compares.
        this._has_creationDate= false;
    } //-- void deleteCreationDate() 

    /**
     * Method enumerateTSSRelationship
     */
    public java.util.Enumeration enumerateTSSRelationship()
    {
        // Wraps a live iterator, so changing the list while enumerating follows LinkedList's
        // fail-fast rule and may throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_TSSRelationshipList.iterator());
    } //-- java.util.Enumeration enumerateTSSRelationship() 

    /**
     * Method equals
     * 
     * @param obj
     */
    @Override
    public boolean equals(java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        if (super.equals(obj)==false)
            return false;
        
        if (obj instanceof TSSRelationshipList) {
        
            TSSRelationshipList temp = (TSSRelationshipList)obj;
            // The raw date is compared even when the flag is false. Two lists with no date can
            // still differ if one of them had a date set and then deleted.
            if (this._creationDate != temp._creationDate)
                return false;
            // A set date and an unset date never match, even if both stored values are 0.
            if (this._has_creationDate != temp._has_creationDate)
                return false;
            // The nested TSSRelatedEntities is compared with its own equals, using the same
            // null-safe pattern as the fields.
            if (this._TSSRelatedEntities != null) {
                if (temp._TSSRelatedEntities == null) return false;
                else if (!(this._TSSRelatedEntities.equals(temp._TSSRelatedEntities))) 
                    return false;
            }
            else if (temp._TSSRelatedEntities != null)
                return false;
            // List.equals compares size and then each element in order. The same relationships in
            // a different order are not equal.
            if (this._TSSRelationshipList != null) {
                if (temp._TSSRelationshipList == null) return false;
                else if (!(this._TSSRelationshipList.equals(temp._TSSRelationshipList))) 
                    return false;
            }
            else if (temp._TSSRelationshipList != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Method getCreationDate
     */
    public long getCreationDate()
    {
        // Returns the stored value whether or not a date is set; it is 0 before any set. Call
        // hasCreationDate to tell an unset date from a real 0.
        return this._creationDate;
    } //-- long getCreationDate() 

    /**
     * Method getTSSRelatedEntities
     */
    public com.pelvatra.basin.encoding.TSSRelatedEntities getTSSRelatedEntities()
    {
        // Null until set, either directly or by unmarshalling a document that contains the
        // element.
        return this._TSSRelatedEntities;
    } //-- com.pelvatra.basin.encoding.TSSRelatedEntities getTSSRelatedEntities() 

    /**
     * Method getTSSRelationship
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public com.pelvatra.basin.encoding.TSSRelationship getTSSRelationship(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _TSSRelationshipList.size()) {
            // An explicit bounds check. With 3 items, index 3 or -1 throws before the list is
            // touched.
            throw new IndexOutOfBoundsException();
        }
        
        return (com.pelvatra.basin.encoding.TSSRelationship) _TSSRelationshipList.get(index);
    } //-- com.pelvatra.basin.encoding.TSSRelationship getTSSRelationship(int) 

    /**
     * Method getTSSRelationship
     */
    public com.pelvatra.basin.encoding.TSSRelationship[] getTSSRelationship()
    {
        // The array is a snapshot, so later list changes do not affect it. The TSSRelationship
        // objects in it are shared, not copied.
        int size = _TSSRelationshipList.size();
        com.pelvatra.basin.encoding.TSSRelationship[] mArray = new com.pelvatra.basin.encoding.TSSRelationship[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.pelvatra.basin.encoding.TSSRelationship) _TSSRelationshipList.get(index);
        }
        return mArray;
    } //-- com.pelvatra.basin.encoding.TSSRelationship[] getTSSRelationship() 

    /**
     * Method getTSSRelationshipAsReference
     */
    public java.util.List<TSSRelationship> getTSSRelationshipAsReference()
    {
        // Returns the live list, not a copy, so the caller's changes show up in this object and in
        // later marshalling. The generic type is not checked against what the raw list holds.
        return _TSSRelationshipList;
    } //-- java.util.List getTSSRelationshipAsReference() 

    /**
     * Method getTSSRelationshipCount
     */
    public int getTSSRelationshipCount()
    {
        return _TSSRelationshipList.size();
    } //-- int getTSSRelationshipCount() 

    /**
     * Method hasCreationDate
     */
    public boolean hasCreationDate()
    {
        return this._has_creationDate;
    } //-- boolean hasCreationDate() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            // Turns only a ValidationException into false; other exceptions propagate.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    @Override
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            // Whether validation runs comes from ValidationOverride.validate(), the same switch
            // the other marshal methods use.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch(java.io.IOException  e) {
             // An IOException becomes a MarshalException with no message or attached cause.
             throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch(java.io.IOException  e) {
             throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeTSSRelationship
     * 
     * @param vTSSRelationship
     */
    public boolean removeTSSRelationship(com.pelvatra.basin.encoding.TSSRelationship vTSSRelationship)
    {
        // Removes only the first element that is equal under TSSRelationship.equals, which need
        // not be the same instance. Returns false when nothing matches.
        boolean removed = _TSSRelationshipList.remove(vTSSRelationship);
        return removed;
    } //-- boolean removeTSSRelationship(com.pelvatra.basin.encoding.TSSRelationship) 

    /**
     * Method setCreationDate
     * 
     * @param creationDate
     */
    public void setCreationDate(long creationDate)
    {
        this._creationDate = creationDate;
        // Any value, including 0, marks the date as present, so the descriptor's getter stops
        // returning null and the attribute gets written.
        this._has_creationDate = true;
    } //-- void setCreationDate(long) 

    /**
     * Method setTSSRelatedEntities
     * 
     * @param TSSRelatedEntities
     */
    public void setTSSRelatedEntities(com.pelvatra.basin.encoding.TSSRelatedEntities TSSRelatedEntities)
    {
        // Stores the reference as given; null removes the related-entities block from later
        // marshalling.
        this._TSSRelatedEntities = TSSRelatedEntities;
    } //-- void setTSSRelatedEntities(com.pelvatra.basin.encoding.TSSRelatedEntities) 

    /**
     * Method setTSSRelationship
     * 
     * @param index
     * @param vTSSRelationship
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setTSSRelationship(int index, com.pelvatra.basin.encoding.TSSRelationship vTSSRelationship)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _TSSRelationshipList.size()) {
            // set only replaces an existing entry and never grows the list; use addTSSRelationship
            // to add positions.
            throw new IndexOutOfBoundsException();
        }
        _TSSRelationshipList.set(index, vTSSRelationship);
    } //-- void setTSSRelationship(int, com.pelvatra.basin.encoding.TSSRelationship) 

    /**
     * Method setTSSRelationship
     * 
     * @param TSSRelationshipArray
     */
    public void setTSSRelationship(com.pelvatra.basin.encoding.TSSRelationship[] TSSRelationshipArray)
    {
        //-- copy array
        _TSSRelationshipList.clear();
        // The list is cleared first, so a null array leaves the list empty and then throws
        // NullPointerException on length.
        for (int i = 0; i < TSSRelationshipArray.length; i++) {
            // References are copied in array order, null entries included; later changes to the
            // array do not reach the list.
            _TSSRelationshipList.add(TSSRelationshipArray[i]);
        }
    } //-- void setTSSRelationship(com.pelvatra.basin.encoding.TSSRelationship[]) 

    /**
     * Method setTSSRelationshipList
     * 
     * @param TSSRelationshipCollection
     */
    public void setTSSRelationshipList(java.util.List TSSRelationshipCollection)
    {
        //-- copy Collection
        _TSSRelationshipList.clear();
        // An element that is not a TSSRelationship throws ClassCastException partway through,
        // leaving the list holding only the elements copied before it.
        for (int i = 0; i < TSSRelationshipCollection.size(); i++) {
            _TSSRelationshipList.add((com.pelvatra.basin.encoding.TSSRelationship) TSSRelationshipCollection.get(i));
        }
        
    } //-- void setTSSRelationshipList(java.util.List) 

    /**
     * Method setTSSRelationshipAsReference
     * 
     * @param TSSRelationshipCollection
     */
    public void setTSSRelationshipAsReference(java.util.List TSSRelationshipCollection)
    {
        // Stores the caller's list itself, so later changes by either side are shared. A null here
        // makes every list method throw NullPointerException.
        _TSSRelationshipList = TSSRelationshipCollection;
    } //-- void setTSSRelationshipAsReference(java.util.List) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.pelvatra.basin.encoding.TSSRelationshipList unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds the instance from the reader; the cast relies on Castor returning the
        // requested class.
        return (com.pelvatra.basin.encoding.TSSRelationshipList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSRelationshipList.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSRelationshipList unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made on each call and throws ValidationException when this object
        // breaks a rule.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
