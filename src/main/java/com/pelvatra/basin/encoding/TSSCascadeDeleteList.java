package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * This class contains a list of 0-N TSSCascadeData classes.
 *            These classes are meant to be processed in the order
 *            they occur in this document.
 */
public class TSSCascadeDeleteList extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSCascadeDeleteList() {
        super();
        // A LinkedList keeps insertion order, which is the order the entries are meant to be
        // processed in.
        _TSSCascadeDataList = new java.util.LinkedList<TSSCascadeData>();
    } //-- com.pelvatra.basin.encoding.TSSCascadeDeleteList()


      //-----------/
     //- Methods -/
    //-----------/

    public void addTSSCascadeData(TSSCascadeData vTSSCascadeData)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end; null and duplicate entries are both kept.
        _TSSCascadeDataList.add(vTSSCascadeData);
    } //-- void addTSSCascadeData(TSSCascadeData) 

    /**
     * 
     * 
     * @param index
     * @param vTSSCascadeData
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTSSCascadeData(int index, TSSCascadeData vTSSCascadeData)
        throws java.lang.IndexOutOfBoundsException
    {
        // The index may range from 0 to the current size inclusive; size appends, and anything
        // outside that throws from List.add.
        _TSSCascadeDataList.add(index, vTSSCascadeData);
    } //-- void addTSSCascadeData(int, TSSCascadeData) 

    /**
     * Method removeAllTSSCascadeData
     */
    public void removeAllTSSCascadeData()
    {
        // Same effect as clearTSSCascadeData.
        this.clearTSSCascadeData();
    } //-- void removeAllTSSCascadeData() 

    /**
     * Method clearTSSCascadeData
     */
    public void clearTSSCascadeData()
    {
        _TSSCascadeDataList.clear();
    } //-- void clearTSSCascadeData() 

    /**
     * Method enumerateTSSCascadeData
     */
    public java.util.Enumeration enumerateTSSCascadeData()
    {
        // The enumeration walks the live list; changing the list before it finishes makes the next
        // step throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_TSSCascadeDataList.iterator());
    } //-- java.util.Enumeration enumerateTSSCascadeData() 

    public boolean equals(java.lang.Object obj)
    {
        if ( this == obj ) 
            return true;
        
        if ( false == super.equals(obj))
            return false;
        
        if ( obj instanceof TSSCascadeDeleteList ) 
        {
    
            TSSCascadeDeleteList temp = (TSSCascadeDeleteList)obj;
            // List.equals compares element by element in order, so the same entries in a different
            // order are unequal.
            if ( this._TSSCascadeDataList != null ) {
                if (temp._TSSCascadeDataList == null) return false;
                else if (!this._TSSCascadeDataList.equals(temp._TSSCascadeDataList)) 
                    return false;
            }
            else if ( temp._TSSCascadeDataList != null )
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public TSSCascadeData getTSSCascadeData(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _TSSCascadeDataList.size())) {
            // Checked up front so a bad index always gives a plain IndexOutOfBoundsException,
            // whatever List is installed.
            throw new IndexOutOfBoundsException();
        }
        
        // The cast is needed because the field is a raw List; a list set by reference can hold
        // other types and fail here.
        return (TSSCascadeData) _TSSCascadeDataList.get(index);
    } //-- TSSCascadeData getTSSCascadeData(int) 

    /**
     * Method getTSSCascadeData
     */
    public TSSCascadeData[] getTSSCascadeData()
    {
        // Returns a new array, zero-length when the list is empty; the array is detached, but its
        // elements are the same objects held in the list.
        int size = _TSSCascadeDataList.size();
        TSSCascadeData[] mArray = new TSSCascadeData[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (TSSCascadeData) _TSSCascadeDataList.get(index);
        }
        return mArray;
    } //-- TSSCascadeData[] getTSSCascadeData() 

    /**
     * Method getTSSCascadeDataAsReference
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List getTSSCascadeDataAsReference()
    {
        // Callers get the live list, so changes they make bypass the typed add and set methods.
        return _TSSCascadeDataList;
    } //-- java.util.List getTSSCascadeDataAsReference() 

    /**
     * Method getTSSCascadeDataCount
     */
    public int getTSSCascadeDataCount()
    {
        return _TSSCascadeDataList.size();
    } //-- int getTSSCascadeDataCount() 

    /**
     * Method isValid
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

    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try { 
            Marshaller m = new Marshaller( out );
            m.setValidation(ValidationOverride.validate());
            
            m.marshal( this );
        } catch ( java.io.IOException e) { 
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try { 
            Marshaller m = new Marshaller( handler );
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch ( java.io.IOException e) { 
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    public boolean removeTSSCascadeData(TSSCascadeData vTSSCascadeData)
    {
        // Removes only the first entry equal by TSSCascadeData.equals; returns false if none
        // matched.
        boolean removed = _TSSCascadeDataList.remove(vTSSCascadeData);
        return removed;
    } //-- boolean removeTSSCascadeData(TSSCascadeData) 

    /**
     * 
     * 
     * @param index
     * @param vTSSCascadeData
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setTSSCascadeData(int index, TSSCascadeData vTSSCascadeData)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _TSSCascadeDataList.size())) {
            // Unlike insertion, replacing requires an index below size; an index equal to size is
            // rejected.
            throw new IndexOutOfBoundsException();
        }
        _TSSCascadeDataList.set(index, vTSSCascadeData);
    } //-- void setTSSCascadeData(int, TSSCascadeData) 

    public void setTSSCascadeData(TSSCascadeData[] TSSCascadeDataArray)
    {
        //-- copy array
        _TSSCascadeDataList.clear();
        // The list is cleared before this loop, so a null array throws NullPointerException with
        // the list already empty.
        for (int i = 0; i < TSSCascadeDataArray.length; i++) {
            _TSSCascadeDataList.add(TSSCascadeDataArray[i]);
        }
    } //-- void setTSSCascadeData(TSSCascadeData[]) 

    public void setTSSCascadeDataList(java.util.List TSSCascadeDataCollection)
    {
        _TSSCascadeDataList.clear();
        // Clearing comes first, so passing this object's own backing list empties it; a
        // non-TSSCascadeData element throws ClassCastException and leaves the list partly filled.
        for (int i = 0; i < TSSCascadeDataCollection.size(); i++) {
            _TSSCascadeDataList.add((TSSCascadeData)TSSCascadeDataCollection.get(i));
        }
    } //-- void setTSSCascadeDataList(java.util.List) 

    /**
     * Sets the backing java.util.List for this content list.
     * 
     * @param TSSCascadeDataCollection
     */
    public void setTSSCascadeDataAsReference(java.util.List TSSCascadeDataCollection)
    {
        // The list is kept without copying, so later changes on either side show in both.
        _TSSCascadeDataList = TSSCascadeDataCollection;
    } //-- void setTSSCascadeDataAsReference(java.util.List) 

    public static com.pelvatra.basin.encoding.TSSCascadeDeleteList unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSCascadeDeleteList) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCascadeDeleteList.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSCascadeDeleteList unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     * @throws ValidationException if this object is an invalid
     * instance according to the schema.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        // The element list has minOccurs 0, so an empty list does not fail validation on its
        // count.
        validator.validate(this);
    } //-- void validate() 

    private java.util.List _TSSCascadeDataList;
}
