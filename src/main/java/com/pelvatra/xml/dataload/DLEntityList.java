package com.pelvatra.xml.dataload;

import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DLEntityList.
 */

public class DLEntityList
extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private ArrayList _DLCorporateEntityList;

    private ArrayList _DLIndexEntityList;

    private ArrayList _DLIndustryEntityList;

    private ArrayList _DLTopicEntityList;


      //----------------/
     //- Constructors -/
    //----------------/

    public DLEntityList() {
        super();
        // Each list starts empty and non-null, so the count, get, add, enumerate and clear methods
        // need no null checks. Only the AsReference setters can later replace a list with null or
        // with a list the caller also holds.
        _DLCorporateEntityList = new ArrayList();
        _DLIndexEntityList = new ArrayList();
        _DLIndustryEntityList = new ArrayList();
        _DLTopicEntityList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void addDLCorporateEntity(DLCorporateEntity vDLCorporateEntity)
        throws IndexOutOfBoundsException
    {
        // Appends at the end, so entries keep insertion order. The descriptor's setValue calls
        // this once per unmarshalled element, so the list follows document order.
        _DLCorporateEntityList.add(vDLCorporateEntity);
    }

    /**
     * 
     * 
     * @param index
     * @param vDLCorporateEntity
     * @throws IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addDLCorporateEntity(int index, DLCorporateEntity vDLCorporateEntity)
        throws IndexOutOfBoundsException
    {
        // An index equal to the current count appends. An index below 0 or above the count makes
        // ArrayList throw IndexOutOfBoundsException.
        _DLCorporateEntityList.add(index, vDLCorporateEntity);
    }

    public void addDLIndexEntity(DLIndexEntity vDLIndexEntity)
        throws IndexOutOfBoundsException
    {
        _DLIndexEntityList.add(vDLIndexEntity);
    }

    /**
     * 
     * 
     * @param index
     * @param vDLIndexEntity
     * @throws IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addDLIndexEntity(int index, DLIndexEntity vDLIndexEntity)
        throws IndexOutOfBoundsException
    {
        // Same index rules as the indexed addDLCorporateEntity.
        _DLIndexEntityList.add(index, vDLIndexEntity);
    }

    public void addDLIndustryEntity(DLIndustryEntity vDLIndustryEntity)
        throws IndexOutOfBoundsException
    {
        _DLIndustryEntityList.add(vDLIndustryEntity);
    }

    /**
     * 
     * 
     * @param index
     * @param vDLIndustryEntity
     * @throws IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addDLIndustryEntity(int index, DLIndustryEntity vDLIndustryEntity)
        throws IndexOutOfBoundsException
    {
        _DLIndustryEntityList.add(index, vDLIndustryEntity);
    }

    public void addDLTopicEntity(DLTopicEntity vDLTopicEntity)
        throws IndexOutOfBoundsException
    {
        _DLTopicEntityList.add(vDLTopicEntity);
    }

    /**
     * 
     * 
     * @param index
     * @param vDLTopicEntity
     * @throws IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addDLTopicEntity(int index, DLTopicEntity vDLTopicEntity)
        throws IndexOutOfBoundsException
    {
        _DLTopicEntityList.add(index, vDLTopicEntity);
    }

    public void clearDLCorporateEntity()
    {
        _DLCorporateEntityList.clear();
    }

    public void clearDLIndexEntity()
    {
        _DLIndexEntityList.clear();
    }

    public void clearDLIndustryEntity()
    {
        _DLIndustryEntityList.clear();
    }

    public void clearDLTopicEntity()
    {
        _DLTopicEntityList.clear();
    }

    /**
     * Method enumerateDLCorporateEntity.
     * 
     * @return Enumeration
     */
    public Enumeration enumerateDLCorporateEntity()
    {
        // The enumeration walks the live list. ArrayList iterators are fail-fast, so adding or
        // removing corporate entities while enumerating throws ConcurrentModificationException on
        // the next step.
        return new org.exolab.castor.util.IteratorEnumeration(_DLCorporateEntityList.iterator());
    }

    /**
     * Method enumerateDLIndexEntity.
     * 
     * @return Enumeration
     */
    public Enumeration enumerateDLIndexEntity()
    {
        return new org.exolab.castor.util.IteratorEnumeration(_DLIndexEntityList.iterator());
    }

    /**
     * Method enumerateDLIndustryEntity.
     * 
     * @return Enumeration
     */
    public Enumeration enumerateDLIndustryEntity()
    {
        return new org.exolab.castor.util.IteratorEnumeration(_DLIndustryEntityList.iterator());
    }

    /**
     * Method enumerateDLTopicEntity.
     * 
     * @return Enumeration
     */
    public Enumeration enumerateDLTopicEntity()
    {
        return new org.exolab.castor.util.IteratorEnumeration(_DLTopicEntityList.iterator());
    }

    /**
     * Method equals
     * 
     * @param obj
     * @return boolean
     */
    @Override
    public boolean equals(Object obj)
    {
        if ( this == obj )
            return true;
        
        // If the superclass comparison fails, the method returns false before any list is
        // compared.
        if ( ! super.equals(obj) )
            return false;
        
        if (obj instanceof DLEntityList) {
        
            DLEntityList temp = (DLEntityList)obj;
            // Lists are compared in order, element by element, using each element's equals. The
            // same entities in a different order are therefore unequal. A null list equals only
            // another null list, and a null list can only come from the AsReference setters.
            if (this._DLCorporateEntityList != null) {
                if (temp._DLCorporateEntityList == null) return false;
                else if (!(this._DLCorporateEntityList.equals(temp._DLCorporateEntityList))) 
                    return false;
            }
            else if (temp._DLCorporateEntityList != null)
                return false;
            if (this._DLIndexEntityList != null) {
                if (temp._DLIndexEntityList == null) return false;
                else if (!(this._DLIndexEntityList.equals(temp._DLIndexEntityList))) 
                    return false;
            }
            else if (temp._DLIndexEntityList != null)
                return false;
            if (this._DLIndustryEntityList != null) {
                if (temp._DLIndustryEntityList == null) return false;
                else if (!(this._DLIndustryEntityList.equals(temp._DLIndustryEntityList))) 
                    return false;
            }
            else if (temp._DLIndustryEntityList != null)
                return false;
            if (this._DLTopicEntityList != null) {
                if (temp._DLTopicEntityList == null) return false;
                else if (!(this._DLTopicEntityList.equals(temp._DLTopicEntityList))) 
                    return false;
            }
            else if (temp._DLTopicEntityList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * 
     * 
     * @param index
     * @throws IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public DLCorporateEntity getDLCorporateEntity(int index)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _DLCorporateEntityList.size()) {
            // Thrown without a message, both for a negative index and for one at or past the
            // count.
            throw new IndexOutOfBoundsException();
        }
        
        return (DLCorporateEntity) _DLCorporateEntityList.get(index);
    }

    /**
     * Method getDLCorporateEntity. Returns the contents of the
     * collection in an Array.
     * 
     * @return DLCorporateEntity[]
     */
    public DLCorporateEntity[] getDLCorporateEntity()
    {
        // Each call returns a new array, but the entity objects are shared with the list, so
        // changing one changes this object. An empty list gives a zero-length array, never null.
        int size = _DLCorporateEntityList.size();
        DLCorporateEntity[] mArray = new DLCorporateEntity[size];
        for (int index = 0; index < size; index++) {
            // The cast throws ClassCastException here if an object of another type was added
            // through the reference list.
            mArray[index] = (DLCorporateEntity) _DLCorporateEntityList.get(index);
        }
        return mArray;
    }

    /**
     * Method getDLCorporateEntityAsReference. Returns a
     * reference to '_DLCorporateEntityList'. No type checking
     * is performed on any modifications to the ArrayList.
     * 
     * @return ArrayList
     */
    public ArrayList getDLCorporateEntityAsReference()
    {
        // This is the live list. Changes made through it show up in the count, get and marshal
        // results. After a later setDLCorporateEntityAsReference call, the caller still holds the
        // old list.
        return _DLCorporateEntityList;
    }

    /**
     * Method getDLCorporateEntityCount.
     * 
     * @return int
     */
    public int getDLCorporateEntityCount()
    {
        return _DLCorporateEntityList.size();
    }

    /**
     * 
     * 
     * @param index
     * @throws IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public DLIndexEntity getDLIndexEntity(int index)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _DLIndexEntityList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        return (DLIndexEntity) _DLIndexEntityList.get(index);
    }

    /**
     * Method getDLIndexEntity. Returns the contents of the collection
     * in an Array.
     * 
     * @return DLIndexEntity[]
     */
    public DLIndexEntity[] getDLIndexEntity()
    {
        int size = _DLIndexEntityList.size();
        DLIndexEntity[] mArray = new DLIndexEntity[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (DLIndexEntity) _DLIndexEntityList.get(index);
        }
        return mArray;
    }

    /**
     * Method getDLIndexEntityAsReference. Returns a reference to
     * '_DLIndexEntityList'. No type checking is performed on any
     * modifications to the ArrayList.
     * 
     * @return ArrayList
     */
    public ArrayList getDLIndexEntityAsReference()
    {
        return _DLIndexEntityList;
    }

    /**
     * Method getDLIndexEntityCount.
     * 
     * @return int
     */
    public int getDLIndexEntityCount()
    {
        return _DLIndexEntityList.size();
    }

    /**
     * 
     * 
     * @param index
     * @throws IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public DLIndustryEntity getDLIndustryEntity(int index)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _DLIndustryEntityList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        return (DLIndustryEntity) _DLIndustryEntityList.get(index);
    }

    /**
     * Method getDLIndustryEntity. Returns the contents of the
     * collection in an Array.
     * 
     * @return DLIndustryEntity[]
     */
    public DLIndustryEntity[] getDLIndustryEntity()
    {
        int size = _DLIndustryEntityList.size();
        DLIndustryEntity[] mArray = new DLIndustryEntity[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (DLIndustryEntity) _DLIndustryEntityList.get(index);
        }
        return mArray;
    }

    /**
     * Method getDLIndustryEntityAsReference. Returns a
     * reference to '_DLIndustryEntityList'. No type checking
     * is performed on any modifications to the ArrayList.
     * 
     * @return ArrayList
     */
    public ArrayList getDLIndustryEntityAsReference()
    {
        return _DLIndustryEntityList;
    }

    /**
     * Method getDLIndustryEntityCount.
     * 
     * @return int
     */
    public int getDLIndustryEntityCount()
    {
        return _DLIndustryEntityList.size();
    }

    /**
     * 
     * 
     * @param index
     * @throws IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public DLTopicEntity getDLTopicEntity(int index)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _DLTopicEntityList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        return (DLTopicEntity) _DLTopicEntityList.get(index);
    }

    /**
     * Method getDLTopicEntity. Returns the contents of the
     * collection in an Array.
     * 
     * @return DLTopicEntity[]
     */
    public DLTopicEntity[] getDLTopicEntity()
    {
        int size = _DLTopicEntityList.size();
        DLTopicEntity[] mArray = new DLTopicEntity[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (DLTopicEntity) _DLTopicEntityList.get(index);
        }
        return mArray;
    }

    /**
     * Method getDLTopicEntityAsReference. Returns a reference
     * to '_DLTopicEntityList'. No type checking is performed
     * on any modifications to the ArrayList.
     * 
     * @return ArrayList
     */
    public ArrayList getDLTopicEntityAsReference()
    {
        return _DLTopicEntityList;
    }

    /**
     * Method getDLTopicEntityCount.
     * 
     * @return int
     */
    public int getDLTopicEntityCount()
    {
        return _DLTopicEntityList.size();
    }

    public boolean isValid()
    {
        try {
            // Any ValidationException becomes false. Call validate directly to get the reason.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    @Override
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        
        // Castor's static marshal finds the class descriptor for this object, so element names,
        // namespace and order come from DLEntityListDescriptor.
        Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        
        Marshaller.marshal(this, handler);
    }

    public boolean removeDLCorporateEntity(DLCorporateEntity vDLCorporateEntity)
    {
        // Removes only the first element equal to the argument and reports whether one was found.
        // Any duplicates stay in the list.
        boolean removed = _DLCorporateEntityList.remove(vDLCorporateEntity);
        return removed;
    }

    public boolean removeDLIndexEntity(DLIndexEntity vDLIndexEntity)
    {
        boolean removed = _DLIndexEntityList.remove(vDLIndexEntity);
        return removed;
    }

    public boolean removeDLIndustryEntity(DLIndustryEntity vDLIndustryEntity)
    {
        boolean removed = _DLIndustryEntityList.remove(vDLIndustryEntity);
        return removed;
    }

    public boolean removeDLTopicEntity(DLTopicEntity vDLTopicEntity)
    {
        boolean removed = _DLTopicEntityList.remove(vDLTopicEntity);
        return removed;
    }

    /**
     * 
     * 
     * @param index
     * @param vDLCorporateEntity
     * @throws IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setDLCorporateEntity(int index, DLCorporateEntity vDLCorporateEntity)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _DLCorporateEntityList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place, so the count does not change. Because of the check above, an index
        // equal to the count throws instead of appending.
        _DLCorporateEntityList.set(index, vDLCorporateEntity);
    }

    public void setDLCorporateEntity(DLCorporateEntity[] DLCorporateEntityArray)
    {
        //-- copy array
        _DLCorporateEntityList.clear();
        // The list is cleared before the array is read, so a null array throws
        // NullPointerException after the list is already empty. Null elements in the array are
        // kept.
        for (int i = 0; i < DLCorporateEntityArray.length; i++) {
            _DLCorporateEntityList.add(DLCorporateEntityArray[i]);
        }
    }

    /**
     * Sets the value of '_DLCorporateEntityList' by copying
     * the given ArrayList.
     * 
     * @param DLCorporateEntityCollection the ArrayList to copy.
     */
    public void setDLCorporateEntity(ArrayList DLCorporateEntityCollection)
    {
        //-- copy collection
        _DLCorporateEntityList.clear();
        // Passing the list from getDLCorporateEntityAsReference clears that same list first, so
        // the loop sees size 0 and the result is empty. An element of another type throws
        // ClassCastException and leaves only the elements copied before it.
        for (int i = 0; i < DLCorporateEntityCollection.size(); i++) {
            _DLCorporateEntityList.add((DLCorporateEntity)DLCorporateEntityCollection.get(i));
        }
    }

    /**
     * Sets the value of '_DLCorporateEntityList' by setting
     * it to the given ArrayList. No type checking is performed.
     * 
     * @param DLCorporateEntityCollection the ArrayList to set.
     */
    public void setDLCorporateEntityAsReference(ArrayList DLCorporateEntityCollection)
    {
        // The argument is stored, not copied, so later changes by either side are seen by both. A
        // null argument makes every other corporate-entity method throw NullPointerException.
        _DLCorporateEntityList = DLCorporateEntityCollection;
    }

    /**
     * 
     * 
     * @param index
     * @param vDLIndexEntity
     * @throws IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setDLIndexEntity(int index, DLIndexEntity vDLIndexEntity)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _DLIndexEntityList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _DLIndexEntityList.set(index, vDLIndexEntity);
    }

    public void setDLIndexEntity(DLIndexEntity[] DLIndexEntityArray)
    {
        //-- copy array
        _DLIndexEntityList.clear();
        for (int i = 0; i < DLIndexEntityArray.length; i++) {
            // Same clear-then-copy order as setDLCorporateEntity(DLCorporateEntity[]), including
            // the null-array case.
            _DLIndexEntityList.add(DLIndexEntityArray[i]);
        }
    }

    /**
     * Sets the value of '_DLIndexEntityList' by copying the
     * given ArrayList.
     * 
     * @param DLIndexEntityCollection the ArrayList to copy.
     */
    public void setDLIndexEntity(ArrayList DLIndexEntityCollection)
    {
        //-- copy collection
        _DLIndexEntityList.clear();
        for (int i = 0; i < DLIndexEntityCollection.size(); i++) {
            // Same self-reference and ClassCastException behaviour as
            // setDLCorporateEntity(ArrayList).
            _DLIndexEntityList.add((DLIndexEntity)DLIndexEntityCollection.get(i));
        }
    }

    /**
     * Sets the value of '_DLIndexEntityList' by setting it to
     * the given ArrayList. No type checking is performed.
     * 
     * @param DLIndexEntityCollection the ArrayList to set.
     */
    public void setDLIndexEntityAsReference(ArrayList DLIndexEntityCollection)
    {
        // Stored without a copy, as in setDLCorporateEntityAsReference.
        _DLIndexEntityList = DLIndexEntityCollection;
    }

    /**
     * 
     * 
     * @param index
     * @param vDLIndustryEntity
     * @throws IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setDLIndustryEntity(int index, DLIndustryEntity vDLIndustryEntity)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _DLIndustryEntityList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _DLIndustryEntityList.set(index, vDLIndustryEntity);
    }

    public void setDLIndustryEntity(DLIndustryEntity[] DLIndustryEntityArray)
    {
        //-- copy array
        _DLIndustryEntityList.clear();
        for (int i = 0; i < DLIndustryEntityArray.length; i++) {
            _DLIndustryEntityList.add(DLIndustryEntityArray[i]);
        }
    }

    /**
     * Sets the value of '_DLIndustryEntityList' by copying
     * the given ArrayList.
     * 
     * @param DLIndustryEntityCollection the ArrayList to copy.
     */
    public void setDLIndustryEntity(ArrayList DLIndustryEntityCollection)
    {
        //-- copy collection
        _DLIndustryEntityList.clear();
        for (int i = 0; i < DLIndustryEntityCollection.size(); i++) {
            _DLIndustryEntityList.add((DLIndustryEntity)DLIndustryEntityCollection.get(i));
        }
    }

    /**
     * Sets the value of '_DLIndustryEntityList' by setting
     * it to the given ArrayList. No type checking is performed.
     * 
     * @param DLIndustryEntityCollection the ArrayList to set.
     */
    public void setDLIndustryEntityAsReference(ArrayList DLIndustryEntityCollection)
    {
        _DLIndustryEntityList = DLIndustryEntityCollection;
    }

    /**
     * 
     * 
     * @param index
     * @param vDLTopicEntity
     * @throws IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setDLTopicEntity(int index, DLTopicEntity vDLTopicEntity)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _DLTopicEntityList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _DLTopicEntityList.set(index, vDLTopicEntity);
    }

    public void setDLTopicEntity(DLTopicEntity[] DLTopicEntityArray)
    {
        //-- copy array
        _DLTopicEntityList.clear();
        for (int i = 0; i < DLTopicEntityArray.length; i++) {
            _DLTopicEntityList.add(DLTopicEntityArray[i]);
        }
    }

    /**
     * Sets the value of '_DLTopicEntityList' by copying the
     * given ArrayList.
     * 
     * @param DLTopicEntityCollection the ArrayList to copy.
     */
    public void setDLTopicEntity(ArrayList DLTopicEntityCollection)
    {
        //-- copy collection
        _DLTopicEntityList.clear();
        for (int i = 0; i < DLTopicEntityCollection.size(); i++) {
            _DLTopicEntityList.add((DLTopicEntity)DLTopicEntityCollection.get(i));
        }
    }

    /**
     * Sets the value of '_DLTopicEntityList' by setting it
     * to the given ArrayList. No type checking is performed.
     * 
     * @param DLTopicEntityCollection the ArrayList to set.
     */
    public void setDLTopicEntityAsReference(ArrayList DLTopicEntityCollection)
    {
        _DLTopicEntityList = DLTopicEntityCollection;
    }

    /** 
     * Method unmarshal
     * 
     * @param reader
     * @return DLEntityList
     */
    public static com.pelvatra.xml.dataload.DLEntityList unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds a new DLEntityList from the reader. Each child element is added through the
        // descriptor's setValue handler, so lists arrive in document order.
        return (com.pelvatra.xml.dataload.DLEntityList) Unmarshaller.unmarshal(com.pelvatra.xml.dataload.DLEntityList.class, reader);
    }

    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Checks this object against the field validators set up in DLEntityListDescriptor, such
        // as the minimum occurrence counts.
        validator.validate(this);
    }

}
