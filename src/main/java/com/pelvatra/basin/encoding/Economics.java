package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class Economics.
 */
public class Economics extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Internal storage of the 'name' attribute
     */
    private String _name;

    /**
     * Internal storage of the 'description' attribute
     */
    private String _description;

    /**
     * Internal storage of the 'releasedFor' attribute
     */
    private String _releasedFor;

    /**
     * Internal storage of the 'eventDefinition' attribute
     */
    private String _eventDefinition;

    /**
     * Internal storage of the 'economicsDetails' attribute
     */
    private java.util.List _economicsDetailsList;


      //----------------/
     //- Constructors -/
    //----------------/

    public Economics() {
        super();
        // The list is created here so that add, get, count and clear never meet a null list. Only
        // setEconomicsDetailsAsReference(null) can undo that.
        _economicsDetailsList = new java.util.LinkedList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Appends the given details entry.
     * 
     * @param vEconomicsDetails
     */
    public void addEconomicsDetails(
            final com.pelvatra.basin.encoding.EconomicsDetails vEconomicsDetails)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Nulls and duplicates are accepted.
        _economicsDetailsList.add(vEconomicsDetails);
    }

    /**
     * 
     * 
     * @param index
     * @param vEconomicsDetails
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addEconomicsDetails(
            final int index,
            final com.pelvatra.basin.encoding.EconomicsDetails vEconomicsDetails)
    throws java.lang.IndexOutOfBoundsException {
        // The index may run from 0 to size inclusive, and size appends at the end. Outside that
        // range the list throws IndexOutOfBoundsException.
        _economicsDetailsList.add(index, vEconomicsDetails);
    }

    /**
     * Method removeAllEconomicsDetails
     * 
     * 
     */
    public void removeAllEconomicsDetails(
    ) {
        // Same effect as clearEconomicsDetails.
        clearEconomicsDetails();
    }

    /**
     * Method clearEconomicsDetails
     * 
     * 
     */
    public void clearEconomicsDetails(
    ) {
        _economicsDetailsList.clear();
    }

    /**
     * Method enumerateEconomicsDetails
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateEconomicsDetails(
    ) {
        // The enumeration walks the live list. Changing the list during enumeration makes the
        // underlying LinkedList iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_economicsDetailsList.iterator());
    }

    /**
     * Compares all fields with those of the given object.
     * 
     * @param obj
     */
    @Override
    public boolean equals(java.lang.Object obj) {
        if ( this == obj )
            return true;
        
        // Inherited state must match before any field here is compared.
        if (!super.equals(obj))      return false;
        
        if (obj instanceof Economics) {
                
            Economics temp = (Economics)obj;
            if (this._name != null) {
                if (temp._name == null) return false;
                else if (!(this._name.equals(temp._name)))
                    return false;
            }
            else if (temp._name != null)
                return false;
            if (this._description != null) {
                if (temp._description == null) return false;
                else if (!(this._description.equals(temp._description)))
                    return false;
            }
            else if (temp._description != null)
                return false;
            if (this._releasedFor != null) {
                if (temp._releasedFor == null) return false;
                else if (!(this._releasedFor.equals(temp._releasedFor)))
                    return false;
            }
            else if (temp._releasedFor != null)
                return false;
            if (this._eventDefinition != null) {
                if (temp._eventDefinition == null) return false;
                else if (!(this._eventDefinition.equals(temp._eventDefinition)))
                    return false;
            }
            else if (temp._eventDefinition != null)
                return false;
            // List equality goes element by element in order. The same details in a different
            // order make two objects unequal.
            if (this._economicsDetailsList != null) {
                if (temp._economicsDetailsList == null) return false;
                else if (!(this._economicsDetailsList.equals(temp._economicsDetailsList)))
                    return false;
            }
            else if (temp._economicsDetailsList != null)
                return false;
            
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'description'.
     * 
     * @return String
     * @return the value of field 'description'.
     */
    public String getDescription(
    ) {
        return this._description;
    }

    /**
     * Method getEconomicsDetails
     * 
     * 
     * 
     * @param index
     * @return EconomicsDetails
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public com.pelvatra.basin.encoding.EconomicsDetails getEconomicsDetails(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= _economicsDetailsList.size())) {
            // Valid indexes run from 0 to size - 1, so an empty list rejects every index.
            throw new IndexOutOfBoundsException();
        }
        
        return (com.pelvatra.basin.encoding.EconomicsDetails) _economicsDetailsList.get(index);
    }

    /**
     * Method getEconomicsDetails
     * 
     * 
     * 
     * @return EconomicsDetails
     */
    public com.pelvatra.basin.encoding.EconomicsDetails[] getEconomicsDetails(
    ) {
        int size = _economicsDetailsList.size();
        com.pelvatra.basin.encoding.EconomicsDetails[] mArray = new com.pelvatra.basin.encoding.EconomicsDetails[size];
        for (int index = 0; index < size; index++) {
            // The array is a fresh copy of the references. Changing the array leaves the list
            // alone, but the elements are shared. Each element is cast, so a foreign object put in
            // through the reference methods throws ClassCastException here.
            mArray[index] = (com.pelvatra.basin.encoding.EconomicsDetails) _economicsDetailsList.get(index);
        }
        return mArray;
    }

    /**
     * Method getEconomicsDetailsAsReference
     * 
     * 
     * 
     * @return List
     */
    public java.util.List getEconomicsDetailsAsReference(
    ) {
        // Returns the live list, not a copy. Changes through it change this object and its equals
        // result.
        return _economicsDetailsList;
    }

    /**
     * Method getEconomicsDetailsCount
     * 
     * 
     * 
     * @return int
     */
    public int getEconomicsDetailsCount(
    ) {
        return _economicsDetailsList.size();
    }

    /**
     * Returns the value of field 'eventDefinition'.
     * 
     * @return String
     * @return the value of field 'eventDefinition'.
     */
    public String getEventDefinition(
    ) {
        return this._eventDefinition;
    }

    /**
     * Returns the value of field 'name'.
     * 
     * @return String
     * @return the value of field 'name'.
     */
    public String getName(
    ) {
        return this._name;
    }

    /**
     * Returns the value of field 'releasedFor'.
     * 
     * @return String
     * @return the value of field 'releasedFor'.
     */
    public String getReleasedFor(
    ) {
        return this._releasedFor;
    }

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid(
    ) {
        // Only ValidationException maps to false.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Marshals this object to the given writer.
     * 
     * @param out
     */
    @Override
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        
        try {
            // validation follows the ValidationOverride setting
            Marshaller m = new Marshaller(out);
            // Validation on write follows ValidationOverride.validate() at call time.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException is not kept as a cause of the MarshalException.
            throw new org.exolab.castor.xml.MarshalException();
        }
        
        return;
    }

    /**
     * Marshals this object to the given content handler.
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            // validation follows the ValidationOverride setting
            Marshaller m = new Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
        
        return;
    }

    /**
     * Method removeEconomicsDetails
     * 
     * 
     * 
     * @param vEconomicsDetails
     * @return boolean
     */
    public boolean removeEconomicsDetails(
            final com.pelvatra.basin.encoding.EconomicsDetails vEconomicsDetails) {
        // Removal uses equals, so the first entry equal to the argument is removed even if it is a
        // different instance. Returns false when nothing matches.
        boolean removed = _economicsDetailsList.remove(vEconomicsDetails);
        return removed;
    }

    /**
     * Sets the value of field 'description'.
     * 
     * @param description the value of field 'description'.
     */
    public void setDescription(
            final String description) {
        this._description = description;
    }

    /**
     * 
     * 
     * @param index
     * @param vEconomicsDetails
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setEconomicsDetails(
            final int index,
            final com.pelvatra.basin.encoding.EconomicsDetails vEconomicsDetails)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= _economicsDetailsList.size())) {
            // Unlike the indexed add, set cannot append. An index equal to size is rejected here.
            throw new IndexOutOfBoundsException();
        }
        _economicsDetailsList.set(index, vEconomicsDetails);
    }

    /**
     * 
     * 
     * @param economicsDetailsArray
     */
    public void setEconomicsDetails(
            final com.pelvatra.basin.encoding.EconomicsDetails[] economicsDetailsArray) {
        //-- copy array
        _economicsDetailsList.clear();
        
        // Because the list is cleared first, a null array throws NullPointerException with the
        // list already empty. Null entries are copied in as they are.
        for (int i = 0; i < economicsDetailsArray.length; i++) {
                _economicsDetailsList.add(economicsDetailsArray[i]);
        }
    }

    /**
     * 
     * 
     * @param economicsDetailsCollection
     */
    public void setEconomicsDetailsList(
            final java.util.List economicsDetailsCollection) {
        //-- copy collection
        _economicsDetailsList.clear();
        // The list is emptied before copying, so passing this object's own list from
        // getEconomicsDetailsAsReference leaves it empty. A null argument throws
        // NullPointerException after the clear. An element that is not an EconomicsDetails throws
        // ClassCastException, and the elements before it stay added.
        for (int i = 0; i < economicsDetailsCollection.size(); i++) {
            _economicsDetailsList.add((com.pelvatra.basin.encoding.EconomicsDetails)economicsDetailsCollection.get(i));
        }
    }

    /**
     * Sets the value of field 'economicsDetails'.
     * 
     * @param economicsDetailsCollection the value of field
     * 'economicsDetails'.
     */
    public void setEconomicsDetailsAsReference(
            final java.util.List economicsDetailsCollection) {
        // Stores the caller's list itself, so later changes through either reference show in both.
        // Null here makes every list method on this object throw NullPointerException. Elements
        // are not checked, so a list holding other types fails only when an element is cast on
        // read.
        _economicsDetailsList = economicsDetailsCollection;
    }

    /**
     * Sets the value of field 'eventDefinition'.
     * 
     * @param eventDefinition the value of field 'eventDefinition'.
     */
    public void setEventDefinition(
            final String eventDefinition) {
        this._eventDefinition = eventDefinition;
    }

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(
            final String name) {
        this._name = name;
    }

    /**
     * Sets the value of field 'releasedFor'.
     * 
     * @param releasedFor the value of field 'releasedFor'.
     */
    public void setReleasedFor(
            final String releasedFor) {
        this._releasedFor = releasedFor;
    }

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return Economics
     */
    public static com.pelvatra.basin.encoding.Economics unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.pelvatra.basin.encoding.Economics) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.Economics.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
