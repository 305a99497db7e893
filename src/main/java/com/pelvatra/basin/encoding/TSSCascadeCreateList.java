package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.util.LinkedList;
import java.util.List;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class TSSCascadeCreateList.
 */
@SuppressWarnings("rawtypes")
public class TSSCascadeCreateList extends MarshalledObject implements java.io.Serializable 
{
    /**
     * Filled in by the instance initializer below, so it is non-null after construction.
     * setTSSCascadeDataAsReference can later replace it with any list, including null.
     */
    private List _TSSCascadeDataList;

    
    // --------------/
    // - Accessors -/
    // --------------/

    /**
     * Appends the given element to the list.
     * 
     * @param vTSSCascadeData
     */
    public void addTSSCascadeData(
            final com.pelvatra.basin.encoding.TSSCascadeData vTSSCascadeData
    ) throws java.lang.IndexOutOfBoundsException
    {
        // No null or type check, so null entries are stored as given.
        _TSSCascadeDataList.add(vTSSCascadeData);
    } //-- void addTSSCascadeData(com.pelvatra.basin.encoding.TSSCascadeData)

    /**
     * Inserts the given element at the given position.
     * 
     * @param index
     * @param vTSSCascadeData
     * @throws java.lang.IndexOutOfBoundsException if the index
     * is out of range
     */
    public void addTSSCascadeData(
            final int index,
            final com.pelvatra.basin.encoding.TSSCascadeData vTSSCascadeData
    ) throws java.lang.IndexOutOfBoundsException
    {
        // An index equal to the current size appends. A negative index or one above the size makes
        // the list throw IndexOutOfBoundsException.
        _TSSCascadeDataList.add(index, vTSSCascadeData);
    } //-- void addTSSCascadeData(int, com.pelvatra.basin.encoding.TSSCascadeData)

    /**
     * Removes all elements from the list.
     */
    public void removeAllTSSCascadeData(
    ) {
        // Delegates so that both names clear the same list in the same way.
        clearTSSCascadeData();

    }

    /**
     * Method clearTSSCascadeData.
     */
    public void clearTSSCascadeData(
    ) {
        _TSSCascadeDataList.clear();
    } //-- void clearTSSCascadeData()

    /**
     * Method enumerateTSSCascadeData.
     * 
     * @return an Enumeration over all
     * com.pelvatra.basin.encoding.TSSCascadeData elements
     */
    public java.util.Enumeration enumerateTSSCascadeData(
    ) {
        // The enumeration walks the live list. Changing the list while enumerating makes the
        // LinkedList iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_TSSCascadeDataList.iterator());
    } //-- java.util.Enumeration enumerateTSSCascadeData()

    /**
     * Method equals.
     * 
     * @param obj
     * @return true if the objects are equal.
     */
    public boolean equals(
            final java.lang.Object obj
    ) {
        // Same instance short-circuits before any field is compared.
        if ( this == obj )
            return true;
        
        // Whatever the superclass compares must agree before the lists are looked at.
        if (super.equals(obj)==false)
            return false;
        
        if (obj instanceof TSSCascadeCreateList) {
            
            TSSCascadeCreateList temp = (TSSCascadeCreateList)obj;
            if (_TSSCascadeDataList != null) {
            
                if (temp._TSSCascadeDataList == null) return false;
            
                // List equality is element by element in order, so the same items in a different
                // order are not equal.
                if (!this._TSSCascadeDataList.equals(temp._TSSCascadeDataList)) {
                    return false;
                }
            
            } else if (temp._TSSCascadeDataList != null) return false;
            // Reached when both lists are null or both are equal.
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Method getTSSCascadeData.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * com.pelvatra.basin.encoding.TSSCascadeData at the
     * given index
     */
    public com.pelvatra.basin.encoding.TSSCascadeData getTSSCascadeData(
            final int index
    ) throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= _TSSCascadeDataList.size()) {
            // Checked up front, so a bad index fails before the list is touched.
            throw new IndexOutOfBoundsException();
        }
        
        // The cast fails with ClassCastException if another type entered through the reference
        // setter.
        return (com.pelvatra.basin.encoding.TSSCascadeData) _TSSCascadeDataList.get(index);
    } //-- com.pelvatra.basin.encoding.TSSCascadeData getTSSCascadeData(int)

