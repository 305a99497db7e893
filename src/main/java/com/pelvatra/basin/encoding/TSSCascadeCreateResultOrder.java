package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import java.util.LinkedList;

/**
 * Class TSSCascadeCreateResultOrder.
 */
@SuppressWarnings("rawtypes")
public class TSSCascadeCreateResultOrder extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable 
{

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * This represents the order that the elements of the cascade
     * list should be returned in the result.
     */
    private java.util.List _orderedCascadeElementNameList;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSCascadeCreateResultOrder() {
        // The list is created here rather than in an initializer, so it is still null while the
        // superclass constructor runs.
        super();
        // LinkedList keeps insertion order, which is the result order this class carries.
        this._orderedCascadeElementNameList = new LinkedList();
    } //-- com.pelvatra.basin.encoding.TSSCascadeCreateResultOrder()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Appends the given name to the list.
     * 
     * @param vOrderedCascadeElementName
     */
    public void addOrderedCascadeElementName(
            final java.lang.String vOrderedCascadeElementName)
            throws java.lang.IndexOutOfBoundsException
    {
        // Duplicates and nulls are accepted. The list is a sequence, not a set.
        this._orderedCascadeElementNameList.add(vOrderedCascadeElementName);
    } //-- void addOrderedCascadeElementName(java.lang.String) 

    /**
     * Inserts the given name at the given position.
     * 
     * @param index
     * @param vOrderedCascadeElementName
     * @throws java.lang.IndexOutOfBoundsException if the index
     * is out of range
     */
    public void addOrderedCascadeElementName(
            final int index,
            final java.lang.String vOrderedCascadeElementName)
            throws java.lang.IndexOutOfBoundsException
    {
        // An index equal to the current size appends. A negative index or one above the size
        // throws IndexOutOfBoundsException.
        this._orderedCascadeElementNameList.add(index, vOrderedCascadeElementName);
    } //-- void addOrderedCascadeElementName(int, java.lang.String) 

    /**
     * Removes all names from the list.
     */
    public void removeAllOrderedCascadeElementName(
    ) {
        // Delegates so that both names clear the same list in the same way.
        this.clearOrderedCascadeElementName();
    }

    /**
     * Method clearOrderedCascadeElementName.
     */
    public void clearOrderedCascadeElementName(
    ) {
        this._orderedCascadeElementNameList.clear();
    } //-- void clearOrderedCascadeElementName() 

    /**
     * Method enumerateOrderedCascadeElementName.
     * 
     * @return an Enumeration over all java.lang.String elements
     */
    public java.util.Enumeration enumerateOrderedCascadeElementName(
    ) {
        // The enumeration walks the live list. Changing the list while enumerating makes the
        // LinkedList iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(this._orderedCascadeElementNameList.iterator());
    } //-- java.util.Enumeration enumerateOrderedCascadeElementName() 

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
            return true
        ;
    
        // Whatever the superclass compares must agree before the names are looked at.
        if (super.equals(obj)==false)
            return false
        ;
    
