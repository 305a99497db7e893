/*
 * Holds an ordered, changeable list of TSSCascadeTranslation items and moves it to and from XML
 * through Castor. Items come in through the add and set methods, or through the descriptor's
 * handler during unmarshal, which appends one item per element read. Marshalling reads them back
 * through the array getter. The constructor creates the list as an empty LinkedList, and it is the
 * only state the class keeps. The AsReference pair hands out or replaces that list itself, so
 * changes made to it from outside show up here. validate and isValid run Castor's Validator, while
 * marshal leaves it to ValidationOverride whether the Marshaller validates.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TSSCascadeTranslationList.
 */
public class TSSCascadeTranslationList extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _TSSCascadeTranslationList
     */
    private java.util.List _TSSCascadeTranslationList;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSCascadeTranslationList() 
     {
        super();
        // Starting with an empty list rather than null lets add, count and the getters work on a
        // new object; only setTSSCascadeTranslationAsReference can put null here later.
        _TSSCascadeTranslationList = new java.util.LinkedList();
    } //-- com.pelvatra.basin.encoding.TSSCascadeTranslationList()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addTSSCascadeTranslation
     * 
     * @param vTSSCascadeTranslation
     */
    public void addTSSCascadeTranslation(com.pelvatra.basin.encoding.TSSCascadeTranslation vTSSCascadeTranslation)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end, and the LinkedList accepts duplicates and null. The descriptor's
        // setValue calls this once per element during unmarshal, so the list order follows the
        // document order.
        _TSSCascadeTranslationList.add(vTSSCascadeTranslation);
    } //-- void addTSSCascadeTranslation(com.pelvatra.basin.encoding.TSSCascadeTranslation) 

    /**
     * Method addTSSCascadeTranslation
     * 
     * @param index
     * @param vTSSCascadeTranslation
     */
    public void addTSSCascadeTranslation(int index, com.pelvatra.basin.encoding.TSSCascadeTranslation vTSSCascadeTranslation)
        throws java.lang.IndexOutOfBoundsException
    {
        // Inserts before the item now at index and shifts later items right; an index equal to the
        // count appends. With 2 items, index 2 appends and index 3 makes the list throw
        // IndexOutOfBoundsException.
        _TSSCascadeTranslationList.add(index, vTSSCascadeTranslation);
    } //-- void addTSSCascadeTranslation(int, com.pelvatra.basin.encoding.TSSCascadeTranslation) 

    /**
     * Method removeAllTSSCascadeTranslation
     */
    public void removeAllTSSCascadeTranslation()
    {
        // Delegates, so both names share one clearing path.
        this.clearTSSCascadeTranslation();
    } //-- void removeAllTSSCascadeTranslation() 

    /**
     * Method clearTSSCascadeTranslation
     */
    public void clearTSSCascadeTranslation()
    {
        // Empties the list in place, so a list obtained from the AsReference getter is emptied as
        // well.
        _TSSCascadeTranslationList.clear();
    } //-- void clearTSSCascadeTranslation() 

    /**
     * Method enumerateTSSCascadeTranslation
     */
    public java.util.Enumeration enumerateTSSCascadeTranslation()
    {
        // Wraps a live iterator; changing the list while the enumeration is in use can make the
        // LinkedList iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_TSSCascadeTranslationList.iterator());
    } //-- java.util.Enumeration enumerateTSSCascadeTranslation() 

    /**
     * Method equals
     * 
     * @param obj
     */
    public boolean equals(java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        // The superclass's equality must hold before the lists are compared.
        if (super.equals(obj) == false)
            return false;
        
        if (obj instanceof TSSCascadeTranslationList) {
        
            TSSCascadeTranslationList temp = (TSSCascadeTranslationList)obj;
            // Two null lists count as equal; otherwise both lists must be non-null and List.equals
            // must hold, which needs the same size and equal items in the same order, so [a, b]
            // and [b, a] differ.
            if (this._TSSCascadeTranslationList != null) {
                if (temp._TSSCascadeTranslationList == null) return false;
                else if (!this._TSSCascadeTranslationList.equals(temp._TSSCascadeTranslationList))
                    return false;
            }
            else if (temp._TSSCascadeTranslationList != null)
                return false;
            return true;
        }
        // An object of any other type is unequal, even when the superclass check passed.
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Method getTSSCascadeTranslation
     * 
     * @param index
     */
    public com.pelvatra.basin.encoding.TSSCascadeTranslation getTSSCascadeTranslation(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _TSSCascadeTranslationList.size())) {
            // The bounds are checked before the list is touched; with 3 items, indexes 0 to 2 pass
            // and 3 or -1 throw.
            throw new IndexOutOfBoundsException();
        }
        
        return (com.pelvatra.basin.encoding.TSSCascadeTranslation) _TSSCascadeTranslationList.get(index);
    } //-- com.pelvatra.basin.encoding.TSSCascadeTranslation getTSSCascadeTranslation(int) 

    /**
     * Method getTSSCascadeTranslation
     */
    public com.pelvatra.basin.encoding.TSSCascadeTranslation[] getTSSCascadeTranslation()
    {
        // Builds a new array, so writes to the array do not reach the list, but its items are the
        // same objects. The descriptor's getValue uses this method, so this is what marshal
        // writes; an empty list gives an array of length zero.
        int size = _TSSCascadeTranslationList.size();
        com.pelvatra.basin.encoding.TSSCascadeTranslation[] mArray = new com.pelvatra.basin.encoding.TSSCascadeTranslation[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.pelvatra.basin.encoding.TSSCascadeTranslation) _TSSCascadeTranslationList.get(index);
        }
        return mArray;
    } //-- com.pelvatra.basin.encoding.TSSCascadeTranslation[] getTSSCascadeTranslation() 

    /**
     * Method getTSSCascadeTranslationAsReference
     */
    public java.util.List getTSSCascadeTranslationAsReference()
    {
        // Returns the live list, not a copy; edits made through it bypass the typed methods and
        // are still seen by marshal.
        return _TSSCascadeTranslationList;
    } //-- java.util.List getTSSCascadeTranslationAsReference() 

    /**
     * Method getTSSCascadeTranslationCount
     */
    public int getTSSCascadeTranslationCount()
    {
        return _TSSCascadeTranslationList.size();
    } //-- int getTSSCascadeTranslationCount() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException becomes false; any other exception thrown while validating
            // propagates.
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
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            org.exolab.castor.xml.Marshaller m =
                new org.exolab.castor.xml.Marshaller(out);
            // ValidationOverride.validate() decides on each call whether the Marshaller validates
            // before writing; isValid plays no part.
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException e) {
            // An I/O failure while writing reaches the caller as a MarshalException.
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
            org.exolab.castor.xml.Marshaller m =
                new org.exolab.castor.xml.Marshaller(handler);
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            // Same flow as the Writer version, except that SAX events go to the handler instead of
            // text.
            m.marshal(this);
        }
        catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeTSSCascadeTranslation
     * 
     * @param vTSSCascadeTranslation
     */
    public boolean removeTSSCascadeTranslation(com.pelvatra.basin.encoding.TSSCascadeTranslation vTSSCascadeTranslation)
    {
        // Removes only the first item that equals the argument; with [a, b, a], removing a leaves
        // [b, a]. Returns false and changes nothing when no item matches.
        boolean removed = _TSSCascadeTranslationList.remove(vTSSCascadeTranslation);
        return removed;
    } //-- boolean removeTSSCascadeTranslation(com.pelvatra.basin.encoding.TSSCascadeTranslation) 

    /**
     * Method setTSSCascadeTranslation
     * 
     * @param index
     * @param vTSSCascadeTranslation
     */
    public void setTSSCascadeTranslation(int index, com.pelvatra.basin.encoding.TSSCascadeTranslation vTSSCascadeTranslation)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _TSSCascadeTranslationList.size())) {
            // Unlike the inserting add, this rejects an index equal to the count, because set
            // replaces a slot that already exists.
            throw new IndexOutOfBoundsException();
        }
        _TSSCascadeTranslationList.set(index, vTSSCascadeTranslation);
    } //-- void setTSSCascadeTranslation(int, com.pelvatra.basin.encoding.TSSCascadeTranslation) 

    /**
     * Method setTSSCascadeTranslation
     * 
     * @param TSSCascadeTranslationArray
     */
    public void setTSSCascadeTranslation(com.pelvatra.basin.encoding.TSSCascadeTranslation[] TSSCascadeTranslationArray)
    {
        //-- copy array
        _TSSCascadeTranslationList.clear();
        // The list is cleared first, so afterwards it holds exactly the array's items in array
        // order; a null array throws NullPointerException after the list has already been emptied.
        for (int i = 0; i < TSSCascadeTranslationArray.length; i++) {
            _TSSCascadeTranslationList.add(TSSCascadeTranslationArray[i]);
        }
        
    } //-- void setTSSCascadeTranslation(com.pelvatra.basin.encoding.TSSCascadeTranslation[]) 

    /**
     * Method setTSSCascadeTranslationList
     * 
     * @param TSSCascadeTranslationCollection
     */
    public void setTSSCascadeTranslationList(java.util.List TSSCascadeTranslationCollection)
    {
        _TSSCascadeTranslationList.clear();
        for (int i = 0; i < TSSCascadeTranslationCollection.size(); i++) {
            // Copies into the existing list, so later changes to the argument are not seen here.
            // Each element is cast, and an element of another type throws ClassCastException after
            // the earlier elements have been added.
            _TSSCascadeTranslationList.add((com.pelvatra.basin.encoding.TSSCascadeTranslation) TSSCascadeTranslationCollection.get(i));
        }
    } //-- void setTSSCascadeTranslationList(java.util.List) 

    /**
     * Method setTSSCascadeTranslationAsReference
     * 
     * @param TSSCascadeTranslationCollection
     */
    public void setTSSCascadeTranslationAsReference(java.util.List TSSCascadeTranslationCollection)
    {
        // Adopts the caller's list itself, so both sides now share it. Passing null makes later
        // add, get and count calls throw NullPointerException, though equals handles it.
        _TSSCascadeTranslationList = TSSCascadeTranslationCollection;
    } //-- void setTSSCascadeTranslationAsReference(java.util.List) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.pelvatra.basin.encoding.TSSCascadeTranslationList unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds a new object from the XML using the descriptor paired with this class,
        // filling the list through that descriptor's setValue.
        return (com.pelvatra.basin.encoding.TSSCascadeTranslationList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCascadeTranslationList.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSCascadeTranslationList unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator checks this object against the field rules of its descriptor; because
        // that descriptor sets minOccurs 0, an empty list passes.
        validator.validate(this);
    } //-- void validate() 

}
