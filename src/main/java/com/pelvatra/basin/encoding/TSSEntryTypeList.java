/*
 * Keeps an ordered, growable list of TSSEntryType items for Castor XML conversion. The list is a
 * LinkedList made in the constructor. addTSSEntryType appends to it, getTSSEntryType reads by
 * position, and getTSSEntryTypeAsReference hands out the list object itself. While unmarshalling,
 * Castor appends one item per child element through addTSSEntryType. While marshalling, it reads
 * the whole list through getTSSEntryTypeAsReference. setTSSEntryTypeAsReference replaces the list
 * outright, so whatever list it is given becomes the state that every other method reads and
 * writes.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

/**
 * A list of entry types.
 * TSSEntryTypeListDescriptor fixes its XML, so the list is read and written once.
 */
public class TSSEntryTypeList extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{

    /**
     * Order is kept, so XML written from this list lists the children in insertion order.
     */
    private java.util.List<com.pelvatra.basin.encoding.TSSEntryType> _TSSEntryTypeList;


    public TSSEntryTypeList()
    {
        super();
        // The list exists as soon as the object does, so unmarshalling and add can append without
        // any setup call.
        this._TSSEntryTypeList = new java.util.LinkedList<com.pelvatra.basin.encoding.TSSEntryType>();
    } //-- com.pelvatra.basin.encoding.TSSEntryTypeList()

    /**
     * Appends a TSSEntryType.
     */
    public void addTSSEntryType(final com.pelvatra.basin.encoding.TSSEntryType vTSSEntryType)
    throws java.lang.IndexOutOfBoundsException
    {
        // Nulls and duplicates are accepted. LinkedList.add appends at the end and does not throw
        // IndexOutOfBoundsException despite the declaration.
        this._TSSEntryTypeList.add(vTSSEntryType);
    } //-- void addTSSEntryType(com.pelvatra.basin.encoding.TSSEntryType) 

    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        if (super.equals(obj)==false) 
            return false;
        
        if (obj instanceof TSSEntryTypeList) {
        
            TSSEntryTypeList temp = (TSSEntryTypeList)obj;
            // The list comparison goes item by item in order using TSSEntryType.equals, so [A, B]
            // and [B, A] are unequal.
            if (this._TSSEntryTypeList != null) {
                if (temp._TSSEntryTypeList == null) return false;
                else if (!(this._TSSEntryTypeList.equals(temp._TSSEntryTypeList))) 
                    return false;
            }
            else if (temp._TSSEntryTypeList != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    public com.pelvatra.basin.encoding.TSSEntryType getTSSEntryType(final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSEntryTypeList.size())) {
            // The exception carries no message giving the index.
            throw new IndexOutOfBoundsException();
        }
        
        // On a LinkedList this walks from one end, so cost grows with the index.
        return this._TSSEntryTypeList.get(index);
    } //-- com.pelvatra.basin.encoding.TSSEntryType getTSSEntryType(int) 

    /**
     * Returns the live list of TSSEntryType items, not a copy.
     */
    public java.util.List<com.pelvatra.basin.encoding.TSSEntryType> getTSSEntryTypeAsReference()
    {
        // Adding or removing items through the returned list changes what marshal writes next.
        return this._TSSEntryTypeList;
    } //-- java.util.List getTSSEntryTypeAsReference() 

    public int getTSSEntryTypeCount()
    {
        // If setTSSEntryTypeAsReference was given null, this and every other list access throw
        // NullPointerException.
        return this._TSSEntryTypeList.size();
    } //-- int getTSSEntryTypeCount() 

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

    /**
     * Sets the TSSEntryType items to the given list itself, not a copy.
     */
    public void setTSSEntryTypeAsReference(final java.util.List<com.pelvatra.basin.encoding.TSSEntryType> TSSEntryTypeCollection)
    {
        // From here on, addTSSEntryType appends to the caller's list, and changes made by either
        // side are seen by the other.
        this._TSSEntryTypeList = TSSEntryTypeCollection;
    } //-- void setTSSEntryTypeAsReference(java.util.List) 

    public static com.pelvatra.basin.encoding.TSSEntryTypeList unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The class argument makes Castor build a TSSEntryTypeList and fill it through its
        // descriptor.
        return (com.pelvatra.basin.encoding.TSSEntryTypeList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSEntryTypeList.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSEntryTypeList unmarshal(java.io.Reader) 

    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // The Validator applies the descriptor rules, including the per-field rules set on its
        // entries.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
