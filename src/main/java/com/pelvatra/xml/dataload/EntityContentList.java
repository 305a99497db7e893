package com.pelvatra.xml.dataload;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class EntityContentList.
 */
public class EntityContentList extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _entityShortName
     */
    private java.lang.String _entityShortName;

    /**
     * Field _contentItemList
     */
    private java.util.ArrayList _contentItemList;


      //----------------/
     //- Constructors -/
    //----------------/

    public EntityContentList() {
        // The list is created here, so accessors need no null check. It stays this object's own
        // list until setContentItemAsReference installs another.
        super();
        _contentItemList = new ArrayList();
    } //-- com.pelvatra.xml.dataload.EntityContentList()


      //-----------/
     //- Methods -/
    //-----------/

    public void addContentItem(ContentItem vContentItem)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end, so items keep insertion order. Duplicates and null are accepted.
        _contentItemList.add(vContentItem);

    } //-- void addContentItem(ContentItem) 

    /**
     * 
     * 
     * @param index
     * @param vContentItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addContentItem(int index, ContentItem vContentItem)
    throws java.lang.IndexOutOfBoundsException
    {
        // The index may equal the current count, which appends. With 3 items, index 3 is accepted,
        // while 4 or -1 makes ArrayList throw.
        _contentItemList.add(index, vContentItem);

    } //-- void addContentItem(int, ContentItem) 

    public void clearContentItem()
    {
        _contentItemList.clear();
    } //-- void clearContentItem() 

    /**
     * Method enumerateContentItem.
     * 
     * @return an Enumeration over all ContentItem elements
     */
    public java.util.Enumeration enumerateContentItem()
    {
        // The enumeration walks the live list. Changing the list while enumerating makes the
        // ArrayList iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_contentItemList.iterator());
    } //-- java.util.Enumeration enumerateContentItem() 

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
        
        // The parent's equality test must pass before the fields are compared.
        if (super.equals(obj)==false)
            return false;
        
        if (obj instanceof EntityContentList) {
        
            EntityContentList temp = (EntityContentList)obj;
            if (this._entityShortName != null) {
                if (temp._entityShortName == null) return false;
                else if (!(this._entityShortName.equals(temp._entityShortName))) 
                    return false;
            }
            else if (temp._entityShortName != null)
                return false;
            // List equality depends on order and compares elements with equals, so the same items
            // in another order are not equal.
            if (this._contentItemList != null) {
                if (temp._contentItemList == null) return false;
                else if (!(this._contentItemList.equals(temp._contentItemList))) 
                    return false;
            }
            else if (temp._contentItemList != null)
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
     * @return ContentItem
     */
    public ContentItem getContentItem(int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _contentItemList.size())) {
            // This explicit check rejects an index equal to the count, which the add at an index
            // allows.
            throw new IndexOutOfBoundsException();
        }
        
        return (ContentItem) _contentItemList.get(index);
    } //-- ContentItem getContentItem(int) 

    /**
     * Method getContentItem.Returns the contents of the collection
     * in an Array.
     * 
     * @return ContentItem[]
     */
    public ContentItem[] getContentItem()
    {
        int size = _contentItemList.size();
        // The array is a fresh copy, but its elements are the same objects the list holds. An
        // empty list gives a zero-length array.
        ContentItem[] mArray = new ContentItem[size];
        for (int index = 0; index < size; index++) {
            // Throws ClassCastException if a list installed by setContentItemAsReference holds
            // anything other than ContentItem.
            mArray[index] = (ContentItem) _contentItemList.get(index);
        }
        return mArray;
    } //-- ContentItem[] getContentItem() 

    /**
     * Method getContentItemAsReference.Returns a reference to
     * 'contentItem'. No type checking is performed on any
     * modifications to the ArrayList.
     * 
     * @return ArrayList
     */
    public java.util.ArrayList getContentItemAsReference()
    {
        // Returns the live list, not a copy. Caller changes affect this object directly.
        return _contentItemList;
    } //-- java.util.ArrayList getContentItemAsReference() 

    /**
     * Method getContentItemCount.
     * 
     * @return the size of this collection
     */
    public int getContentItemCount()
    {
        return _contentItemList.size();
    } //-- int getContentItemCount() 

    /**
     * Returns the value of field 'entityShortName'.
     * 
     * @return the value of field 'entityShortName'.
     */
    public java.lang.String getEntityShortName()
    {
        return this._entityShortName;
    } //-- java.lang.String getEntityShortName() 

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
     * @param vContentItem
     * @return true if the object was removed from the collection.
     */
    public boolean removeContentItem(ContentItem vContentItem)
    {
        // Removes only the first element equal to the argument. Returns false and changes nothing
        // when none matches.
        boolean removed = _contentItemList.remove(vContentItem);
        return removed;
    } //-- boolean removeContentItem(ContentItem) 

    /**
     * 
     * 
     * @param index
     * @param vContentItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setContentItem(int index, ContentItem vContentItem)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _contentItemList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        _contentItemList.set(index, vContentItem);
    } //-- void setContentItem(int, ContentItem) 

    public void setContentItem(ContentItem[] contentItemArray)
    {
        // The list is cleared before the array is read, so a null array throws
        // NullPointerException after the list is already empty.
        _contentItemList.clear();
        for (int i = 0; i < contentItemArray.length; i++) {
                _contentItemList.add(contentItemArray[i]);
        }
    } //-- void setContentItem(ContentItem[]) 

    /**
     * Method setContentItem.Sets the value of 'contentItem' by
     * copying the given ArrayList.
     * 
     * @param contentItemCollection the ArrayList to copy.
     */
    public void setContentItem(java.util.ArrayList contentItemCollection)
    {
        // Because of the clear, passing the list from getContentItemAsReference empties it and
        // copies nothing. A non-ContentItem element throws ClassCastException partway, leaving
        // only the items before it.
        _contentItemList.clear();
        for (int i = 0; i < contentItemCollection.size(); i++) {
            _contentItemList.add((ContentItem)contentItemCollection.get(i));
        }
    } //-- void setContentItem(java.util.ArrayList) 

    /**
     * Method setContentItemAsReference.Sets the value of
     * 'contentItem' by setting it to the given ArrayList. No type
     * checking is performed.
     * 
     * @param contentItemCollection the ArrayList to use.
     */
    public void setContentItemAsReference(java.util.ArrayList contentItemCollection)
    {
        // From here on this object and the caller share one list, and additions of any type show
        // up here.
        _contentItemList = contentItemCollection;
    } //-- void setContentItemAsReference(java.util.ArrayList) 

    /**
     * Sets the value of field 'entityShortName'.
     * 
     * @param entityShortName the value of field 'entityShortName'.
     */
    public void setEntityShortName(java.lang.String entityShortName)
    {
        this._entityShortName = entityShortName;
    } //-- void setEntityShortName(java.lang.String) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.pelvatra.xml.dataload.EntityContentList
     */
    public static com.pelvatra.xml.dataload.EntityContentList unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast relies on Castor returning an instance of the class it was given.
        return (com.pelvatra.xml.dataload.EntityContentList) Unmarshaller.unmarshal(com.pelvatra.xml.dataload.EntityContentList.class, reader);
    } //-- com.pelvatra.xml.dataload.EntityContentList unmarshal(java.io.Reader) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