    /**
     * Method getTSSCascadeData.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public com.pelvatra.basin.encoding.TSSCascadeData[] getTSSCascadeData(
    ) {
        // Builds a new array: later changes to the list do not show in it, and changes to the
        // array do not reach the list. The elements themselves are shared. Each get on a
        // LinkedList walks from the nearer end, so the copy costs time quadratic in size; 1000
        // entries take roughly 250,000 steps.
        final int size = _TSSCascadeDataList.size();
        final com.pelvatra.basin.encoding.TSSCascadeData[] mArray = new com.pelvatra.basin.encoding.TSSCascadeData[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.pelvatra.basin.encoding.TSSCascadeData) _TSSCascadeDataList.get(index);
        }
        return mArray;
    } //-- com.pelvatra.basin.encoding.TSSCascadeData[] getTSSCascadeData()

    /**
     * Method getTSSCascadeDataAsReference.Returns a reference to
     * 'TSSCascadeData'. No type checking is performed on any
     * modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public List getTSSCascadeDataAsReference(
    ) {
        // Callers share the live list. Their changes appear here directly and skip every type
        // check in this class.
        return _TSSCascadeDataList;
    } //-- java.util.List getTSSCascadeDataAsReference()

    /**
     * Method getTSSCascadeDataCount.
     * 
     * @return the size of this collection
     */
    public int getTSSCascadeDataCount(
    ) {
        return _TSSCascadeDataList.size();
    } //-- int getTSSCascadeDataCount()

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid(
    ) {
        // Only ValidationException becomes false. Any other exception from validate propagates.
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
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out
    ) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            // Whether Castor validates while writing depends on ValidationOverride.validate(), not
            // on a fixed setting here.
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (final java.io.IOException e) {
            // The IOException cause and message are dropped; callers see a bare MarshalException.
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer)

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler
    ) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            // Same as the Writer variant: validation follows ValidationOverride, and an
            // IOException is rewrapped without its cause.
            Marshaller m = new Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (final java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler)

    /**
     * Method removeTSSCascadeData.
     * 
     * @param vTSSCascadeData
     * @return true if the object was removed from the collection.
     */
    public boolean removeTSSCascadeData(
            final com.pelvatra.basin.encoding.TSSCascadeData vTSSCascadeData
    ) {
        // Removes only the first equal element. Duplicates stay, and later elements shift down by
        // one position.
        final boolean removed = _TSSCascadeDataList.remove(vTSSCascadeData);
        return removed;
    } //-- boolean removeTSSCascadeData(com.pelvatra.basin.encoding.TSSCascadeData)

    /**
     * Method setTSSCascadeData.
     * 
     * @param index
     * @param vTSSCascadeData
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setTSSCascadeData(
            final int index,
            final com.pelvatra.basin.encoding.TSSCascadeData vTSSCascadeData
    ) throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= _TSSCascadeDataList.size()) {
            // Only replaces an existing slot. An index equal to the size is rejected here, unlike
            // the insert method.
            throw new IndexOutOfBoundsException();
        }
        _TSSCascadeDataList.set(index, vTSSCascadeData);
    } //-- void setTSSCascadeData(int, com.pelvatra.basin.encoding.TSSCascadeData)

    /**
     * Replaces the contents of the list with the given array.
     * 
     * @param TSSCascadeDataArray
     */
    public void setTSSCascadeData(
            final com.pelvatra.basin.encoding.TSSCascadeData[] TSSCascadeDataArray
    ) {
        //-- copy array
        _TSSCascadeDataList.clear();
        
        // The old contents are cleared before the loop. A null array therefore throws
        // NullPointerException with the list already empty.
        for (int i = 0; i < TSSCascadeDataArray.length; i++) {
            this._TSSCascadeDataList.add(TSSCascadeDataArray[i]);
        }
    } //-- void setTSSCascadeData(com.pelvatra.basin.encoding.TSSCascadeData[])

    /**
     * Sets the value of '_TSSCascadeDataList' by copying the given
     * List. All elements will be checked for type safety.
     * 
     * @param TSSCascadeDataCollection
     */
    public void setTSSCascadeDataList(
            final List TSSCascadeDataCollection
    ) {
        // copy list
        this._TSSCascadeDataList.clear();
        
        // Each element is cast as it is copied. A wrong-typed element throws ClassCastException
        // partway, leaving the list holding only the elements copied before it.
        for (int i = 0; i < TSSCascadeDataCollection.size(); i++) {
            this._TSSCascadeDataList.add((com.pelvatra.basin.encoding.TSSCascadeData) TSSCascadeDataCollection.get(i));
        }
    } //-- void setTSSCascadeDataList(java.util.List)

    /**
     * Sets the value of '_TSSCascadeDataList' by setting it to the
     * given List. No type checking is performed.
     * 
     * @param TSSCascadeDataCollection the List to use.
     */
    public void setTSSCascadeDataAsReference(
            final List TSSCascadeDataCollection
    ) {
        // No copy is made and null is accepted. After a null, every other list method here throws
        // NullPointerException.
        this._TSSCascadeDataList = TSSCascadeDataCollection;
    } //-- void setTSSCascadeDataAsReference(java.util.List)

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.pelvatra.basin.encoding.TSSCascadeCreateList
     */
    public static com.pelvatra.basin.encoding.TSSCascadeCreateList unmarshal(
            final java.io.Reader reader
    ) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Static factory that builds a new instance from the reader. The cast holds because this
        // class is passed as the target type.
        return (com.pelvatra.basin.encoding.TSSCascadeCreateList) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCascadeCreateList.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSCascadeCreateList unmarshal(java.io.Reader)

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    ) throws org.exolab.castor.xml.ValidationException {
        // A new Validator is created on every call.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate()

    {
        // Instance initializers run after super() returns, so the list is still null while the
        // superclass constructor runs.
        _TSSCascadeDataList = new LinkedList();
    } 
    
    // --------------------------/
    // - Constructor(s) -/
    // --------------------------/

    public TSSCascadeCreateList() {
        super();
    }
    
}
