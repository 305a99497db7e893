package com.pelvatra.xml.dataload;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

//---------------------------------/
//- Class/Interface Declaration   -/
//---------------------------------/

public class DLCalendarEventTypeList extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _DLCalendarEventTypeList
     */
    private java.util.ArrayList _DLCalendarEventTypeList;

    //----------------/
    //- Constructors -/
    //----------------/

    public DLCalendarEventTypeList() {
        super();
        // The list stays non-null from here on unless setDLCalendarEventTypeAsReference is handed
        // null.
        _DLCalendarEventTypeList = new ArrayList();
    }

    //-----------/
    //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vDLCalendarEventType
     */
    public void addDLCalendarEventType(
            final DLCalendarEventType vDLCalendarEventType)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end; ArrayList accepts null, so null entries are kept and counted.
        _DLCalendarEventTypeList.add(vDLCalendarEventType);
    } //-- void addDLCalendarEventType(DLCalendarEventType) 

    /**
     * 
     * 
     * @param index
     * @param vDLCalendarEventType
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addDLCalendarEventType(
            final int index,
            final DLCalendarEventType vDLCalendarEventType)
    throws java.lang.IndexOutOfBoundsException {
        // index may equal the current size to append; beyond that, or below zero, ArrayList throws
        // IndexOutOfBoundsException.
        _DLCalendarEventTypeList.add(index, vDLCalendarEventType);
    } //-- void addDLCalendarEventType(int, DLCalendarEventType) 

    /**
     * Method clearDLCalendarEventType.
     */
    public void clearDLCalendarEventType(
    ) {
        _DLCalendarEventTypeList.clear();
    } //-- void clearDLCalendarEventType() 

    /**
     * Method enumerateDLCalendarEventType.
     * 
     * @return an Enumeration over all
     * DLCalendarEventType elements
     */
    public java.util.Enumeration enumerateDLCalendarEventType(
    ) {
        // Wraps a live iterator: changing the list while enumerating makes the ArrayList iterator
        // throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_DLCalendarEventTypeList.iterator());
    } //-- java.util.Enumeration enumerateDLCalendarEventType() 

    /**
     * Method equals.
     * 
     * @param obj
     * @return true if the objects are equal.
     */
    @Override
    public boolean equals(
            final java.lang.Object obj){
        if (this == obj) {
            return true;
        }
        if (super.equals(obj)==false) {
            return false;
        }

        if ( obj instanceof DLCalendarEventTypeList) {

            DLCalendarEventTypeList temp = (DLCalendarEventTypeList)obj;
            // A null list arises only through setDLCalendarEventTypeAsReference; two null lists
            // count as equal.
            if (this._DLCalendarEventTypeList != null) {
                if (temp._DLCalendarEventTypeList == null) {
                    return false;
                }
                // ArrayList.equals compares size, then each element in order with
                // DLCalendarEventType.equals.
                if (!(this._DLCalendarEventTypeList.equals(temp._DLCalendarEventTypeList))) {
                    return false;
                }
            } else if (temp._DLCalendarEventTypeList != null) {
                return false;
            }
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Method getDLCalendarEventType.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the DLCalendarEventType at the given
     * index
     */
    public DLCalendarEventType getDLCalendarEventType(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // Checked here so negative and too-large indexes both give the same plain exception.
        if ((index < 0) || (index >= _DLCalendarEventTypeList.size())) {
            throw new IndexOutOfBoundsException();
        }

        // The cast throws ClassCastException if another type was put in through the reference
        // methods.
        return (DLCalendarEventType) _DLCalendarEventTypeList.get(index);
    } //-- DLCalendarEventType getDLCalendarEventType(int) 

    /**
     * Method getDLCalendarEventType.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public DLCalendarEventType[] getDLCalendarEventType(
    ) {
        int size = _DLCalendarEventTypeList.size();
        // A new array each call: changing it leaves the list alone, but the elements are the same
        // objects.
        DLCalendarEventType[] mArray = new DLCalendarEventType[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (DLCalendarEventType) _DLCalendarEventTypeList.get(index);
        }
        return mArray;
    } //-- DLCalendarEventType[] getDLCalendarEventType() 

    /**
     * Returns a reference to '_DLCalendarEventTypeList'. No type
     * checking is performed on any modifications to the
     * Collection.
     * 
     * @return a reference to the ArrayList backing this class
     */
    public java.util.ArrayList getDLCalendarEventTypeAsReference(
    ) {
        // The live, raw list: anything added through it lands directly in this object, of any
        // type, unchecked.
        return _DLCalendarEventTypeList;
    } //-- java.util.ArrayList getDLCalendarEventTypeAsReference() 

    /**
     * Method getDLCalendarEventTypeCount.
     * 
     * @return the size of this collection
     */
    public int getDLCalendarEventTypeCount(
    ) {
        return _DLCalendarEventTypeList.size();
    } //-- int getDLCalendarEventTypeCount() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid(
    ) {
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
     */
    @Override
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeDLCalendarEventType.
     * 
     * @param vDLCalendarEventType
     * @return true if the object was removed from the collection.
     */
    public boolean removeDLCalendarEventType(
            final DLCalendarEventType vDLCalendarEventType) {
        // Removes only the first element that equals the argument; returns false if none does.
        boolean removed = _DLCalendarEventTypeList.remove(vDLCalendarEventType);
        return removed;
    } //-- boolean removeDLCalendarEventType(DLCalendarEventType) 

    /**
     * 
     * 
     * @param index
     * @param vDLCalendarEventType
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setDLCalendarEventType(
            final int index,
            final DLCalendarEventType vDLCalendarEventType)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index >= _DLCalendarEventTypeList.size())) {
            // Unlike add, set cannot extend the list, so index == size is rejected too.
            throw new IndexOutOfBoundsException();
        }

        _DLCalendarEventTypeList.set(index, vDLCalendarEventType);
    } //-- void setDLCalendarEventType(int, DLCalendarEventType) 

    /**
     * 
     * 
     * @param DLCalendarEventTypeArray
     */
    public void setDLCalendarEventType(
            final DLCalendarEventType[] DLCalendarEventTypeArray) {
        //-- copy array
        _DLCalendarEventTypeList.clear();

        // The list is emptied before the copy, so a null array leaves it empty and then throws
        // NullPointerException.
        for (int i = 0; i < DLCalendarEventTypeArray.length; i++) {
                _DLCalendarEventTypeList.add(DLCalendarEventTypeArray[i]);
        }
    } //-- void setDLCalendarEventType(DLCalendarEventType[]) 

    /**
     * Sets the value of '_DLCalendarEventTypeList' by copying the
     * given ArrayList.
     * 
     * @param DLCalendarEventTypeCollection the ArrayList to copy.
     */
    public void setDLCalendarEventType(
            final java.util.ArrayList DLCalendarEventTypeCollection) {
        //-- copy collection
        _DLCalendarEventTypeList.clear();

        for (int i = 0; i < DLCalendarEventTypeCollection.size(); i++) {
            // Passing this object's own reference list copies nothing, since clear already emptied
            // it; a wrong-typed element throws ClassCastException after the earlier ones were
            // added.
            _DLCalendarEventTypeList.add((DLCalendarEventType)DLCalendarEventTypeCollection.get(i));
    	}
    } //-- void setDLCalendarEventType(java.util.ArrayList) 

    /**
     * Sets the value of '_DLCalendarEventTypeList' by setting it
     * to the given ArrayList. No type checking is performed.
     * 
     * @param DLCalendarEventTypeCollection the ArrayList to set.
     */
    public void setDLCalendarEventTypeAsReference(
            final java.util.ArrayList DLCalendarEventTypeCollection) {
        // Shares the caller's list, so later changes on either side show in both; null makes the
        // other methods throw NullPointerException.
        _DLCalendarEventTypeList = DLCalendarEventTypeCollection;
    } //-- void setDLCalendarEventTypeAsReference(java.util.ArrayList) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.pelvatra.xml.dataload.DLCalendarEventTypeList
     */
    public static com.pelvatra.xml.dataload.DLCalendarEventTypeList unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new list from the XML, adding one element per child through the
        // descriptor's handler.
        return (com.pelvatra.xml.dataload.DLCalendarEventTypeList) Unmarshaller.unmarshal(com.pelvatra.xml.dataload.DLCalendarEventTypeList.class, reader);
    } //-- com.pelvatra.xml.dataload.DLCalendarEventTypeList unmarshal(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // Runs Castor's Validator against the descriptor, which allows zero elements.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
