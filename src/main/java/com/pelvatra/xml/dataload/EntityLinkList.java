package com.pelvatra.xml.dataload;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class EntityLinkList.
 */
public class EntityLinkList extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _linkTypeName
     */
    private java.lang.String _linkTypeName;

    /**
     * Field _entityShortNameList
     */
    private java.util.ArrayList _entityShortNameList;


      //----------------/
     //- Constructors -/
    //----------------/

    public EntityLinkList() {
        // The list is created here, so accessors need no null check. It stays this object's own
        // list until setEntityShortNameAsReference installs another.
        super();
        _entityShortNameList = new ArrayList();
    } //-- com.pelvatra.xml.dataload.EntityLinkList()


      //-----------/
     //- Methods -/
    //-----------/

    public void addEntityShortName(java.lang.String vEntityShortName)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end, so names keep insertion order. Duplicate names and null are
        // accepted.
        _entityShortNameList.add(vEntityShortName);

    } //-- void addEntityShortName(java.lang.String) 

    /**
     * 
     * 
     * @param index
     * @param vEntityShortName
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addEntityShortName(int index, java.lang.String vEntityShortName)
    throws java.lang.IndexOutOfBoundsException
    {
        // The index may equal the current count, which appends. With 3 names, index 3 is accepted,
        // while 4 or -1 makes ArrayList throw.
        _entityShortNameList.add(index, vEntityShortName);

    } //-- void addEntityShortName(int, java.lang.String) 

    public void clearEntityShortName()
    {
        _entityShortNameList.clear();
    } //-- void clearEntityShortName() 

    /**
     * Method enumerateEntityShortName.
     * 
     * @return an Enumeration over all java.lang.String elements
     */
    public java.util.Enumeration enumerateEntityShortName()
    {
        // The enumeration walks the live list. Changing the list while enumerating makes the
        // ArrayList iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_entityShortNameList.iterator());
    } //-- java.util.Enumeration enumerateEntityShortName() 

    /**
     * Method equals.
     * 
     * @param obj
     * @return true if the objects are equal.
     */
    public boolean equals(java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        // The parent's equality test must pass before the link type name and the name list are
        // compared.
        if (super.equals(obj)==false)
            return false;
        
        if (obj instanceof EntityLinkList) {
        
            EntityLinkList temp = (EntityLinkList)obj;
            if (this._linkTypeName != null) {
                if (temp._linkTypeName == null) return false;
                else if (!(this._linkTypeName.equals(temp._linkTypeName))) 
                    return false;
            }
            else if (temp._linkTypeName != null)
                return false;
            // List equality depends on order and uses String.equals, so the same names in another
            // order are not equal.
            if (this._entityShortNameList != null) {
                if (temp._entityShortNameList == null) return false;
                else if (!(this._entityShortNameList.equals(temp._entityShortNameList))) 
                    return false;
            }
            else if (temp._entityShortNameList != null)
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
     * @return String
     */
    public java.lang.String getEntityShortName(int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _entityShortNameList.size())) {
            // This explicit check rejects an index equal to the count, which the add at an index
            // allows.
            throw new IndexOutOfBoundsException();
        }
        
        return (String) _entityShortNameList.get(index);
    } //-- String getEntityShortName(int) 

    /**
     * Method getEntityShortName.Returns the contents of the
     * collection in an Array.
     * 
     * @return String[]
     */
    public java.lang.String[] getEntityShortName()
    {
        int size = _entityShortNameList.size();
        // The array is a fresh copy, so writing into it leaves the list unchanged. An empty list
        // gives a zero-length array.
        String[] mArray = new String[size];
        for (int index = 0; index < size; index++) {
            // Throws ClassCastException if a list installed by setEntityShortNameAsReference holds
            // a non-String value.
            mArray[index] = (String) _entityShortNameList.get(index);
        }
        return mArray;
    } //-- String[] getEntityShortName() 

    /**
     * Method getEntityShortNameAsReference.Returns a reference to
     * 'entityShortName'. No type checking is performed on any
     * modifications to the ArrayList.
     * 
     * @return ArrayList
     */
    public java.util.ArrayList getEntityShortNameAsReference()
    {
        // Returns the live list, not a copy. Caller changes affect this object directly.
        return _entityShortNameList;
    } //-- java.util.ArrayList getEntityShortNameAsReference() 

    /**
     * Method getEntityShortNameCount.
     * 
     * @return the size of this collection
     */
    public int getEntityShortNameCount()
    {
        return _entityShortNameList.size();
    } //-- int getEntityShortNameCount() 

    /**
     * Returns the value of field 'linkTypeName'.
     * 
     * @return the value of field 'linkTypeName'.
     */
    public java.lang.String getLinkTypeName()
    {
        return this._linkTypeName;
    } //-- java.lang.String getLinkTypeName() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            // Only ValidationException becomes false. Any other exception from validate still
            // propagates.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * 
     * 
     * @param vEntityShortName
     * @return true if the object was removed from the collection.
     */
    public boolean removeEntityShortName(java.lang.String vEntityShortName)
    {
        // Removes only the first equal name, matching by String.equals. Returns false and changes
        // nothing when none matches.
        boolean removed = _entityShortNameList.remove(vEntityShortName);
        return removed;
    } //-- boolean removeEntityShortName(java.lang.String) 

    /**
     * 
     * 
     * @param index
     * @param vEntityShortName
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setEntityShortName(int index, java.lang.String vEntityShortName)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _entityShortNameList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        _entityShortNameList.set(index, vEntityShortName);
    } //-- void setEntityShortName(int, java.lang.String) 

    public void setEntityShortName(java.lang.String[] entityShortNameArray)
    {
        // The list is cleared before the array is read, so a null array throws
        // NullPointerException after the list is already empty.
        _entityShortNameList.clear();
        for (int i = 0; i < entityShortNameArray.length; i++) {
                _entityShortNameList.add(entityShortNameArray[i]);
        }
    } //-- void setEntityShortName(java.lang.String[]) 

    /**
     * Method setEntityShortName.Sets the value of
     * 'entityShortName' by copying the given ArrayList.
     * 
     * @param entityShortNameCollection the ArrayList to copy.
     */
    public void setEntityShortName(java.util.ArrayList entityShortNameCollection)
    {
        // Because of the clear, passing the list from getEntityShortNameAsReference empties it and
        // copies nothing. A non-String element throws ClassCastException partway, leaving only the
        // names before it.
        _entityShortNameList.clear();
        for (int i = 0; i < entityShortNameCollection.size(); i++) {
            _entityShortNameList.add((String)entityShortNameCollection.get(i));
        }
    } //-- void setEntityShortName(java.util.ArrayList) 

    /**
     * Method setEntityShortNameAsReference.Sets the value of
     * 'entityShortName' by setting it to the given ArrayList. No
     * type checking is performed.
     * 
     * @param entityShortNameCollection the ArrayList to use.
     */
    public void setEntityShortNameAsReference(java.util.ArrayList entityShortNameCollection)
    {
        // From here on this object and the caller share one list, and values of any type the
        // caller adds show up here.
        _entityShortNameList = entityShortNameCollection;
    } //-- void setEntityShortNameAsReference(java.util.ArrayList) 

    /**
     * Sets the value of field 'linkTypeName'.
     * 
     * @param linkTypeName the value of field 'linkTypeName'.
     */
    public void setLinkTypeName(java.lang.String linkTypeName)
    {
        this._linkTypeName = linkTypeName;
    } //-- void setLinkTypeName(java.lang.String) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.pelvatra.xml.dataload.EntityLinkList
     */
    public static com.pelvatra.xml.dataload.EntityLinkList unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast relies on Castor returning an instance of the class it was given.
        return (com.pelvatra.xml.dataload.EntityLinkList) Unmarshaller.unmarshal(com.pelvatra.xml.dataload.EntityLinkList.class, reader);
    } //-- com.pelvatra.xml.dataload.EntityLinkList unmarshal(java.io.Reader) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made on each call, so no validation state carries over between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
