/*
 * Keeps an ordered, changeable sequence of TSSProviderCodeMatrix entries in a LinkedList and gives
 * Castor-style ways to add, replace, remove, count and read them, plus XML marshalling to a Writer
 * or SAX handler and unmarshalling from a Reader. During unmarshalling the descriptor class reads
 * entries through the array getter and appends each child element through the single-argument add,
 * so entries keep document order. The AsReference methods share the live list with the caller,
 * while the array and list setters copy elements into the list held here.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TSSProviderCodeMatrixList.
 */
public class TSSProviderCodeMatrixList extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable
{
    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    private java.util.List _TSSProviderCodeMatrixList;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSProviderCodeMatrixList() {
        super();
        // The list starts empty rather than null, so count, get, enumerate and the copying setters
        // work at once; it becomes null only if null is passed to
        // setTSSProviderCodeMatrixAsReference.
        this._TSSProviderCodeMatrixList = new java.util.LinkedList();
    } //-- com.pelvatra.basin.encoding.TSSProviderCodeMatrixList()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addTSSProviderCodeMatrix
     * 
     * @param vTSSProviderCodeMatrix
     */
    public void addTSSProviderCodeMatrix(com.pelvatra.basin.encoding.TSSProviderCodeMatrix vTSSProviderCodeMatrix)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end; a null argument is stored too and counts toward the size.
        this._TSSProviderCodeMatrixList.add(vTSSProviderCodeMatrix);
    } //-- void addTSSProviderCodeMatrix(com.pelvatra.basin.encoding.TSSProviderCodeMatrix) 

    /**
     * Method addTSSProviderCodeMatrix
     * 
     * @param index
     * @param vTSSProviderCodeMatrix
     */
    public void addTSSProviderCodeMatrix(int index, com.pelvatra.basin.encoding.TSSProviderCodeMatrix vTSSProviderCodeMatrix)
        throws java.lang.IndexOutOfBoundsException
    {
        // The index may equal the current size, which appends: with 3 entries, 0 to 3 are accepted
        // and 4 or -1 make the LinkedList throw IndexOutOfBoundsException.
        this._TSSProviderCodeMatrixList.add(index, vTSSProviderCodeMatrix);
    } //-- void addTSSProviderCodeMatrix(int, com.pelvatra.basin.encoding.TSSProviderCodeMatrix) 

    /**
     * Method removeAllTSSProviderCodeMatrix
     */
    public void removeAllTSSProviderCodeMatrix()
    {
        // Both method names end in the same clear, so they behave the same.
        clearTSSProviderCodeMatrix();
    } //-- void removeAllTSSProviderCodeMatrix() 

    public void clearTSSProviderCodeMatrix()
    {
        // Empties the list object currently held; if it came from
        // setTSSProviderCodeMatrixAsReference, the caller's list is emptied as well.
        this._TSSProviderCodeMatrixList.clear();
    } //-- void clearTSSProviderCodeMatrix()	

    /**
     * Method enumerateTSSProviderCodeMatrix
     */
    public java.util.Enumeration enumerateTSSProviderCodeMatrix()
    {
        // The enumeration walks the live list, so adding or removing entries while enumerating
        // makes the LinkedList iterator fail with ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(this._TSSProviderCodeMatrixList.iterator());
    } //-- java.util.Enumeration enumerateTSSProviderCodeMatrix() 

    /**
     * Method equals
     * 
     * @param obj
     */
    public boolean equals(java.lang.Object obj)
    {
        if ( this == obj ) 
            return true;
        
        // A false result from the superclass comparison ends the check before the lists are looked
        // at.
        if (super.equals(obj)==false) 
            return false;
        
        if (obj instanceof TSSProviderCodeMatrixList) {
        
            TSSProviderCodeMatrixList temp = (TSSProviderCodeMatrixList)obj;
            // Two null lists count as equal and one null as different; otherwise List.equals
            // compares entries pairwise in order, using TSSProviderCodeMatrix.equals on each pair.
            if (this._TSSProviderCodeMatrixList != null) {
                if (temp._TSSProviderCodeMatrixList == null) return false;
                else if (!(this._TSSProviderCodeMatrixList.equals(temp._TSSProviderCodeMatrixList))) 
                    return false;
            }
            else if (temp._TSSProviderCodeMatrixList != null)
                return false;
            
            return true;
        }
        // Any object that is not a TSSProviderCodeMatrixList is unequal.
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Method getTSSProviderCodeMatrix
     * 
     * @param index
     */
    public com.pelvatra.basin.encoding.TSSProviderCodeMatrix getTSSProviderCodeMatrix(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSProviderCodeMatrixList.size())) {
            // With 3 entries only 0, 1 and 2 pass; 3 or -1 throw here before the list is read.
            throw new IndexOutOfBoundsException();
        }
        
        // The cast is needed because the list is untyped; an entry of another type placed through
        // the reference setter would throw ClassCastException here.
        return (com.pelvatra.basin.encoding.TSSProviderCodeMatrix) _TSSProviderCodeMatrixList.get(index);
    } //-- com.pelvatra.basin.encoding.TSSProviderCodeMatrix getTSSProviderCodeMatrix(int) 

    /**
     * Method getTSSProviderCodeMatrix
     */
    public com.pelvatra.basin.encoding.TSSProviderCodeMatrix[] getTSSProviderCodeMatrix()
    {
        int size = this._TSSProviderCodeMatrixList.size();
        // A new array is built on each call, but it holds the same entry objects, so changing an
        // entry's fields changes the list's contents too.
        com.pelvatra.basin.encoding.TSSProviderCodeMatrix[] mArray = new com.pelvatra.basin.encoding.TSSProviderCodeMatrix[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.pelvatra.basin.encoding.TSSProviderCodeMatrix) _TSSProviderCodeMatrixList.get(index);
        }
        return mArray;
    } //-- com.pelvatra.basin.encoding.TSSProviderCodeMatrix[] getTSSProviderCodeMatrix() 

    /**
     * Method getTSSProviderCodeMatrixAsReference
     */
    public java.util.List getTSSProviderCodeMatrixAsReference()
    {
        // Returns the live list itself, not a copy: changes made through it show up in this object
        // and in marshalled output.
        return this._TSSProviderCodeMatrixList;
    } //-- java.util.List getTSSProviderCodeMatrixAsReference() 

    /**
     * Method getTSSProviderCodeMatrixCount
     */
    public int getTSSProviderCodeMatrixCount()
    {
        return this._TSSProviderCodeMatrixList.size();
    } //-- int getTSSProviderCodeMatrixCount() 

    /**
     * Method isValid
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

    /**
     * Method marshal
     * 
     * @param out 
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
           org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
           // Whether Castor validates while writing is decided by the flag from
           // ValidationOverride.validate().
           m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
           m.marshal(this);
        }
        catch (java.io.IOException _except) {
            // The IOException is swapped for a MarshalException that carries neither message nor
            // cause.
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
           org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
           m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
           m.marshal(this);
        }
        catch (java.io.IOException _except) {
            // Although this overload declares IOException, the catch means one from marshalling is
            // reported as MarshalException instead.
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeTSSProviderCodeMatrix
     * 
     * @param vTSSProviderCodeMatrix
     */
    public boolean removeTSSProviderCodeMatrix(com.pelvatra.basin.encoding.TSSProviderCodeMatrix vTSSProviderCodeMatrix)
    {
        // Removes only the first entry that is equal by equals, not by identity, so a separate
        // object with the same nine field values also matches; returns false when none does.
        boolean removed = _TSSProviderCodeMatrixList.remove(vTSSProviderCodeMatrix);
        return removed;
    } //-- boolean removeTSSProviderCodeMatrix(com.pelvatra.basin.encoding.TSSProviderCodeMatrix) 

    /**
     * Method setTSSProviderCodeMatrix
     * 
     * @param index
     * @param vTSSProviderCodeMatrix
     */
    public void setTSSProviderCodeMatrix(int index, com.pelvatra.basin.encoding.TSSProviderCodeMatrix vTSSProviderCodeMatrix)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSProviderCodeMatrixList.size())) {
            // Unlike the indexed add, set needs an existing position: with 3 entries, index 3
            // throws.
            throw new IndexOutOfBoundsException();
        }
        this._TSSProviderCodeMatrixList.set(index, vTSSProviderCodeMatrix);
    } //-- void setTSSProviderCodeMatrix(int, com.pelvatra.basin.encoding.TSSProviderCodeMatrix) 

    /**
     * Method setTSSProviderCodeMatrix
     * 
     * @param TSSProviderCodeMatrixArray
     */
    public void setTSSProviderCodeMatrix(com.pelvatra.basin.encoding.TSSProviderCodeMatrix[] TSSProviderCodeMatrixArray)
    {
        //-- copy array
        _TSSProviderCodeMatrixList.clear();
        
        // The list is cleared before the array length is read, so a null array leaves the list
        // empty and then throws NullPointerException.
        for (int i = 0; i < TSSProviderCodeMatrixArray.length; i++) {
            this._TSSProviderCodeMatrixList.add(TSSProviderCodeMatrixArray[i]);
        }
    } //-- void setTSSProviderCodeMatrix(com.pelvatra.basin.encoding.TSSProviderCodeMatrix[]) 

    /**
     * Method setTSSProviderCodeMatrixList
     * 
     * @param TSSProviderCodeMatrixCollection
     */
    public void setTSSProviderCodeMatrixList(java.util.List TSSProviderCodeMatrixCollection)
    {
        //-- copy list
        _TSSProviderCodeMatrixList.clear();
        
        // Passing the list this object already holds empties it first, so nothing is copied back
        // and the result is an empty list; a non-matrix element throws ClassCastException with the
        // earlier elements already added.
        for (int i = 0; i < TSSProviderCodeMatrixCollection.size(); i++) {
            this._TSSProviderCodeMatrixList.add((com.pelvatra.basin.encoding.TSSProviderCodeMatrix)TSSProviderCodeMatrixCollection.get(i));
        }
    } //-- void setTSSProviderCodeMatrixList(java.util.List) 

    /**
     * Method setTSSProviderCodeMatrixAsReference
     * 
     * @param TSSProviderCodeMatrixCollection
     */
    public void setTSSProviderCodeMatrixAsReference(java.util.List TSSProviderCodeMatrixCollection)
    {
        // Stores the caller's list without copying, so later changes on either side are shared.
        this._TSSProviderCodeMatrixList = TSSProviderCodeMatrixCollection;
    } //-- void setTSSProviderCodeMatrixAsReference(java.util.List) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.pelvatra.basin.encoding.TSSProviderCodeMatrixList unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds the instance for this class and fills it through the descriptor's field
        // handler, one append per child element.
        return (com.pelvatra.basin.encoding.TSSProviderCodeMatrixList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSProviderCodeMatrixList.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSProviderCodeMatrixList unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made on each call; it checks this object against its descriptor,
        // whose field validator allows zero entries.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
