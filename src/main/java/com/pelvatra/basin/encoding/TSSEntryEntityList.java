/*
 * Keeps an ordered list of TSSEntryEntity items and moves it to and from XML with Castor. Items
 * are appended through addTSSEntryEntity. Readers get either a detached ArrayList copy from
 * getTSSEntryEntity or the backing list itself from getTSSEntryEntityAsReference, and
 * setTSSEntryEntityAsReference swaps in the caller's own list. Because the backing list is shared,
 * changes made through it, or through a swapped-in list, are seen by add, count, equals and
 * marshal.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

/**
 * The entities linked to an entry.
 * TSSEntryEntityListDescriptor fixes its XML.
 */
public class TSSEntryEntityList extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{

    /**
     * Duplicates and null items are accepted, since adding does no checks.
     */
    private java.util.List<com.pelvatra.basin.encoding.TSSEntryEntity> _TSSEntryEntityList;


    public TSSEntryEntityList()
    {
        super();
        // Starts as an empty list rather than null, so add and getTSSEntryEntityCount work on a
        // freshly built object.
        this._TSSEntryEntityList = new java.util.LinkedList<com.pelvatra.basin.encoding.TSSEntryEntity>();
    } //-- com.pelvatra.basin.encoding.TSSEntryEntityList()

    /**
     * Appends a TSSEntryEntity.
     */
    public void addTSSEntryEntity(final com.pelvatra.basin.encoding.TSSEntryEntity vTSSEntryEntity)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end, so element order is insertion order; after
        // setTSSEntryEntityAsReference this writes into the caller's list.
        this._TSSEntryEntityList.add(vTSSEntryEntity);
    } //-- void addTSSEntryEntity(com.pelvatra.basin.encoding.TSSEntryEntity) 

    /**
     * The lists compare element by element in order using TSSEntryEntity.equals, whatever the list
     * class. [a, b] and [b, a] are unequal, while a LinkedList and an ArrayList holding the same
     * items in the same order are equal.
     */
    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        if (super.equals(obj)==false) 
            return false;
        
        if (obj instanceof TSSEntryEntityList) {
        
            TSSEntryEntityList temp = (TSSEntryEntityList)obj;
            if (this._TSSEntryEntityList != null) {
                if (temp._TSSEntryEntityList == null) return false;
                else if (!(this._TSSEntryEntityList.equals(temp._TSSEntryEntityList))) 
                    return false;
            }
            else if (temp._TSSEntryEntityList != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns a copy of the TSSEntryEntity items: callers iterate it and index it.
     */
    public java.util.List<com.pelvatra.basin.encoding.TSSEntryEntity> getTSSEntryEntity()
    {
        // Changing the returned ArrayList does not touch this object, but it holds the same item
        // objects, so setting an ID on one of them is visible here too.
        return new java.util.ArrayList<com.pelvatra.basin.encoding.TSSEntryEntity>(this._TSSEntryEntityList);
    } //-- java.util.List getTSSEntryEntity() 

    /**
     * Returns the live list of TSSEntryEntity items, not a copy.
     */
    public java.util.List<com.pelvatra.basin.encoding.TSSEntryEntity> getTSSEntryEntityAsReference()
    {
        return this._TSSEntryEntityList;
    } //-- java.util.List getTSSEntryEntityAsReference() 

    /**
     * Keeps the given list itself (no copy) as the TSSEntryEntity items (TSProxy.setList).
     */
    public void setTSSEntryEntityAsReference(final java.util.List<com.pelvatra.basin.encoding.TSSEntryEntity> TSSEntryEntityList)
    {
        // Passing null makes addTSSEntryEntity and getTSSEntryEntityCount throw
        // NullPointerException, so callers must pass a list.
        this._TSSEntryEntityList = TSSEntryEntityList;
    } //-- void setTSSEntryEntityAsReference(java.util.List) 

    public int getTSSEntryEntityCount()
    {
        // Counts whatever list currently backs the object, including one swapped in by reference.
        return this._TSSEntryEntityList.size();
    } //-- int getTSSEntryEntityCount() 

    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( out );
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch(java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( handler );
        m.setValidation(ValidationOverride.validate());
        m.marshal( this );
    } //-- void marshal(org.xml.sax.ContentHandler) 

    public static com.pelvatra.basin.encoding.TSSEntryEntityList unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSEntryEntityList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSEntryEntityList.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSEntryEntityList unmarshal(java.io.Reader) 

    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
