package com.pelvatra.basin.encoding;

/**
 *
 * Basic element definition
 *  relation object:
 *  <rd_relation>....</rd_relation>
 *  Object sub mask:
 *  <rd_relation operation="ADD">
 *  <rd_parent tamale_uuid="ABC123" customer_id="abc_001" long_name="beef"/>
 *  <rd_children>
 *  <rd_child relationshiptype="parent" tamale_uuid="789XYZ" customer_id="abc_002"
 *  long_name="32k organic beed"/>
 *  </rd_children>
 *  </rd_relation>
 *
*/
public class RdRelationships extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {


      //------------------------/
     //- Class/Member Variables -/
    //------------------------/

    /**
     * Version of this relationships document.
     */
    private com.pelvatra.basin.encoding.types.RdRelationshipsVersionType _version;

    /**
     * Relation object.
     * When the specified operation exist, _this_ object contain
     * necessary fields to perform the specified operation against the
     * master entity instance.
     * 
     *  Commodity parent-child tree
     *  beef is a parent of 32k organic beef
     *  32k oraganic beef is a child of beef
     *  <rd_relation operation="UPDATE_OR_ADD">
     *  <rd_parent tamale_uuid="ABC123" customer_id="abc_001" long_name="beef"/>
     *  <rd_children>
     *   <rd_child relationshiptype="parent" tamale_uuid="789XYZ" customer_id="abc_002"
     *             long_name="32k organic beed"/>
     * </rd_children>
     * </rd_relation>
     * 
     */
    private java.util.List _rdRelationList;


      //----------------/
     //- Constructors -/
    //----------------/

