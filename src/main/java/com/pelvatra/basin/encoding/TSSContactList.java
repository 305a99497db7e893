package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * Class TSSContactList.
 */
public class TSSContactList extends MarshalledObject implements Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private long _creationDate;

    /**
     * keeps track of state for field: _creationDate
     */
    private boolean _has_creationDate;

    /**
     * Starts empty rather than null. Insertion order is the order used by equals and by the
     * descriptor when writing TSSContact elements.
     */
    private List _TSSContactList = new LinkedList();


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSContactList() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void addTSSContact(
            final TSSContact vTSSContact)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Duplicate and null contacts are kept.
        _TSSContactList.add(vTSSContact);
    } //-- void addTSSContact(TSSContact) 

    public void addTSSContact(
            final int index, 
            final TSSContact vTSSContact)
    throws java.lang.IndexOutOfBoundsException {
        // index may range from 0 to the count; anything else throws from the list.
        _TSSContactList.add(index, vTSSContact);
    } //-- void addTSSContact(int, TSSContact) 

    public void removeAllTSSContact(
    ) {
        this.clearTSSContact();
    } //-- void removeAllTSSContact() 

    public void clearTSSContact(
    ) {
        _TSSContactList.clear();
    } //-- void clearTSSContact() 

    public void deleteCreationDate(
    ) {
        // Drops only the presence flag. getCreationDate still returns the old value, but the
        // descriptor then writes no CreationDate attribute.
        this._has_creationDate= false;
    } //-- void deleteCreationDate() 

    public java.util.Enumeration enumerateTSSContact(
    ) {
        return new IteratorEnumeration(_TSSContactList.iterator());
    } //-- java.util.Enumeration enumerateTSSContact() 

    /**
     * Method equals.
     * 
     * @param obj
     * @return true if the objects are equal.
     */
    @Override
    public boolean equals(
            final Object obj) {
        if ( this == obj )
            return true;
        
        // Both the superclass check and the fields below must agree.
        if (super.equals(obj)==false)
            return false;
        
        if (obj instanceof TSSContactList) {
        
            TSSContactList temp = (TSSContactList)obj;
            // Value and flag are compared separately, so an unset 0 differs from a set 0.
            if (this._creationDate != temp._creationDate)
                return false;
            if (this._has_creationDate != temp._has_creationDate)
                return false;
            // List.equals applies TSSContact.equals pairwise in order, so reordered contacts
            // compare unequal.
            if (this._TSSContactList != null) {
                if (temp._TSSContactList == null) return false;
                else if (!(this._TSSContactList.equals(temp._TSSContactList))) 
                    return false;
            }
            else if (temp._TSSContactList != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'creationDate'.
     * 
     * @return the value of field 'creationDate'.
     */
    public long getCreationDate(
    ) {
        return this._creationDate;
    } //-- long getCreationDate() 

    public TSSContact getTSSContact(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= _TSSContactList.size()) {
            // Valid indexes run from 0 to count minus one, so an empty list rejects all.
            throw new IndexOutOfBoundsException();
        }
        
        // The cast throws ClassCastException if something else entered through the reference
        // accessors.
        return (TSSContact) _TSSContactList.get(index);
    } //-- TSSContact getTSSContact(int) 

    /**
     * Method getTSSContact.Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public TSSContact[] getTSSContact(
    ) {
        // Builds a fresh array on every call, and the descriptor calls this for each marshal. An
        // empty list gives a zero-length array.
        int size = _TSSContactList.size();
        TSSContact[] mArray = new TSSContact[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (TSSContact) _TSSContactList.get(index);
        }
        return mArray;
    } //-- TSSContact[] getTSSContact() 

    /**
     * Method getTSSContactAsReference.Returns a reference to
     * 'TSSContactList'. No type checking is performed on any
     * modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public List<TSSContact> getTSSContactAsReference(
    ) {
        // Returns the live list; changes through it are not type checked.
        return _TSSContactList;
    } //-- List getTSSContactAsReference() 

    /**
     * Method getTSSContactCount.
     * 
     * @return the size of this collection
     */
    public int getTSSContactCount(
    ) {
        return _TSSContactList.size();
    } //-- int getTSSContactCount() 

    /**
     * Method hasCreationDate.
     * 
     * @return true if CreationDate has been set
     */
    public boolean hasCreationDate(
    ) {
        return this._has_creationDate;
    } //-- boolean hasCreationDate() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     */
    @Override
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

        try {
        	org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
          	// ValidationOverride decides whether marshalling validates.
          	m.setValidation(ValidationOverride.validate());

            m.marshal(this);
        } catch (IOException ex) {
            // The IOException is replaced by a MarshalException without its cause.
            throw new org.exolab.castor.xml.MarshalException();
        }
    	
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

        try {
        	org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
          	m.setValidation(ValidationOverride.validate());

            m.marshal(this);
        } catch (IOException ex) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    	
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeTSSContact.
     * 
     * @param vTSSContact
     * @return true if the object was removed from the collection.
     */
    public boolean removeTSSContact(
            final TSSContact vTSSContact) {
        // Removes the first contact that TSSContact.equals matches, which need not be the same
        // instance.
        boolean removed = _TSSContactList.remove(vTSSContact);
        return removed;
    } //-- boolean removeTSSContact(TSSContact) 

    /**
     * Sets the value of field 'creationDate'.
     * 
     * @param creationDate the value of field 'creationDate'.
     */
    public void setCreationDate(
            final long creationDate) {
        this._creationDate = creationDate;
        // Marks the date present, so a creation date of 0 is still written.
        this._has_creationDate = true;
    } //-- void setCreationDate(long) 

    public void setTSSContact(
            final int index, 
            final TSSContact vTSSContact)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= _TSSContactList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _TSSContactList.set(index, vTSSContact);
    } //-- void setTSSContact(int, TSSContact) 

    public void setTSSContact(
            final TSSContact[] TSSContactArray) {
        //-- copy array
        _TSSContactList.clear();
        
        // Clearing comes first, so a null array throws after the old contacts are already removed.
        for (int i = 0; i < TSSContactArray.length; i++) {
                _TSSContactList.add(TSSContactArray[i]);
        }
    } //-- void setTSSContact(TSSContact[]) 

    /**
     * Sets the value of 'TSSContactList' by copying the given
     * List. All elements will be checked for type safety.
     * 
     * @param TSSContactCollection List to copy.
     */
    public void setTSSContactList(
            final List TSSContactCollection) {
        // copy list
        _TSSContactList.clear();
        
        for (int i = 0; i < TSSContactCollection.size(); i++) {
                // A non-TSSContact element throws ClassCastException partway, leaving only the
                // earlier elements.
                _TSSContactList.add((TSSContact)TSSContactCollection.get(i));
        }
    } //-- void setTSSContactList(List) 

    /**
     * Sets the value of 'TSSContactList' by setting it to the
     * given List. No type checking is performed.
     * 
     * @param TSSContactCollection the List to set.
     */
    public void setTSSContactAsReference(
            final List TSSContactCollection) {
        // The caller's list is used directly, so later changes on either side are shared.
        _TSSContactList = TSSContactCollection;
    } //-- void setTSSContactAsReference(List) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSContactList
     */
    public static com.pelvatra.basin.encoding.TSSContactList unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.pelvatra.basin.encoding.TSSContactList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSContactList.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSContactList unmarshal(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
