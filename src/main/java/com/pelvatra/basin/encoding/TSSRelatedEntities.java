package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

/**
 * Holds an ordered list of related-entity ID strings for XML binding. The list is non-null after
 * construction and can only become null through setRelatedEntityIDAsReference.
 */
public class TSSRelatedEntities extends com.pelvatra.basin.MarshalledObject 
            implements java.io.Serializable 
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _relatedEntityIDList
     */
    private java.util.List _relatedEntityIDList; //-- java.util.List


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSRelatedEntities() {
        super();
        // A LinkedList makes get(int) walk nodes from one end, so the indexed loop in
        // getRelatedEntityID() costs about n*n/4 steps: 250,000 for 1,000 IDs.
        _relatedEntityIDList = new java.util.LinkedList();
    } //-- com.pelvatra.basin.encoding.TSSRelatedEntities()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addRelatedEntityID
     * 
     * @param vRelatedEntityID
     */
    public void addRelatedEntityID(String vRelatedEntityID)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end. Duplicates and null are kept as given, and the declared
        // IndexOutOfBoundsException cannot occur here.
        _relatedEntityIDList.add(vRelatedEntityID);
    } //-- void addRelatedEntityID(String) 

    /**
     * Method addRelatedEntityID
     * 
     * @param index
     * @param vRelatedEntityID
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addRelatedEntityID(int index, String vRelatedEntityID)
        throws java.lang.IndexOutOfBoundsException
    {
        // The index may equal the current size, which appends. There is no local bounds check, so
        // the list throws for an index below 0 or above the size.
        _relatedEntityIDList.add(index, vRelatedEntityID);
    } //-- void addRelatedEntityID(int, String) 

    /**
     * Method removeAllRelatedEntityID
     */
    public void removeAllRelatedEntityID()
    {
        // Same effect as clearRelatedEntityID.
        this.clearRelatedEntityID();
    } //-- void removeAllRelatedEntityID() 

    /**
     * Method clearRelatedEntityID
     */
    public void clearRelatedEntityID()
    {
        _relatedEntityIDList.clear();
    } //-- void clearRelatedEntityID() 

    /**
     * Method enumerateRelatedEntityID
     */
    public java.util.Enumeration enumerateRelatedEntityID()
    {
        // The enumeration reads the live list. Changing the list while enumerating makes the
        // LinkedList iterator fail with ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_relatedEntityIDList.iterator());
    } //-- java.util.Enumeration enumerateRelatedEntityID() 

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
        
        // The superclass must also report equality before the list is compared.
        if (super.equals(obj)==false)
            return false;
        
        if (obj instanceof TSSRelatedEntities) {
        
            TSSRelatedEntities temp = (TSSRelatedEntities)obj;
            // The lists are compared element by element in order. The same IDs in a different
            // order are unequal, and a null list equals only another null list.
            if (this._relatedEntityIDList != null) {
                if (temp._relatedEntityIDList == null) return false;
                else if (!(this._relatedEntityIDList.equals(temp._relatedEntityIDList))) 
                    return false;
            }
            else if (temp._relatedEntityIDList != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Method getRelatedEntityID
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public java.lang.String getRelatedEntityID(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _relatedEntityIDList.size()) {
            // This rejects negative indexes and indexes at or past the end before the list is
            // touched.
            throw new IndexOutOfBoundsException();
        }
        
        return (java.lang.String) _relatedEntityIDList.get(index);
    } //-- java.lang.String getRelatedEntityID(int) 

    /**
     * Method getRelatedEntityID
     */
    public java.lang.String[] getRelatedEntityID()
    {
        int size = _relatedEntityIDList.size();
        // The array is a snapshot. Later changes to the array or the list do not affect each
        // other.
        java.lang.String[] mArray = new java.lang.String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.String) _relatedEntityIDList.get(index);
        }
        return mArray;
    } //-- java.lang.String[] getRelatedEntityID() 

    /**
     * Method getRelatedEntityIDAsReference
     */
    public java.util.List getRelatedEntityIDAsReference()
    {
        // This returns the live list, so a caller's changes alter this object directly.
        return _relatedEntityIDList;
    } //-- java.util.List getRelatedEntityIDAsReference() 

    /**
     * Method getRelatedEntityIDCount
     */
    public int getRelatedEntityIDCount()
    {
        return _relatedEntityIDList.size();
    } //-- int getRelatedEntityIDCount() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException becomes false. Other runtime exceptions from validation
            // still propagate.
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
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
            // Whether the marshaller validates is decided by ValidationOverride.validate(), not
            // fixed here.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch(java.io.IOException  e) {
             // The IOException is replaced by a MarshalException with no message, and the original
             // exception is not attached.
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
            // Validation follows the same ValidationOverride setting as the Writer variant.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch(java.io.IOException  e) {
             throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeRelatedEntityID
     * 
     * @param vRelatedEntityID
     */
    public boolean removeRelatedEntityID(java.lang.String vRelatedEntityID)
    {
        // Removes only the first entry equal to the argument. It returns false and leaves the list
        // unchanged when there is no match.
        boolean removed = _relatedEntityIDList.remove(vRelatedEntityID);
        return removed;
    } //-- boolean removeRelatedEntityID(java.lang.String) 

    /**
     * Method setRelatedEntityID
     * 
     * @param index
     * @param vRelatedEntityID
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setRelatedEntityID(int index, java.lang.String vRelatedEntityID)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _relatedEntityIDList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _relatedEntityIDList.set(index, vRelatedEntityID);
    } //-- void setRelatedEntityID(int, java.lang.String) 

    /**
     * Method setRelatedEntityID
     * 
     * @param relatedEntityIDArray
     */
    public void setRelatedEntityID(java.lang.String[] relatedEntityIDArray)
    {
        //-- copy array
        _relatedEntityIDList.clear();
        // The list is cleared before the array is read. A null array therefore throws
        // NullPointerException after the old IDs are already gone.
        for (int i = 0; i < relatedEntityIDArray.length; i++) {
            _relatedEntityIDList.add(relatedEntityIDArray[i]);
        }
    } //-- void setRelatedEntityID(java.lang.String[]) 

    /**
     * Method setRelatedEntityIDList
     * 
     * @param relatedEntityIDCollection
     */
    public void setRelatedEntityIDList(java.util.List relatedEntityIDCollection)
    {
        //-- copy Collection
        _relatedEntityIDList.clear();
        // Each element is cast to String. A non-String element throws ClassCastException partway
        // through, leaving only the earlier elements in the list.
        for (int i = 0; i < relatedEntityIDCollection.size(); i++) {
            _relatedEntityIDList.add((java.lang.String) relatedEntityIDCollection.get(i));
        }
        
    } //-- void setRelatedEntityIDList(java.util.List) 

    /**
     * Method setRelatedEntityIDAsReference
     * 
     * @param relatedEntityIDCollection
     */
    public void setRelatedEntityIDAsReference(java.util.List relatedEntityIDCollection)
    {
        // Stores the caller's list without copying, so both sides share it. Passing null makes
        // every other list method here throw NullPointerException.
        _relatedEntityIDList = relatedEntityIDCollection;
    } //-- void setRelatedEntityIDAsReference(java.util.List) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.pelvatra.basin.encoding.TSSRelatedEntities unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Reads one document from the reader. The cast assumes its root element maps to this
        // class.
        return (com.pelvatra.basin.encoding.TSSRelatedEntities) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSRelatedEntities.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSRelatedEntities unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // Each call uses a fresh Validator, so nothing is shared between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