    public RdRelationships() {
        super();
        // The list starts empty, never null. Only setRdRelationAsReference can later swap in
        // another list, or null.
        _rdRelationList = new java.util.LinkedList();
    } //-- com.pelvatra.basin.encoding.RdRelationships()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addRdRelation
     * 
     * @param vRdRelation
     */
    public void addRdRelation(com.pelvatra.basin.encoding.RdRelation vRdRelation)
        throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Null and duplicate entries are accepted.
        _rdRelationList.add(vRdRelation);
    } //-- void addRdRelation(com.pelvatra.basin.encoding.RdRelation) 

    /**
     * Method addRdRelation
     * 
     * @param index
     * @param vRdRelation
     */
    public void addRdRelation(int index, com.pelvatra.basin.encoding.RdRelation vRdRelation)
        throws java.lang.IndexOutOfBoundsException {
        // List.add allows index 0 through size, where size means append. So with 3 entries index 3
        // is accepted and 4 throws IndexOutOfBoundsException.
        _rdRelationList.add(index, vRdRelation);
    } //-- void addRdRelation(int, com.pelvatra.basin.encoding.RdRelation) 

    /**
     * Method removeAllRdRelation
     */
    public void removeAllRdRelation()
    {
        // Just delegates, so both names empty the same list.
        clearRdRelation();
    } //-- void removeAllRdRelation() 

    /**
     * Method clearRdRelation
     */
    public void clearRdRelation()
    {
        // Empties the current list in place. A list shared through setRdRelationAsReference is
        // emptied for its other holders too.
        _rdRelationList.clear();
    } //-- void clearRdRelation() 

    /**
     * Method enumerateRdRelation
     */
    public java.util.Enumeration enumerateRdRelation()
    {
        // The enumeration walks the live list. Adding or removing entries while enumerating a
        // LinkedList makes its iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_rdRelationList.iterator());
    } //-- java.util.Enumeration enumerateRdRelation() 

    /**
     * Method equals
     * 
     * @param obj
     */
    public boolean equals(java.lang.Object obj) {
        // The same instance is equal at once.
        if ( this == obj )
            return true;
        
        // The superclass check runs before version and list are compared.
        if (super.equals(obj)==false)
            return false;
        
        if (obj instanceof RdRelationships) {
        
            RdRelationships temp = (RdRelationships)obj;
            if (this._version != null) {
                if (temp._version == null) return false;
                else if (!(this._version.equals(temp._version))) 
                    return false;
            }
            else if (temp._version != null)
                return false;
            // List.equals is order-sensitive and compares element by element with
            // RdRelation.equals, so the same relations in a different order are not equal.
            if (this._rdRelationList != null) {
                if (temp._rdRelationList == null) return false;
                else if (!(this._rdRelationList.equals(temp._rdRelationList))) 
                    return false;
            }
            else if (temp._rdRelationList != null)
                return false;
            
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Method getRdRelation
     * 
     * @param index
     */
    public com.pelvatra.basin.encoding.RdRelation getRdRelation(int index)
        throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= _rdRelationList.size()) {
            // Valid indexes are 0 through size-1. This check runs before the list is touched.
            throw new IndexOutOfBoundsException();
        }
        
        return (com.pelvatra.basin.encoding.RdRelation) _rdRelationList.get(index);
    } //-- com.pelvatra.basin.encoding.RdRelation getRdRelation(int) 

    /**
     * Method getRdRelation
     */
    public com.pelvatra.basin.encoding.RdRelation[] getRdRelation() {
        int size = _rdRelationList.size();
        // The array is a snapshot. Changing it does not change the list, but the RdRelation
        // elements are shared with it.
        com.pelvatra.basin.encoding.RdRelation[] mArray = new com.pelvatra.basin.encoding.RdRelation[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.pelvatra.basin.encoding.RdRelation) _rdRelationList.get(index);
        }
        return mArray;
    } //-- com.pelvatra.basin.encoding.RdRelation[] getRdRelation() 

    /**
     * Method getRdRelationAsReference
     */
    public java.util.List getRdRelationAsReference() {
        // Returns the live list itself, so changes made through it change this object.
        return _rdRelationList;
    } //-- java.util.List getRdRelationAsReference() 

    /**
     * Method getRdRelationCount
     */
    public int getRdRelationCount() {
        return _rdRelationList.size();
    } //-- int getRdRelationCount() 

    /**
     * Returns the value of field 'version'.
     * 
     * @return the value of field 'version'.
     */
    public com.pelvatra.basin.encoding.types.RdRelationshipsVersionType getVersion() {
        return this._version;
    } //-- com.pelvatra.basin.encoding.types.RdRelationshipsVersionType getVersion() 

    /**
     * Method isValid
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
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
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
        m.setValidation(
        		com.pelvatra.basin.ValidationOverride.validate()
        		);
	    
        m.marshal(this);
        } catch (java.io.IOException e){
        	throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(
        		handler);
        m.setValidation(
        		com.pelvatra.basin.ValidationOverride.validate()
        		);
	    
        m.marshal(this);
        } catch (java.io.IOException e){
        	throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeRdRelation
     * 
     * @param vRdRelation
     */
    public boolean removeRdRelation(com.pelvatra.basin.encoding.RdRelation vRdRelation) {
        // List.remove(Object) removes the first entry equal by RdRelation.equals, which may be a
        // different instance with the same fields. It returns false when none matches.
        boolean removed = _rdRelationList.remove(vRdRelation);
        return removed;
    } //-- boolean removeRdRelation(com.pelvatra.basin.encoding.RdRelation) 

    /**
     * Method setRdRelation
     * 
     * @param index
     * @param vRdRelation
     */
    public void setRdRelation(int index, com.pelvatra.basin.encoding.RdRelation vRdRelation)
        throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= _rdRelationList.size()) {
            // Unlike the insert form of addRdRelation, index == size is rejected here, so with 3
            // entries index 3 throws.
            throw new IndexOutOfBoundsException();
        }
        _rdRelationList.set(index, vRdRelation);
    } //-- void setRdRelation(int, com.pelvatra.basin.encoding.RdRelation) 

    /**
     * Method setRdRelation
     * 
     * @param rdRelationArray
     */
    public void setRdRelation(com.pelvatra.basin.encoding.RdRelation[] rdRelationArray) {
        //-- copy array
        _rdRelationList.clear();
        
        // The list is already cleared before the array is read. A null array leaves this object
        // empty and then throws NullPointerException. Null elements are copied as they are.
        for (int i = 0; i < rdRelationArray.length; i++) {
            _rdRelationList.add(rdRelationArray[i]);
        }
    } //-- void setRdRelation(com.pelvatra.basin.encoding.RdRelation[]) 

    /**
     * Method setRdRelationList
     * 
     * @param rdRelationCollection
     */
    public void setRdRelationList(java.util.List rdRelationCollection) {
        //-- copy collection
        _rdRelationList.clear();
        
        // Passing this object's own list, as from getRdRelationAsReference(), copies nothing,
        // because the clear above already emptied it. A non-RdRelation element throws
        // ClassCastException with only the earlier entries copied.
        for (int i = 0; i < rdRelationCollection.size(); i++) {
            // The cast runs per element, so a bad entry stops the copy partway through.
            _rdRelationList.add((com.pelvatra.basin.encoding.RdRelation) rdRelationCollection.get(i));
        }
    } //-- void setRdRelationList(java.util.List) 

    /**
     * Method setRdRelationAsReference
     * 
     * @param rdRelationCollection
     */
    public void setRdRelationAsReference(java.util.List rdRelationCollection) {
        // The caller's list is shared, not copied, and later changes on either side show in both.
        // A null list makes later add, get and count calls throw NullPointerException.
        _rdRelationList = rdRelationCollection;
    } //-- void setRdRelationAsReference(java.util.List) 

    /**
     * Sets the value of field 'version'.
     * 
     * @param version the value of field 'version'.
     */
    public void setVersion(com.pelvatra.basin.encoding.types.RdRelationshipsVersionType version) {
        this._version = version;
    } //-- void setVersion(com.pelvatra.basin.encoding.types.RdRelationshipsVersionType) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.pelvatra.basin.encoding.RdRelationships unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.pelvatra.basin.encoding.RdRelationships) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.RdRelationships.class, reader);
    } //-- com.pelvatra.basin.encoding.RdRelationships unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
