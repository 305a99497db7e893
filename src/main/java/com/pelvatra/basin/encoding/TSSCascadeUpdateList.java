/*
 * Holds an ordered, changeable list of TSSCascadeData items and moves it to and from XML through
 * Castor. The list is created empty in the constructor and is the only state the class keeps.
 * Items come in through the add and set methods, or one per element read through the descriptor's
 * setValue during unmarshal. Marshal reads them back as an array through the descriptor's
 * getValue. The AsReference methods expose or swap the live list, so outside code can change what
 * gets marshalled. Validation runs Castor's Validator on request, while marshal asks
 * ValidationOverride whether the Marshaller should validate.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TSSCascadeUpdateList.
 */
public class TSSCascadeUpdateList extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _TSSCascadeDataList
     */
    private java.util.List _TSSCascadeDataList;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSCascadeUpdateList() 
     {
        super();
        // An empty list rather than null lets every typed method work at once; only
        // setTSSCascadeDataAsReference can set null here later.
        _TSSCascadeDataList = new java.util.LinkedList();
    } //-- com.pelvatra.basin.encoding.TSSCascadeUpdateList()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addTSSCascadeData
     * 
     * @param vTSSCascadeData
     */
    public void addTSSCascadeData(com.pelvatra.basin.encoding.TSSCascadeData vTSSCascadeData)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end, and the LinkedList accepts duplicates and null. During unmarshal
        // each TSSCascadeData element arrives here in document order.
        _TSSCascadeDataList.add(vTSSCascadeData);
    } //-- void addTSSCascadeData(com.pelvatra.basin.encoding.TSSCascadeData) 

    /**
     * Method addTSSCascadeData
     * 
     * @param index
     * @param vTSSCascadeData
     */
    public void addTSSCascadeData(int index, com.pelvatra.basin.encoding.TSSCascadeData vTSSCascadeData)
        throws java.lang.IndexOutOfBoundsException
    {
        // Shifts the item at index and all later items one place right; index may equal the count.
        // With 3 items, index 3 appends and index 4 throws IndexOutOfBoundsException from the
        // list.
        _TSSCascadeDataList.add(index, vTSSCascadeData);
    } //-- void addTSSCascadeData(int, com.pelvatra.basin.encoding.TSSCascadeData) 

    /**
     * Method removeAllTSSCascadeData
     */
    public void removeAllTSSCascadeData()
    {
        // Shares one clearing path with clearTSSCascadeData.
        this.clearTSSCascadeData();
    } //-- void removeAllTSSCascadeData() 

    /**
     * Method clearTSSCascadeData
     */
    public void clearTSSCascadeData()
    {
        // Clears in place, so any list obtained from getTSSCascadeDataAsReference is emptied too.
        _TSSCascadeDataList.clear();
    } //-- void clearTSSCascadeData() 

    /**
     * Method enumerateTSSCascadeData
     */
    public java.util.Enumeration enumerateTSSCascadeData()
    {
        // The enumeration walks the live list; structural changes during the walk can make the
        // LinkedList iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_TSSCascadeDataList.iterator());
    } //-- java.util.Enumeration enumerateTSSCascadeData() 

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
        
        if (obj instanceof TSSCascadeUpdateList) {
        
            TSSCascadeUpdateList temp = (TSSCascadeUpdateList)obj;
            // Two null lists are equal; otherwise List.equals decides, which needs equal items in
            // the same order, so [x, y] and [y, x] are unequal.
            if (this._TSSCascadeDataList != null) {
                if (temp._TSSCascadeDataList == null) return false;
                else if (!this._TSSCascadeDataList.equals(temp._TSSCascadeDataList))
                    return false;
            }
            else if (temp._TSSCascadeDataList != null)
                return false;
            return true;
        }
        // An object of any other type is never equal.
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Method getTSSCascadeData
     * 
     * @param index
     */
    public com.pelvatra.basin.encoding.TSSCascadeData getTSSCascadeData(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _TSSCascadeDataList.size())) {
            // With 2 items only indexes 0 and 1 pass; 2 or -1 throw before the list is accessed.
            throw new IndexOutOfBoundsException();
        }
        
        return (com.pelvatra.basin.encoding.TSSCascadeData) _TSSCascadeDataList.get(index);
    } //-- com.pelvatra.basin.encoding.TSSCascadeData getTSSCascadeData(int) 

    /**
     * Method getTSSCascadeData
     */
    public com.pelvatra.basin.encoding.TSSCascadeData[] getTSSCascadeData()
    {
        // A new array of the current size is filled in list order, so the array can be changed
        // without touching the list, though the items are shared. This array is what the
        // descriptor's getValue returns for marshalling; an empty list yields length zero.
        int size = _TSSCascadeDataList.size();
        com.pelvatra.basin.encoding.TSSCascadeData[] mArray = new com.pelvatra.basin.encoding.TSSCascadeData[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.pelvatra.basin.encoding.TSSCascadeData) _TSSCascadeDataList.get(index);
        }
        return mArray;
    } //-- com.pelvatra.basin.encoding.TSSCascadeData[] getTSSCascadeData() 

    /**
     * Method getTSSCascadeDataAsReference
     */
    public java.util.List getTSSCascadeDataAsReference()
    {
        // The live list, not a copy; changes made through it bypass the typed methods and still
        // reach marshal.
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
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException becomes false; any other exception propagates to the
            // caller.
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
            // Same steps as the Writer form, but the output goes to the SAX handler as events.
            m.marshal(this);
        }
        catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeTSSCascadeData
     * 
     * @param vTSSCascadeData
     */
    public boolean removeTSSCascadeData(com.pelvatra.basin.encoding.TSSCascadeData vTSSCascadeData)
    {
        // Removes the first equal item only; [p, q, p] minus p gives [q, p]. Returns false when
        // nothing matches, and the list stays as it was.
        boolean removed = _TSSCascadeDataList.remove(vTSSCascadeData);
        return removed;
    } //-- boolean removeTSSCascadeData(com.pelvatra.basin.encoding.TSSCascadeData) 

    /**
     * Method setTSSCascadeData
     * 
     * @param index
     * @param vTSSCascadeData
     */
    public void setTSSCascadeData(int index, com.pelvatra.basin.encoding.TSSCascadeData vTSSCascadeData)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _TSSCascadeDataList.size())) {
            // An index equal to the count is rejected here, unlike the inserting add, since set
            // can only replace an existing slot.
            throw new IndexOutOfBoundsException();
        }
        _TSSCascadeDataList.set(index, vTSSCascadeData);
    } //-- void setTSSCascadeData(int, com.pelvatra.basin.encoding.TSSCascadeData) 

    /**
     * Method setTSSCascadeData
     * 
     * @param TSSCascadeDataArray
     */
    public void setTSSCascadeData(com.pelvatra.basin.encoding.TSSCascadeData[] TSSCascadeDataArray)
    {
        //-- copy array
        _TSSCascadeDataList.clear();
        // After clearing, the list holds exactly the array's items in order; a null array throws
        // NullPointerException once the list is already empty.
        for (int i = 0; i < TSSCascadeDataArray.length; i++) {
            _TSSCascadeDataList.add(TSSCascadeDataArray[i]);
        }
        
    } //-- void setTSSCascadeData(com.pelvatra.basin.encoding.TSSCascadeData[]) 

    /**
     * Method setTSSCascadeDataList
     * 
     * @param TSSCascadeDataCollection
     */
    public void setTSSCascadeDataList(java.util.List TSSCascadeDataCollection)
    {
        _TSSCascadeDataList.clear();
        for (int i = 0; i < TSSCascadeDataCollection.size(); i++) {
            // Copies each element into this list, so the argument can change later without effect
            // here. A wrong-typed element throws ClassCastException and leaves the earlier ones
            // added.
            _TSSCascadeDataList.add((com.pelvatra.basin.encoding.TSSCascadeData) TSSCascadeDataCollection.get(i));
        }
    } //-- void setTSSCascadeDataList(java.util.List) 

    /**
     * Method setTSSCascadeDataAsReference
     * 
     * @param TSSCascadeDataCollection
     */
    public void setTSSCascadeDataAsReference(java.util.List TSSCascadeDataCollection)
    {
        // The caller's list becomes this object's list and the two are shared; null here makes
        // add, get and count throw NullPointerException, while equals still copes.
        _TSSCascadeDataList = TSSCascadeDataCollection;
    } //-- void setTSSCascadeDataAsReference(java.util.List) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.pelvatra.basin.encoding.TSSCascadeUpdateList unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor creates the object from XML through the descriptor paired with this class, which
        // appends each TSSCascadeData through setValue.
        return (com.pelvatra.basin.encoding.TSSCascadeUpdateList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCascadeUpdateList.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSCascadeUpdateList unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Checks this object against its descriptor's field rules; minOccurs 0 there lets an empty
        // list pass.
        validator.validate(this);
    } //-- void validate() 

}
