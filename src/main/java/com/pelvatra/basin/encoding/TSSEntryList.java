/*
 * Holds an ordered list of TSSEntry items plus one optional TSSRelatedEntities object, and moves
 * both to and from XML with Castor. The list starts empty and grows through addTSSEntry. It can be
 * read as an array copy, by index, as an Enumeration or as the live list, and it can be emptied or
 * replaced by reference. TSSEntryListDescriptor reads and writes this class through
 * getTSSEntryAsReference, addTSSEntry and the TSSRelatedEntities accessors, so those methods
 * decide what the XML holds.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

/**
 * A list of entries, with the entities related to them.
 * TSSEntryListDescriptor fixes its XML, so the list is read and written once.
 */
public class TSSEntryList extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{

    /**
     * Ordered TSSEntry items, empty at construction; setTSSEntryAsReference replaces the whole
     * list.
     */
    private java.util.List<com.pelvatra.basin.encoding.TSSEntry> _TSSEntryList;

    /**
     * Null until setTSSRelatedEntities runs; null is allowed, and in equals it matches only null.
     */
    private com.pelvatra.basin.encoding.TSSRelatedEntities _TSSRelatedEntities;


    public TSSEntryList()
    {
        super();
        this._TSSEntryList = new java.util.LinkedList<com.pelvatra.basin.encoding.TSSEntry>();
    } //-- com.pelvatra.basin.encoding.TSSEntryList()

    /**
     * Appends a TSSEntry.
     */
    public void addTSSEntry(final com.pelvatra.basin.encoding.TSSEntry vTSSEntry)
    throws java.lang.IndexOutOfBoundsException
    {
        // During unmarshalling the descriptor calls this once per TSSEntry element, so list order
        // follows document order.
        this._TSSEntryList.add(vTSSEntry);
    } //-- void addTSSEntry(com.pelvatra.basin.encoding.TSSEntry) 

    public java.util.Enumeration enumerateTSSEntry()
    {
        // The enumeration walks the live list, so adding or removing entries while it is in use
        // makes the LinkedList iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(this._TSSEntryList.iterator());
    } //-- java.util.Enumeration enumerateTSSEntry() 

    /**
     * Entries compare in order, and the related-entities object is compared with its own equals,
     * so both parts must agree for the objects to be equal.
     */
    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        if (super.equals(obj)==false) 
            return false;
        
        if (obj instanceof TSSEntryList) {
        
            TSSEntryList temp = (TSSEntryList)obj;
            if (this._TSSEntryList != null) {
                if (temp._TSSEntryList == null) return false;
                else if (!(this._TSSEntryList.equals(temp._TSSEntryList))) 
                    return false;
            }
            else if (temp._TSSEntryList != null)
                return false;
            if (this._TSSRelatedEntities != null) {
                if (temp._TSSRelatedEntities == null) return false;
                else if (!(this._TSSRelatedEntities.equals(temp._TSSRelatedEntities))) 
                    return false;
            }
            else if (temp._TSSRelatedEntities != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns a copy of the TSSEntry items as an array.
     */
    public com.pelvatra.basin.encoding.TSSEntry[] getTSSEntry()
    {
        // The array is sized to the list, so toArray fills it rather than allocating another;
        // changing the array does not reach the list.
        return this._TSSEntryList.toArray(new com.pelvatra.basin.encoding.TSSEntry[this._TSSEntryList.size()]);
    } //-- com.pelvatra.basin.encoding.TSSEntry[] getTSSEntry() 

    /**
     * Checks bounds itself, so the exception carries no message; with three entries the valid
     * indexes are 0 to 2, and index 3 throws. The lookup walks the linked list, so its cost grows
     * with the distance from the nearer end.
     */
    public com.pelvatra.basin.encoding.TSSEntry getTSSEntry(final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSEntryList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return this._TSSEntryList.get(index);
    } //-- com.pelvatra.basin.encoding.TSSEntry getTSSEntry(int) 

    /**
     * Returns the live list of TSSEntry items, not a copy.
     */
    public java.util.List<com.pelvatra.basin.encoding.TSSEntry> getTSSEntryAsReference()
    {
        // The descriptor iterates this list when marshalling, and callers who change it change
        // this object.
        return this._TSSEntryList;
    } //-- java.util.List getTSSEntryAsReference() 

    public int getTSSEntryCount()
    {
        return this._TSSEntryList.size();
    } //-- int getTSSEntryCount() 

    /**
     * Returns the value of field 'TSSRelatedEntities'.
     */
    public com.pelvatra.basin.encoding.TSSRelatedEntities getTSSRelatedEntities()
    {
        return this._TSSRelatedEntities;
    } //-- com.pelvatra.basin.encoding.TSSRelatedEntities getTSSRelatedEntities() 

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

    public void removeAllTSSEntry()
    {
        // Clears in place, so a list obtained from getTSSEntryAsReference or passed to
        // setTSSEntryAsReference is emptied too.
        this._TSSEntryList.clear();
    } //-- void removeAllTSSEntry() 

    /**
     * Sets the TSSEntry items to the given list itself, not a copy.
     */
    public void setTSSEntryAsReference(final java.util.List<com.pelvatra.basin.encoding.TSSEntry> TSSEntryCollection)
    {
        // Passing null makes addTSSEntry, the count and the entry getters throw
        // NullPointerException.
        this._TSSEntryList = TSSEntryCollection;
    } //-- void setTSSEntryAsReference(java.util.List) 

    /**
     * Sets the value of field 'TSSRelatedEntities'.
     */
    public void setTSSRelatedEntities(final com.pelvatra.basin.encoding.TSSRelatedEntities TSSRelatedEntities)
    {
        this._TSSRelatedEntities = TSSRelatedEntities;
    } //-- void setTSSRelatedEntities(com.pelvatra.basin.encoding.TSSRelatedEntities) 

    public static com.pelvatra.basin.encoding.TSSEntryList unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSEntryList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSEntryList.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSEntryList unmarshal(java.io.Reader) 

    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
