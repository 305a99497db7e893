package com.pelvatra.basin.encoding;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Container for a list of child entries.
 */
public class RdChildren extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.util.List _rdChildList;


      //----------------/
     //- Constructors -/
    //----------------/

    public RdChildren() {
        super();
        // Starts empty and non-null, but setRdChildAsReference can later replace it with any list,
        // including null.
        _rdChildList = new java.util.LinkedList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vRdChild
     */
    public void addRdChild(com.pelvatra.basin.encoding.RdChild vRdChild)
    throws java.lang.IndexOutOfBoundsException
    {
        _rdChildList.add(vRdChild);
    } //-- void addRdChild(com.pelvatra.basin.encoding.RdChild) 

    /**
     * 
     * 
     * @param index
     * @param vRdChild
     * @throws java.lang.IndexOutOfBoundsException if the index
     * is out of range
     */
    public void addRdChild(int index, com.pelvatra.basin.encoding.RdChild vRdChild)
    throws java.lang.IndexOutOfBoundsException
    {
        // There is no bounds check of its own. List.add allows 0 through size inclusive, so index
        // == size appends.
        _rdChildList.add(index, vRdChild);
    } //-- void addRdChild(int, com.pelvatra.basin.encoding.RdChild) 

    public void removeAllRdChild()
    {
        this.clearRdChild();
    } //-- void removeAllRdChild() 

    public void clearRdChild()
    {
        _rdChildList.clear();
    } //-- void clearRdChild() 

    /**
     * 
     * 
     * @return an enumeration over the children
     */
    public java.util.Enumeration enumerateRdChild()
    {
        // The enumeration walks the live list, so changing the list meanwhile makes the LinkedList
        // iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_rdChildList.iterator());
    } //-- java.util.Enumeration enumerateRdChild() 

    /**
     * Method equals.
     * 
     * @param obj
     * @return true if the objects are equal.
     */
    public boolean equals(java.lang.Object obj) {
        if ( this == obj )
            return true;
        // Superclass equality is checked first, so equal lists alone do not make two containers
        // equal.
        if ( super.equals(obj) == false )
            return false;
        if ( obj instanceof RdChildren ) {
        
            RdChildren temp = (RdChildren)obj;
            // This is null-safe because the list may be set to null by reference. Order matters:
            // [a, b] and [b, a] are unequal.
            if (this._rdChildList != null) {
                if (temp._rdChildList == null) return false;
                else if (!(this._rdChildList.equals(temp._rdChildList))) 
                    return false;
            }
            else if (temp._rdChildList != null)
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
    public com.pelvatra.basin.encoding.RdChild getRdChild(int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _rdChildList.size()) {
            // The check runs here so a negative index or one >= size fails before LinkedList.get
            // walks the list.
            throw new IndexOutOfBoundsException();
        }
        
        return (com.pelvatra.basin.encoding.RdChild) _rdChildList.get(index);
    } //-- com.pelvatra.basin.encoding.RdChild getRdChild(int) 

    /**
     * 
     * 
     * @return RdChild[]
     */
    public com.pelvatra.basin.encoding.RdChild[] getRdChild()
    {
        int size = _rdChildList.size();
        // Each call makes a new array, but it holds the same RdChild objects as the list, so edits
        // to them show here.
        com.pelvatra.basin.encoding.RdChild[] mArray = new com.pelvatra.basin.encoding.RdChild[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.pelvatra.basin.encoding.RdChild) _rdChildList.get(index);
        }
        return mArray;
    } //-- com.pelvatra.basin.encoding.RdChild[] getRdChild() 

    /**
     * 
     * 
     * @return List
     */
    public java.util.List getRdChildAsReference()
    {
        // Returns the live list, not a copy, so changes through it alter this container.
        return _rdChildList;
    } //-- java.util.List getRdChildAsReference() 

    /**
     * 
     * 
     * @return int
     */
    public int getRdChildCount()
    {
        return _rdChildList.size();
    } //-- int getRdChildCount() 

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
            // Only ValidationException becomes false, and runtime exceptions propagate.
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
            // ValidationOverride.validate() decides on each call whether output is validated.
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        }catch (java.io.IOException e) {
          // The IOException and its message are dropped in favour of a bare MarshalException.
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
          throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * 
     * 
     * @param vRdChild
     */
    public boolean removeRdChild(com.pelvatra.basin.encoding.RdChild vRdChild)
    {
        // Removes the first element equal by equals, not identity, and returns false when nothing
        // matched.
        boolean removed = _rdChildList.remove(vRdChild);
        return removed;
    } //-- boolean removeRdChild(com.pelvatra.basin.encoding.RdChild) 

    /**
     * 
     * 
     * @param index
     * @param vRdChild
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setRdChild(int index, com.pelvatra.basin.encoding.RdChild vRdChild)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _rdChildList.size()) {
            // set never appends, so index == size is rejected here, unlike in addRdChild(int,
            // RdChild).
            throw new IndexOutOfBoundsException();
        }
        _rdChildList.set(index, vRdChild);
    } //-- void setRdChild(int, com.pelvatra.basin.encoding.RdChild) 

    /**
     * 
     * 
     * @param rdChildArray
     */
    public void setRdChild(com.pelvatra.basin.encoding.RdChild[] rdChildArray)
    {
        //-- copy array
        _rdChildList.clear();
        // The list is cleared before the length is read, so a null array empties the container and
        // then throws NullPointerException.
        for (int i = 0; i < rdChildArray.length; i++) {
            _rdChildList.add(rdChildArray[i]);
        }
    } //-- void setRdChild(com.pelvatra.basin.encoding.RdChild[]) 

    /**
     * Replaces the children with the elements of the given
     * list.
     * 
     * 
     * @param rdChildCollection
     */
    public void setRdChildList(java.util.List rdChildCollection)
    {
        //-- copy collection
        _rdChildList.clear();
        // If the argument is this container's own list, the clear above empties it and nothing is
        // copied. A non-RdChild element throws ClassCastException and leaves the earlier elements
        // in place.
        for (int i = 0; i < rdChildCollection.size(); i++) {
            _rdChildList.add((com.pelvatra.basin.encoding.RdChild)rdChildCollection.get(i));
        }
    } //-- void setRdChildList(java.util.List) 

    /**
     * 
     * 
     * @param rdChildCollection
     */
    public void setRdChildAsReference(java.util.List rdChildCollection)
    {
        // Nothing is copied: the caller's list becomes the storage, and changes on either side are
        // shared. After a null, the count, get and set methods throw NullPointerException.
        _rdChildList = rdChildCollection;
    } //-- void setRdChildAsReference(java.util.List) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshalled RdChildren
     */
    public static com.pelvatra.basin.encoding.RdChildren unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Returns a new instance built from the reader. Parse or mapping failures surface as
        // MarshalException or ValidationException.
        return (com.pelvatra.basin.encoding.RdChildren) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.RdChildren.class, reader);
    } //-- com.pelvatra.basin.encoding.RdChildren unmarshal(java.io.Reader) 

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // A fresh Validator is made on every call.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
