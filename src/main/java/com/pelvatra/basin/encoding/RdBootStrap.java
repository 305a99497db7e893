package com.pelvatra.basin.encoding;

import com.pelvatra.basin.encoding.types.RdBootStrapVersionType;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 *
 * Bootstrap entity: a version and a list of bootstrap lines.
 */
public class RdBootStrap extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private RdBootStrapVersionType _version;

    /**
     * Holds RdBootStrapLine elements in insertion order, and duplicates are kept. It is non-null
     * after construction, but setRdBootStrapLineAsReference can replace it with any list,
     * including null.
     */
    private java.util.List _rdBootStrapLineList;


      //----------------/
     //- Constructors -/
    //----------------/

    public RdBootStrap() {
        super();
        // Starts empty, so the count is 0 and the array getter returns a zero-length array until
        // lines are added.
        _rdBootStrapLineList = new java.util.LinkedList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vRdBootStrapLine
     */
    public void addRdBootStrapLine(com.pelvatra.basin.encoding.RdBootStrapLine vRdBootStrapLine)
    throws java.lang.IndexOutOfBoundsException
    {
        _rdBootStrapLineList.add(vRdBootStrapLine);
    } //-- void addRdBootStrapLine(com.pelvatra.basin.encoding.RdBootStrapLine) 

    /**
     * 
     * 
     * @param index
     * @param vRdBootStrapLine
     * @throws java.lang.IndexOutOfBoundsException if the index
     * is out of range
     */
    public void addRdBootStrapLine(int index, com.pelvatra.basin.encoding.RdBootStrapLine vRdBootStrapLine)
    throws java.lang.IndexOutOfBoundsException
    {
        // There is no bounds check of its own. List.add accepts 0 through size inclusive, so index
        // == size appends, and anything else throws IndexOutOfBoundsException.
        _rdBootStrapLineList.add(index, vRdBootStrapLine);
    } //-- void addRdBootStrapLine(int, com.pelvatra.basin.encoding.RdBootStrapLine) 

    public void removeAllRdBootStrapLine()
    {
        this.clearRdBootStrapLine();
    } //-- void removeAllRdBootStrapLine() 

    public void clearRdBootStrapLine()
    {
        _rdBootStrapLineList.clear();
    } //-- void clearRdBootStrapLine() 

    /**
     * 
     * 
     * @return an enumeration over the bootstrap lines
     */
    public java.util.Enumeration enumerateRdBootStrapLine()
    {
        // The enumeration walks the live list, so changing the list while enumerating makes the
        // LinkedList iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_rdBootStrapLineList.iterator());
    } //-- java.util.Enumeration enumerateRdBootStrapLine() 

    /**
     * Method equals.
     * 
     * @param obj
     * @return true if the objects are equal.
     */
    public boolean equals(java.lang.Object obj) {
        if ( this == obj )
            return true;
        // Superclass equality is checked first, so two instances with equal fields can still be
        // unequal.
        if ( super.equals(obj) == false )
            return false;
        if ( obj instanceof RdBootStrap ) {
        
            RdBootStrap temp = (RdBootStrap)obj;
            if (this._version != null) {
                if (temp._version == null) return false;
                else if (!(this._version.equals(temp._version))) 
                    return false;
            }
            else if (temp._version != null)
                return false;
            // This is null-safe because the list can be swapped for null by reference. List
            // equality depends on order: lines [a, b] and [b, a] are not equal.
            if (this._rdBootStrapLineList != null) {
                if (temp._rdBootStrapLineList == null) return false;
                else if (!(this._rdBootStrapLineList.equals(temp._rdBootStrapLineList))) 
                    return false;
            }
            else if (temp._rdBootStrapLineList != null)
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
    public com.pelvatra.basin.encoding.RdBootStrapLine getRdBootStrapLine(int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _rdBootStrapLineList.size()) {
            // The check runs here so a negative index or one >= size fails before LinkedList.get
            // walks the list.
            throw new IndexOutOfBoundsException();
        }
        
        return (com.pelvatra.basin.encoding.RdBootStrapLine) _rdBootStrapLineList.get(index);
    } //-- com.pelvatra.basin.encoding.RdBootStrapLine getRdBootStrapLine(int) 

    /**
     * 
     * 
     * @return RdBootStrapLine[]
     */
    public com.pelvatra.basin.encoding.RdBootStrapLine[] getRdBootStrapLine()
    {
        int size = _rdBootStrapLineList.size();
        // Each call builds a new array, but it holds the same objects as the list, so editing an
        // element edits this entity.
        com.pelvatra.basin.encoding.RdBootStrapLine[] mArray = new com.pelvatra.basin.encoding.RdBootStrapLine[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.pelvatra.basin.encoding.RdBootStrapLine) _rdBootStrapLineList.get(index);
        }
        return mArray;
    } //-- com.pelvatra.basin.encoding.RdBootStrapLine[] getRdBootStrapLine() 

    /**
     * 
     * 
     * @return List
     */
    public java.util.List getRdBootStrapLineAsReference()
    {
        // Returns the live list, not a copy, so adds and removes through it change this entity.
        return _rdBootStrapLineList;
    } //-- java.util.List getRdBootStrapLineAsReference() 

    /**
     * 
     * 
     * @return int
     */
    public int getRdBootStrapLineCount()
    {
        return _rdBootStrapLineList.size();
    } //-- int getRdBootStrapLineCount() 

    /**
     * 
     * 
     * @return RdBootStrapVersionType
     */
    public com.pelvatra.basin.encoding.types.RdBootStrapVersionType getVersion()
    {
        return this._version;
    } //-- com.pelvatra.basin.encoding.types.RdBootStrapVersionType getVersion() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            // Only ValidationException maps to false, and runtime exceptions from the validator
            // propagate.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            Marshaller m = new Marshaller(out);
            // ValidationOverride.validate() decides on each call whether the marshaller validates
            // before writing.
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        }catch (java.io.IOException e) {
          // The IOException and its message are dropped, so callers see only a bare
          // MarshalException.
          throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
         try {
            Marshaller m = new Marshaller(handler);
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        }catch (java.io.IOException e) {
          // This method declares IOException, yet an IOException raised here reaches the caller as
          // MarshalException.
          throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * 
     * 
     * @param vRdBootStrapLine
     */
    public boolean removeRdBootStrapLine(com.pelvatra.basin.encoding.RdBootStrapLine vRdBootStrapLine)
    {
        // Removes the first element equal to the argument by equals, not identity, and returns
        // false if none matched.
        boolean removed = _rdBootStrapLineList.remove(vRdBootStrapLine);
        return removed;
    } //-- boolean removeRdBootStrapLine(com.pelvatra.basin.encoding.RdBootStrapLine) 

    /**
     * 
     * 
     * @param index
     * @param vRdBootStrapLine
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setRdBootStrapLine(int index, com.pelvatra.basin.encoding.RdBootStrapLine vRdBootStrapLine)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _rdBootStrapLineList.size()) {
            // Uses the same bounds rule as the indexed getter. set never appends, so index == size
            // is rejected.
            throw new IndexOutOfBoundsException();
        }
        _rdBootStrapLineList.set(index, vRdBootStrapLine);
    } //-- void setRdBootStrapLine(int, com.pelvatra.basin.encoding.RdBootStrapLine) 

    /**
     * 
     * 
     * @param rdBootStrapLineArray
     */
    public void setRdBootStrapLine(com.pelvatra.basin.encoding.RdBootStrapLine[] rdBootStrapLineArray)
    {
        //-- copy array
        _rdBootStrapLineList.clear();
        // The list is cleared before the length is read, so a null array leaves the entity empty
        // and then throws NullPointerException.
        for (int i = 0; i < rdBootStrapLineArray.length; i++) {
            _rdBootStrapLineList.add(rdBootStrapLineArray[i]);
        }
    } //-- void setRdBootStrapLine(com.pelvatra.basin.encoding.RdBootStrapLine[]) 

    /**
     * Replaces the bootstrap lines with the elements of the
     * given list.
     * 
     * 
     * @param rdBootStrapLineCollection
     */
    public void setRdBootStrapLineList(java.util.List rdBootStrapLineCollection)
    {
        //-- copy collection
        _rdBootStrapLineList.clear();
        // If the argument is the list this object already holds, the clear above empties it and
        // nothing is copied. An element of another type throws ClassCastException and leaves in
        // place the elements copied before it.
        for (int i = 0; i < rdBootStrapLineCollection.size(); i++) {
            _rdBootStrapLineList.add((com.pelvatra.basin.encoding.RdBootStrapLine)rdBootStrapLineCollection.get(i));
        }
    } //-- void setRdBootStrapLineList(java.util.List) 

    /**
     * 
     * 
     * @param rdBootStrapLineCollection
     */
    public void setRdBootStrapLineAsReference(java.util.List rdBootStrapLineCollection)
    {
        // Nothing is copied: the caller's list becomes the storage, and later changes on either
        // side are shared. A null here makes the count, get and set methods throw
        // NullPointerException.
        _rdBootStrapLineList = rdBootStrapLineCollection;
    } //-- void setRdBootStrapLineAsReference(java.util.List) 

    /**
     * 
     * 
     * @param version
     */
    public void setVersion(com.pelvatra.basin.encoding.types.RdBootStrapVersionType version)
    {
        this._version = version;
    } //-- void setVersion(com.pelvatra.basin.encoding.types.RdBootStrapVersionType) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshalled RdBootStrap
     */
    public static com.pelvatra.basin.encoding.RdBootStrap unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds a new instance from the reader. Input that cannot be parsed or mapped surfaces as
        // MarshalException or ValidationException.
        return (com.pelvatra.basin.encoding.RdBootStrap) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.RdBootStrap.class, reader);
    } //-- com.pelvatra.basin.encoding.RdBootStrap unmarshal(java.io.Reader) 

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // A fresh Validator is made on every call, so no validation state carries over between
        // calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
