package com.pelvatra.basin.encoding;

/**
 * Relation object.
 * When the specified operation exist, _this_ object contain necessary
 * fields to perform the specified operation against the master entity
 * instance.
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
public class RdRelation extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {


      //------------------------/
     //- Class/Member Variables -/
    //------------------------/

    /**
     * Like all other import objects (other than
     * relationship object), it is a union of all kinds of rd
     * reference data objects, so this field is provided for
     * identifying the existent of one of these objects.
     */
    private com.pelvatra.basin.encoding.types.RdRelationOperationType _operation;

    /**
     * When the corresponding operation exists, _this_
     * object contain necessary fields to perform the specified
     * operation against a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the
     * business logic (the behavior) of the corresponding
     * master entity instance of which an instance of the
     * element represents.   In other words, this is the child
     * entity instance, and its fields represent some business
     * related behavior changes to this identified entity
     * instance.
     * 
     * Each field can be added and updated separately or
     * together in an atomic manner instead of needing to
     * replace all of the field values.   However, it must have
     * the entity identifier to identify the entity instance,
     * that has to be operated on.
     * 
     * A symbol combination of [RD, IND, NEWS, PORT, PORTFOLIO,
     * IDC_CPYPG, ALL, FUND, BED_AND_BATH, FUND_MGR, FUND_MB] will
     * be created for loading.
     * 
     * It is responsible for the data submitter to supply all the
     * objects. Parent record(s) will be created when missing while
     * all the submitted child records will be overwritten.
     * 
     */
    private com.pelvatra.basin.encoding.RdParent _rdParent;

    /**
     * Relationship type from parent's point of view of
     * the following:
     *   member
     *    member-macro
     *    macro-macro
     */
    private java.lang.String _rdRelationshiptype;

    /**
     * Reciprocal relationship type from the specified
     * child's point of view, between the parent and the child entity,
     *    constituent
     *   constituent-macro
     *   macro-macro
     */
    private java.lang.String _rdReciprocaltype;

    /**
     * When this operation is used, _this_ object
     * contain necessary fields to perform the specified operation
     * against a master entity instance.
     * 
     * The sub field (a list of reference data objects) _this_
     * object holds must be *the entire list* every time this
     * operation is performed.   In other words, *the* operation
     * removes all the children that a parent has and replace them
     * with a child list (a new list) this operation holds, if a
     * list exists only.   If there is absolutely no child exists,
     * then just remove the complete child list by using *atomic*
     * (above) add operation instead.
     * 
     * The sub fields in the _this_ object constitute the
     * business logic (the behavior) of the corresponding
     * master entity instance of which an instance of the
     * element represents.   In other words, this is the child
     * entity instance, and its fields represent some business
     * related behavior changes to this identified entity
     * instance.
     * 
     * Each field can be added and updated separately or
     * together in an atomic manner instead of needing to
     * replace all of the field values.   However, it must have
     * the entity identifier to identify the entity instance,
     * that has to be operated on.
     * 
     * A symbol combination of [RD, IND, NEWS, PORT, PORTFOLIO,
     * IDC_CPYPG, ALL, FUND, BED_AND_BATH, FUND_MGR, FUND_MB] will
     * be created for loading.
     * 
     * It is responsible for the data submitter to supply all the
     * objects. Parent record(s) will be created when missing while
     * all the submitted child records will be overwritten.
     * 
     */
    private com.pelvatra.basin.encoding.RdChildren _rdChildren;


      //----------------/
     //- Constructors -/
    //----------------/

    public RdRelation() {
        // RdRelation ties one parent to a children element under an operation, with a relationship
        // type and its reciprocal. All fields start as null, and the type strings are not
        // restricted to the listed names here.
        super();
    } //-- com.pelvatra.basin.encoding.RdRelation()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method equals
     * 
     * @param obj
     */
    public boolean equals(java.lang.Object obj) {
        // The same instance is equal at once.
        if ( this == obj )
            return true;
        
        // The superclass check runs before any field is looked at.
        if (super.equals(obj)==false)
            return false;
        
        // Anything not an RdRelation, null included, falls through to false.
        if (obj instanceof RdRelation) {
        
            RdRelation temp = (RdRelation)obj;
            // Operation values are compared through their own equals. Two nulls match, and null
            // against non-null does not.
            if (this._operation != null) {
                if (temp._operation == null) return false;
                else if (!(this._operation.equals(temp._operation))) 
                    return false;
            }
            else if (temp._operation != null)
                return false;
            // Parents are compared with RdParent.equals, meaning customer_id, tamale_uuid and
            // short_name must all match exactly.
            if (this._rdParent != null) {
                if (temp._rdParent == null) return false;
                else if (!(this._rdParent.equals(temp._rdParent))) 
                    return false;
            }
            else if (temp._rdParent != null)
                return false;
            // Relationship type strings are compared exactly, so "member" and "Member" differ.
            if (this._rdRelationshiptype != null) {
                if (temp._rdRelationshiptype == null) return false;
                else if (!(this._rdRelationshiptype.equals(temp._rdRelationshiptype))) 
                    return false;
            }
            else if (temp._rdRelationshiptype != null)
                return false;
            // The reciprocal type is compared separately, so swapping the two type strings between
            // objects makes them unequal.
            if (this._rdReciprocaltype != null) {
                if (temp._rdReciprocaltype == null) return false;
                else if (!(this._rdReciprocaltype.equals(temp._rdReciprocaltype))) 
                    return false;
            }
            else if (temp._rdReciprocaltype != null)
                return false;
            // Children are compared through RdChildren's own equals.
            if (this._rdChildren != null) {
                if (temp._rdChildren == null) return false;
                else if (!(this._rdChildren.equals(temp._rdChildren))) 
                    return false;
            }
            else if (temp._rdChildren != null)
                return false;
            
            // Operation, parent, both type strings and children all matched.
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'operation'. The field 'operation'
     * has the following description: Like all other import objects
     * (other than
     * relationship object), it is a union of all kinds of rd
     * reference data objects, so this field is provided for
     * identifying the existent of one of these objects.
     * 
     * @return the value of field 'operation'.
     */
    public com.pelvatra.basin.encoding.types.RdRelationOperationType getOperation() {
        // Returned as stored, possibly null.
        return this._operation;
    } //-- com.pelvatra.basin.encoding.types.RdRelationOperationType getOperation() 

    /**
     * Returns the value of field 'rdChildren'. The field 'rdChildren'
     * has the following description: When this operation is used,
     * _this_ object
     * contain necessary fields to perform the specified operation
     * against a master entity instance.
     * 
     * The sub field (a list of reference data objects) _this_
     * object holds must be *the entire list* every time this
     * operation is performed.   In other words, *the* operation
     * removes all the children that a parent has and replace them
     * with a child list (a new list) this operation holds, if a
     * list exists only.   If there is absolutely no child exists,
     * then just remove the complete child list by using *atomic*
     * (above) add operation instead.
     * 
     * The sub fields in the _this_ object constitute the
     * business logic (the behavior) of the corresponding
     * master entity instance of which an instance of the
     * element represents.   In other words, this is the child
     * entity instance, and its fields represent some business
     * related behavior changes to this identified entity
     * instance.
     * 
     * Each field can be added and updated separately or
     * together in an atomic manner instead of needing to
     * replace all of the field values.   However, it must have
     * the entity identifier to identify the entity instance,
     * that has to be operated on.
     * 
     * A symbol combination of [RD, IND, NEWS, PORT, PORTFOLIO,
     * IDC_CPYPG, ALL, FUND, BED_AND_BATH, FUND_MGR, FUND_MB] will
     * be created for loading.
     * 
     * It is responsible for the data submitter to supply all the
     * objects. Parent record(s) will be created when missing while
     * all the submitted child records will be overwritten.
     * 
     * @return the value of field 'rdChildren'.
     */
    public com.pelvatra.basin.encoding.RdChildren getRdChildren() {
        // The same instance that was set is returned, not a copy, so changes made through it alter
        // this relation.
        return this._rdChildren;
    } //-- com.pelvatra.basin.encoding.RdChildren getRdChildren() 

    /**
     * Returns the value of field 'rdParent'. The field 'rdParent'
     * has the following description: When the corresponding
     * operation exists, _this_
     * object contain necessary fields to perform the specified
     * operation against a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the
     * business logic (the behavior) of the corresponding
     * master entity instance of which an instance of the
     * element represents.   In other words, this is the child
     * entity instance, and its fields represent some business
     * related behavior changes to this identified entity
     * instance.
     * 
     * Each field can be added and updated separately or
     * together in an atomic manner instead of needing to
     * replace all of the field values.   However, it must have
     * the entity identifier to identify the entity instance,
     * that has to be operated on.
     * 
     * A symbol combination of [RD, IND, NEWS, PORT, PORTFOLIO,
     * IDC_CPYPG, ALL, FUND, BED_AND_BATH, FUND_MGR, FUND_MB] will
     * be created for loading.
     * 
     * It is responsible for the data submitter to supply all the
     * objects. Parent record(s) will be created when missing while
     * all the submitted child records will be overwritten.
     * 
     * @return the value of field 'rdParent'.
     */
    public com.pelvatra.basin.encoding.RdParent getRdParent() {
        // The stored parent is returned by reference, and edits to it change what this relation
        // marshals.
        return this._rdParent;
    } //-- com.pelvatra.basin.encoding.RdParent getRdParent() 

    /**
     * Returns the value of field 'rdReciprocaltype'. The field
     * 'rdReciprocaltype' has the following description: Reciprocal
     * relationship type from the specified
     * child's point of view, between the parent and the child
     * entity,
     *    constituent
     *   constituent-macro
     *   macro-macro
     * 
     * @return the value of field 'rdReciprocaltype'.
     */
    public java.lang.String getRdReciprocaltype() {
        return this._rdReciprocaltype;
    } //-- java.lang.String getRdReciprocaltype() 

    /**
     * Returns the value of field 'rdRelationshiptype'. The field
     * 'rdRelationshiptype' has the following description:
     * Relationship type from parent's point of view of
     * the following:
     *   member
     *    member-macro
     *    macro-macro
     * 
     * @return the value of field 'rdRelationshiptype'.
     */
    public java.lang.String getRdRelationshiptype() {
        return this._rdRelationshiptype;
    } //-- java.lang.String getRdRelationshiptype() 

    /**
     * Method isValid
     */
    public boolean isValid() {
        // Only ValidationException becomes false, and other exceptions propagate.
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
        // A new Marshaller is made on each call.
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
        // Whether this marshal validates depends on ValidationOverride.validate() at call time.
        m.setValidation(
        		com.pelvatra.basin.ValidationOverride.validate()
        		);
	    
        // Nested parent and children are written as part of this object, so a validation failure
        // in them stops this call.
        m.marshal(this);
        } catch (java.io.IOException e){
        	// The I/O error is replaced by a MarshalException with no message or cause.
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
        // The same call-time validation switch as the Writer overload.
        m.setValidation(
        		com.pelvatra.basin.ValidationOverride.validate()
        		);
	    
        m.marshal(this);
        } catch (java.io.IOException e){
        	// Callers get MarshalException here rather than the declared IOException.
        	throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'operation'. The field 'operation'
     * has the following description: Like all other import objects
     * (other than
     * relationship object), it is a union of all kinds of rd
     * reference data objects, so this field is provided for
     * identifying the existent of one of these objects.
     * 
     * @param operation the value of field 'operation'.
     */
    public void setOperation(com.pelvatra.basin.encoding.types.RdRelationOperationType operation) {
        // Stored as given. Nothing checks it against the presence of a parent or children.
        this._operation = operation;
    } //-- void setOperation(com.pelvatra.basin.encoding.types.RdRelationOperationType) 

    /**
     * Sets the value of field 'rdChildren'. The field 'rdChildren'
     * has the following description: When this operation is used,
     * _this_ object
     * contain necessary fields to perform the specified operation
     * against a master entity instance.
     * 
     * The sub field (a list of reference data objects) _this_
     * object holds must be *the entire list* every time this
     * operation is performed.   In other words, *the* operation
     * removes all the children that a parent has and replace them
     * with a child list (a new list) this operation holds, if a
     * list exists only.   If there is absolutely no child exists,
     * then just remove the complete child list by using *atomic*
     * (above) add operation instead.
     * 
     * The sub fields in the _this_ object constitute the
     * business logic (the behavior) of the corresponding
     * master entity instance of which an instance of the
     * element represents.   In other words, this is the child
     * entity instance, and its fields represent some business
     * related behavior changes to this identified entity
     * instance.
     * 
     * Each field can be added and updated separately or
     * together in an atomic manner instead of needing to
     * replace all of the field values.   However, it must have
     * the entity identifier to identify the entity instance,
     * that has to be operated on.
     * 
     * A symbol combination of [RD, IND, NEWS, PORT, PORTFOLIO,
     * IDC_CPYPG, ALL, FUND, BED_AND_BATH, FUND_MGR, FUND_MB] will
     * be created for loading.
     * 
     * It is responsible for the data submitter to supply all the
     * objects. Parent record(s) will be created when missing while
     * all the submitted child records will be overwritten.
     * 
     * @param rdChildren the value of field 'rdChildren'.
     */
    public void setRdChildren(com.pelvatra.basin.encoding.RdChildren rdChildren) {
        // The reference is kept, not copied, so later changes to the passed children by the caller
        // show in this relation, in equals() and in marshal().
        this._rdChildren = rdChildren;
    } //-- void setRdChildren(com.pelvatra.basin.encoding.RdChildren) 

    /**
     * Sets the value of field 'rdParent'. The field 'rdParent' has
     * the following description: When the corresponding operation
     * exists, _this_
     * object contain necessary fields to perform the specified
     * operation against a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the
     * business logic (the behavior) of the corresponding
     * master entity instance of which an instance of the
     * element represents.   In other words, this is the child
     * entity instance, and its fields represent some business
     * related behavior changes to this identified entity
     * instance.
     * 
     * Each field can be added and updated separately or
     * together in an atomic manner instead of needing to
     * replace all of the field values.   However, it must have
     * the entity identifier to identify the entity instance,
     * that has to be operated on.
     * 
     * A symbol combination of [RD, IND, NEWS, PORT, PORTFOLIO,
     * IDC_CPYPG, ALL, FUND, BED_AND_BATH, FUND_MGR, FUND_MB] will
     * be created for loading.
     * 
     * It is responsible for the data submitter to supply all the
     * objects. Parent record(s) will be created when missing while
     * all the submitted child records will be overwritten.
     * 
     * @param rdParent the value of field 'rdParent'.
     */
    public void setRdParent(com.pelvatra.basin.encoding.RdParent rdParent) {
        // Kept by reference. A null parent is accepted here, and the setter never requires it.
        this._rdParent = rdParent;
    } //-- void setRdParent(com.pelvatra.basin.encoding.RdParent) 

    /**
     * Sets the value of field 'rdReciprocaltype'. The field
     * 'rdReciprocaltype' has the following description:
     * Reciprocal relationship type from the specified
     * child's point of view, between the parent and the child
     * entity,
     *    constituent
     *   constituent-macro
     *   macro-macro
     * 
     * @param rdReciprocaltype the value of field
     * 'rdReciprocaltype'.
     */
    public void setRdReciprocaltype(java.lang.String rdReciprocaltype) {
        // Any string is accepted. No check pairs it with the relationship type.
        this._rdReciprocaltype = rdReciprocaltype;
    } //-- void setRdReciprocaltype(java.lang.String) 

    /**
     * Sets the value of field 'rdRelationshiptype'. The field
     * 'rdRelationshiptype' has the following description:
     * Relationship type from parent's point of view of
     * the following:
     *   member
     *    member-macro
     *    macro-macro
     * 
     * @param rdRelationshiptype the value of field
     * 'rdRelationshiptype'.
     */
    public void setRdRelationshiptype(java.lang.String rdRelationshiptype) {
        // Any string is accepted, listed or not.
        this._rdRelationshiptype = rdRelationshiptype;
    } //-- void setRdRelationshiptype(java.lang.String) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.pelvatra.basin.encoding.RdRelation unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The unmarshalled root is cast to RdRelation, and parse or mapping errors arrive as
        // MarshalException.
        return (com.pelvatra.basin.encoding.RdRelation) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.RdRelation.class, reader);
    } //-- com.pelvatra.basin.encoding.RdRelation unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator per call. It throws ValidationException when this relation or a nested
        // part breaks a rule.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