        if (obj instanceof TSSCascadeCreateResultOrder) {
    
            TSSCascadeCreateResultOrder temp = (TSSCascadeCreateResultOrder)obj;
            if (this._orderedCascadeElementNameList != null) {
    
                if (temp._orderedCascadeElementNameList == null) return false
                ;
    
                // Order-sensitive: a list of "a", "b" does not equal a list of "b", "a". Two
                // result orders with the same names in a different sequence are unequal.
                if (!this._orderedCascadeElementNameList.equals(temp._orderedCascadeElementNameList)) {
                    return false;
                }
    
            }
            else if (temp._orderedCascadeElementNameList != null) return false
            ;
    
            // Reached when both lists are null or both hold equal names in the same order.
            return true
                ;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Method getOrderedCascadeElementName.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the java.lang.String at the given index
     */
    public java.lang.String getOrderedCascadeElementName(
            final int index)
            throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._orderedCascadeElementNameList.size())) {
            // Checked up front, so a bad index fails before the list is touched.
            throw new IndexOutOfBoundsException();
        }
    
        // The cast fails with ClassCastException if a non-String entered through the reference
        // setter.
        return (java.lang.String) _orderedCascadeElementNameList.get(index);
    } //-- java.lang.String getOrderedCascadeElementName(int) 

    /**
     * Method getOrderedCascadeElementName.Returns the contents of
     * the collection in an Array.
     * 
     * @return this collection as an Array
     */
    public java.lang.String[] getOrderedCascadeElementName(
    ) {
        // Builds a new array that does not track later list changes. Each LinkedList get walks
        // from the nearer end, so the copy costs time quadratic in size; 1000 names take roughly
        // 250,000 steps.
        final java.lang.String[] mArray = new java.lang.String[this._orderedCascadeElementNameList.size()];
        for (int index = 0; index < mArray.length; index++) {
            mArray[index] = (java.lang.String) this._orderedCascadeElementNameList.get(index);
        }
        return mArray;
    } //-- java.lang.String[] getOrderedCascadeElementName() 

    /**
     * Method getOrderedCascadeElementNameAsReference.Returns a
     * reference to 'orderedCascadeElementName'. No type checking
     * is performed on any modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List getOrderedCascadeElementNameAsReference(
    ) {
        // Callers share the live list. Their changes alter the result order here directly, with no
        // type check.
        return this._orderedCascadeElementNameList;
    } //-- java.util.List getOrderedCascadeElementNameAsReference() 

    /**
     * Method getOrderedCascadeElementNameCount.
     * 
     * @return the size of this collection
     */
    public int getOrderedCascadeElementNameCount(
    ) {
        return this._orderedCascadeElementNameList.size();
    } //-- int getOrderedCascadeElementNameCount() 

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
            this.validate();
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
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            // Whether Castor validates while writing depends on ValidationOverride.validate().
            final org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException cause is dropped; callers see a bare MarshalException.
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
            final org.xml.sax.ContentHandler handler)
            throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            // Same as the Writer variant: validation follows ValidationOverride, and an
            // IOException is rewrapped without its cause.
            final org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeOrderedCascadeElementName.
     * 
     * @param vOrderedCascadeElementName
     * @return true if the object was removed from the collection.
     */
    public boolean removeOrderedCascadeElementName(
            final java.lang.String vOrderedCascadeElementName)
    {
        // Removes only the first equal name. Every later name moves one place earlier in the
        // result order.
        boolean removed = _orderedCascadeElementNameList.remove(vOrderedCascadeElementName);
        return removed;
    } //-- boolean removeOrderedCascadeElementName(java.lang.String) 

    /**
     * Method setOrderedCascadeElementName.
     * 
     * @param index
     * @param vOrderedCascadeElementName
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setOrderedCascadeElementName(
            final int index,
            final java.lang.String vOrderedCascadeElementName)
            throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._orderedCascadeElementNameList.size())) {
            // Only replaces an existing slot. An index equal to the size is rejected here, unlike
            // the insert method.
            throw new IndexOutOfBoundsException();
        }
        this._orderedCascadeElementNameList.set(index, vOrderedCascadeElementName);
    } //-- void setOrderedCascadeElementName(int, java.lang.String) 

    /**
     * Replaces the contents of the list with the given array.
     * 
     * @param orderedCascadeElementNameArray
     */
    public void setOrderedCascadeElementName(
            final java.lang.String[] orderedCascadeElementNameArray) {
        //-- copy array
        _orderedCascadeElementNameList.clear();
    
        // The old order is cleared before the loop. A null array therefore throws
        // NullPointerException with the list already empty.
        for (int i = 0; i < orderedCascadeElementNameArray.length; i++) {
            this._orderedCascadeElementNameList.add(orderedCascadeElementNameArray[i]);
        }
    } //-- void setOrderedCascadeElementName(java.lang.String[]) 

    /**
     * Sets the value of '_orderedCascadeElementNameList' by
     * copying the given List. All elements will be checked for
     * type safety.
     * 
     * @param orderedCascadeElementNameCollection
     */
    public void setOrderedCascadeElementNameList(
            final java.util.List orderedCascadeElementNameCollection) {
        // copy list
        this._orderedCascadeElementNameList.clear();
    
        // Each element is cast as it is copied. A non-String throws ClassCastException partway,
        // leaving only the names copied before it.
        for (int i = 0; i < orderedCascadeElementNameCollection.size(); i++) {
            this._orderedCascadeElementNameList.add((java.lang.String) orderedCascadeElementNameCollection.get(i));
        }
    } //-- void setOrderedCascadeElementNameList(java.util.List) 

    /**
     * Sets the value of '_orderedCascadeElementNameList' by
     * setting it to the given List. No type checking is
     * performed.
     * 
     * @param orderedCascadeElementNameCollection the List to
     * use.
     */
    public void setOrderedCascadeElementNameAsReference(
            final java.util.List orderedCascadeElementNameCollection) {
        // No copy is made and null is accepted. After a null, every other list method here throws
        // NullPointerException.
        this._orderedCascadeElementNameList = orderedCascadeElementNameCollection;
    } //-- void setOrderedCascadeElementNameAsReference(java.util.List) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.pelvatra.basin.encoding.TSSCascadeCreateResultOrder
     */
    public static com.pelvatra.basin.encoding.TSSCascadeCreateResultOrder unmarshal(
            final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Static factory that builds a new instance from the reader. The cast holds because this
        // class is passed as the target type.
        return (com.pelvatra.basin.encoding.TSSCascadeCreateResultOrder) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCascadeCreateResultOrder.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSCascadeCreateResultOrder unmarshal(java.io.Reader) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
            throws org.exolab.castor.xml.ValidationException {
        // A new Validator is created on every call.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
