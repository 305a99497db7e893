package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * This class contains a list of 0-N ordered entity names to delete in order
 */
public class TSSCascadeDeleteOrder extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSCascadeDeleteOrder() {
        super();
        // A LinkedList keeps names in insertion order, which is the order they are meant to be
        // deleted in.
        _orderedCascadeElementNameList = new java.util.LinkedList<String>();
    } //-- com.pelvatra.basin.encoding.TSSCascadeDeleteOrder()


      //-----------/
     //- Methods -/
    //-----------/

    public void addOrderedCascadeElementName(java.lang.String vOrderedCascadeElementName)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end; null and repeated names are kept as separate entries.
        _orderedCascadeElementNameList.add(vOrderedCascadeElementName);
    } //-- void addOrderedCascadeElementName(java.lang.String) 

    /**
     * 
     * 
     * @param index
     * @param vOrderedCascadeElementName
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addOrderedCascadeElementName(int index, java.lang.String vOrderedCascadeElementName)
        throws java.lang.IndexOutOfBoundsException
    {
        // Valid indexes run from 0 to size inclusive; 0 prepends and size appends.
        _orderedCascadeElementNameList.add(index, vOrderedCascadeElementName);
    } //-- void addOrderedCascadeElementName(int, java.lang.String) 

    /**
     * Method removeAllOrderedCascadeElementName
     */
    public void removeAllOrderedCascadeElementName()
    {
        // Same effect as clearOrderedCascadeElementName.
        this.clearOrderedCascadeElementName();
    } //-- void removeAllOrderedCascadeElementName() 

    /**
     * Method clearOrderedCascadeElementName
     */
    public void clearOrderedCascadeElementName()
    {
        _orderedCascadeElementNameList.clear();
    } //-- void clearOrderedCascadeElementName() 

    /**
     * Method enumerateOrderedCascadeElementName
     */
    public java.util.Enumeration enumerateOrderedCascadeElementName()
    {
        // Backed by a live iterator; altering the list mid-enumeration makes the next step throw
        // ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_orderedCascadeElementNameList.iterator());
    } //-- java.util.Enumeration enumerateOrderedCascadeElementName() 

    public boolean equals(java.lang.Object obj)
    {
        if ( this == obj ) 
            return true;
        
        if ( false == super.equals(obj))
            return false;
        
        if ( obj instanceof TSSCascadeDeleteOrder ) 
        {
    
            TSSCascadeDeleteOrder temp = (TSSCascadeDeleteOrder)obj;
            // Order-sensitive: [a, b] and [b, a] are unequal, and names compare case-sensitively.
            if ( this._orderedCascadeElementNameList != null ) {
                if (temp._orderedCascadeElementNameList == null) return false;
                else if (!this._orderedCascadeElementNameList.equals(temp._orderedCascadeElementNameList)) 
                    return false;
            }
            else if ( temp._orderedCascadeElementNameList != null )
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
    public java.lang.String getOrderedCascadeElementName(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _orderedCascadeElementNameList.size())) {
            // Bounds are checked here so any index outside 0 to size-1 yields a plain
            // IndexOutOfBoundsException.
            throw new IndexOutOfBoundsException();
        }
        
        // The raw List needs a cast; a list installed by reference that holds non-strings fails
        // here with ClassCastException.
        return (java.lang.String) _orderedCascadeElementNameList.get(index);
    } //-- java.lang.String getOrderedCascadeElementName(int) 

    /**
     * Method getOrderedCascadeElementName
     */
    public java.lang.String[] getOrderedCascadeElementName()
    {
        // Builds a new array on each call, zero-length when empty; since strings are immutable,
        // changing the array never affects the list.
        int size = _orderedCascadeElementNameList.size();
        java.lang.String[] mArray = new java.lang.String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.String) _orderedCascadeElementNameList.get(index);
        }
        return mArray;
    } //-- java.lang.String[] getOrderedCascadeElementName() 

    /**
     * Method getOrderedCascadeElementNameAsReference
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List getOrderedCascadeElementNameAsReference()
    {
        // This is the live list; edits made through it skip the typed methods and their String
        // casts.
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
     * 
     * @return true if this object is valid according to the schema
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

    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try { 
            Marshaller m = new Marshaller( out );
            m.setValidation(ValidationOverride.validate());
            
            m.marshal( this );
        } catch ( java.io.IOException e) { 
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try { 
            Marshaller m = new Marshaller( handler );
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch ( java.io.IOException e) { 
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    public boolean removeOrderedCascadeElementName(java.lang.String vOrderedCascadeElementName)
    {
        // Only the first equal name goes: removing x from [x, y, x] leaves [y, x]. Returns false
        // if the name is absent.
        boolean removed = _orderedCascadeElementNameList.remove(vOrderedCascadeElementName);
        return removed;
    } //-- boolean removeOrderedCascadeElementName(java.lang.String) 

    /**
     * 
     * 
     * @param index
     * @param vOrderedCascadeElementName
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setOrderedCascadeElementName(int index, java.lang.String vOrderedCascadeElementName)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _orderedCascadeElementNameList.size())) {
            // Replacement needs an existing slot, so the index must be below size.
            throw new IndexOutOfBoundsException();
        }
        _orderedCascadeElementNameList.set(index, vOrderedCascadeElementName);
    } //-- void setOrderedCascadeElementName(int, java.lang.String) 

    public void setOrderedCascadeElementName(java.lang.String[] orderedCascadeElementNameArray)
    {
        //-- copy array
        _orderedCascadeElementNameList.clear();
        // Clearing happens first, so a null array leaves the list empty and then throws
        // NullPointerException.
        for (int i = 0; i < orderedCascadeElementNameArray.length; i++) {
            _orderedCascadeElementNameList.add(orderedCascadeElementNameArray[i]);
        }
    } //-- void setOrderedCascadeElementName(java.lang.String[]) 

    public void setOrderedCascadeElementNameList(java.util.List orderedCascadeElementNameCollection)
    {
        _orderedCascadeElementNameList.clear();
        // Copies by index after clearing, so passing this object's own backing list empties it; a
        // non-string element throws ClassCastException midway and leaves the list partly filled.
        for (int i = 0; i < orderedCascadeElementNameCollection.size(); i++) {
            _orderedCascadeElementNameList.add((java.lang.String)orderedCascadeElementNameCollection.get(i));
        }
    } //-- void setOrderedCascadeElementNameList(java.util.List) 

    /**
     * Sets the backing java.util.List for this content list.
     * 
     * @param orderedCascadeElementNameCollection
     */
    public void setOrderedCascadeElementNameAsReference(java.util.List orderedCascadeElementNameCollection)
    {
        // Stored without copying; a null here makes every later list operation throw
        // NullPointerException.
        _orderedCascadeElementNameList = orderedCascadeElementNameCollection;
    } //-- void setOrderedCascadeElementNameAsReference(java.util.List) 

    public static com.pelvatra.basin.encoding.TSSCascadeDeleteOrder unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSCascadeDeleteOrder) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCascadeDeleteOrder.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSCascadeDeleteOrder unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     * @throws ValidationException if this object is an invalid
     * instance according to the schema.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // Validation here runs regardless of ValidationOverride, which only governs marshalling.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

    private java.util.List _orderedCascadeElementNameList;
}
