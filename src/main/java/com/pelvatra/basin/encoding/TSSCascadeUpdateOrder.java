/*
 * Keeps an ordered list of Strings holding ordered cascade element names and moves it to and from
 * XML through Castor. The constructor creates the list empty, and it is the only state the class
 * keeps. Names are added, replaced, removed or read by position through typed methods, or the
 * whole list is swapped or exposed through the AsReference methods, in which case outside changes
 * are shared. Because the list keeps insertion order, the order of the add calls, or of the array
 * or list handed to the setters, is the order returned by the getters. Validation runs Castor's
 * Validator on demand, and marshal asks ValidationOverride whether the Marshaller validates.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TSSCascadeUpdateOrder.
 */
public class TSSCascadeUpdateOrder extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _orderedCascadeElementNameList
     */
    private java.util.List _orderedCascadeElementNameList;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSCascadeUpdateOrder() 
     {
        super();
        // Created empty, not null, so every typed method works at once; only
        // setOrderedCascadeElementNameAsReference can set null here later.
        _orderedCascadeElementNameList = new java.util.LinkedList();
    } //-- com.pelvatra.basin.encoding.TSSCascadeUpdateOrder()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addOrderedCascadeElementName
     * 
     * @param vOrderedCascadeElementName
     */
    public void addOrderedCascadeElementName(java.lang.String vOrderedCascadeElementName)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end, so the names keep the order in which they were added; duplicates and
        // null are accepted by the LinkedList.
        _orderedCascadeElementNameList.add(vOrderedCascadeElementName);
    } //-- void addOrderedCascadeElementName(java.lang.String) 

    /**
     * Method addOrderedCascadeElementName
     * 
     * @param index
     * @param vOrderedCascadeElementName
     */
    public void addOrderedCascadeElementName(int index, java.lang.String vOrderedCascadeElementName)
        throws java.lang.IndexOutOfBoundsException
    {
        // Inserts before the current name at index and shifts the rest right; with ["x"], index 0
        // and "y" gives ["y", "x"], index 1 appends, and index 2 throws IndexOutOfBoundsException
        // from the list.
        _orderedCascadeElementNameList.add(index, vOrderedCascadeElementName);
    } //-- void addOrderedCascadeElementName(int, java.lang.String) 

    /**
     * Method removeAllOrderedCascadeElementName
     */
    public void removeAllOrderedCascadeElementName()
    {
        // Shares one clearing path with clearOrderedCascadeElementName.
        this.clearOrderedCascadeElementName();
    } //-- void removeAllOrderedCascadeElementName() 

    /**
     * Method clearOrderedCascadeElementName
     */
    public void clearOrderedCascadeElementName()
    {
        // Clears in place, so a list obtained from the AsReference getter empties too.
        _orderedCascadeElementNameList.clear();
    } //-- void clearOrderedCascadeElementName() 

    /**
     * Method enumerateOrderedCascadeElementName
     */
    public java.util.Enumeration enumerateOrderedCascadeElementName()
    {
        // Walks the live list; changing the list during the walk can make the LinkedList iterator
        // throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_orderedCascadeElementNameList.iterator());
    } //-- java.util.Enumeration enumerateOrderedCascadeElementName() 

    /**
     * Method equals
     * 
     * @param obj
     */
    public boolean equals(java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        // The superclass's equality must hold before the name lists are compared.
        if (super.equals(obj) == false)
            return false;
        
        if (obj instanceof TSSCascadeUpdateOrder) {
        
            TSSCascadeUpdateOrder temp = (TSSCascadeUpdateOrder)obj;
            // Two null lists are equal; otherwise List.equals compares the names in order with
            // String.equals, so ["a", "b"] and ["b", "a"] differ and a difference in case makes
            // them unequal.
            if (this._orderedCascadeElementNameList != null) {
                if (temp._orderedCascadeElementNameList == null) return false;
                else if (!this._orderedCascadeElementNameList.equals(temp._orderedCascadeElementNameList))
                    return false;
            }
            else if (temp._orderedCascadeElementNameList != null)
                return false;
            return true;
        }
        // An object of any other type is never equal.
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Method getOrderedCascadeElementName
     * 
     * @param index
     */
    public java.lang.String getOrderedCascadeElementName(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _orderedCascadeElementNameList.size())) {
            // With 3 names only indexes 0 to 2 pass; 3 or -1 throw before the list is accessed.
            throw new IndexOutOfBoundsException();
        }
        
        return (java.lang.String) _orderedCascadeElementNameList.get(index);
    } //-- java.lang.String getOrderedCascadeElementName(int) 

    /**
     * Method getOrderedCascadeElementName
     */
    public java.lang.String[] getOrderedCascadeElementName()
    {
        // Copies the names into a new array in list order; changing the array leaves the list as
        // it is, and an empty list yields length zero.
        int size = _orderedCascadeElementNameList.size();
        java.lang.String[] mArray = new java.lang.String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.String) _orderedCascadeElementNameList.get(index);
        }
        return mArray;
    } //-- java.lang.String[] getOrderedCascadeElementName() 

    /**
     * Method getOrderedCascadeElementNameAsReference
     */
    public java.util.List getOrderedCascadeElementNameAsReference()
    {
        // Exposes the live list; edits made through it bypass the typed methods and still affect
        // marshal and equals.
        return _orderedCascadeElementNameList;
    } //-- java.util.List getOrderedCascadeElementNameAsReference() 

    /**
     * Method getOrderedCascadeElementNameCount
     */
    public int getOrderedCascadeElementNameCount()
    {
        return _orderedCascadeElementNameList.size();
    } //-- int getOrderedCascadeElementNameCount() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException is turned into false; other exceptions propagate.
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
            // before writing.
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
            // Same steps as the Writer form, with SAX events sent to the handler.
            m.marshal(this);
        }
        catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeOrderedCascadeElementName
     * 
     * @param vOrderedCascadeElementName
     */
    public boolean removeOrderedCascadeElementName(java.lang.String vOrderedCascadeElementName)
    {
        // Removes the first name equal by String.equals; ["a", "b", "a"] minus "a" leaves ["b",
        // "a"]. Returns false and changes nothing when the name is absent.
        boolean removed = _orderedCascadeElementNameList.remove(vOrderedCascadeElementName);
        return removed;
    } //-- boolean removeOrderedCascadeElementName(java.lang.String) 

    /**
     * Method setOrderedCascadeElementName
     * 
     * @param index
     * @param vOrderedCascadeElementName
     */
    public void setOrderedCascadeElementName(int index, java.lang.String vOrderedCascadeElementName)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _orderedCascadeElementNameList.size())) {
            // Rejects an index equal to the count, unlike the inserting add, since set replaces an
            // existing name.
            throw new IndexOutOfBoundsException();
        }
        _orderedCascadeElementNameList.set(index, vOrderedCascadeElementName);
    } //-- void setOrderedCascadeElementName(int, java.lang.String) 

    /**
     * Method setOrderedCascadeElementName
     * 
     * @param orderedCascadeElementNameArray
     */
    public void setOrderedCascadeElementName(java.lang.String[] orderedCascadeElementNameArray)
    {
        //-- copy array
        _orderedCascadeElementNameList.clear();
        for (int i = 0; i < orderedCascadeElementNameArray.length; i++) {
            // Clears first, so the list ends up holding exactly the array's names in array order;
            // a null array throws NullPointerException after the list has already been emptied.
            _orderedCascadeElementNameList.add(orderedCascadeElementNameArray[i]);
        }
        
    } //-- void setOrderedCascadeElementName(java.lang.String[]) 

    /**
     * Method setOrderedCascadeElementNameList
     * 
     * @param orderedCascadeElementNameCollection
     */
    public void setOrderedCascadeElementNameList(java.util.List orderedCascadeElementNameCollection)
    {
        _orderedCascadeElementNameList.clear();
        for (int i = 0; i < orderedCascadeElementNameCollection.size(); i++) {
            // Copies each element into the existing list, casting it to String; an element of
            // another type throws ClassCastException and leaves the earlier names added.
            _orderedCascadeElementNameList.add((java.lang.String) orderedCascadeElementNameCollection.get(i));
        }
    } //-- void setOrderedCascadeElementNameList(java.util.List) 

    /**
     * Method setOrderedCascadeElementNameAsReference
     * 
     * @param orderedCascadeElementNameCollection
     */
    public void setOrderedCascadeElementNameAsReference(java.util.List orderedCascadeElementNameCollection)
    {
        // The caller's list is shared rather than copied; passing null makes add, get and count
        // throw NullPointerException, while equals handles it.
        _orderedCascadeElementNameList = orderedCascadeElementNameCollection;
    } //-- void setOrderedCascadeElementNameAsReference(java.util.List) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.pelvatra.basin.encoding.TSSCascadeUpdateOrder unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor creates and fills a new TSSCascadeUpdateOrder from the XML read from the reader.
        return (com.pelvatra.basin.encoding.TSSCascadeUpdateOrder) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCascadeUpdateOrder.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSCascadeUpdateOrder unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator checks this object against the rules Castor holds for the class.
        validator.validate(this);
    } //-- void validate() 

}
