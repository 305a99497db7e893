package com.pelvatra.basin.encoding;

/**
 *
 * Object sub mask for macro rd
 *
*/
public class RdMacro extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {


      //------------------------/
     //- Class/Member Variables -/
    //------------------------/

    /**
     * This is the unique identifier, the system will attempt to use this
     * value for database indexing.   It is a mandatory field when
     * using the UPDATE_OR_ADD operation type.
     * 
     * Trailing and leading white space will not be considered, although
     * trailing and leading will be removed and the remaining string is
     * subsequently converted to uppercase when generating the entity
     * identifier. Note that all entity identifiers are stored in db2
     * databases as uppercase only.
     * 
     * Do NOT modify or re-used this field under normal situations;
     * otherwise, the entity instance becomes a completely new and
     * independent object from the previously existing rd instance.
     * However, modifying it is allowed here as it is possible to
     * mistakenly enter the value of any field incorrectly including
     * this field.  Keep in mind the underlying scheme does not
     * have referential constraint integrity check, but if you want to
     * associate a parent rd object to its child objects, you may
     * change the entity identifier of a parent rd instance but please
     * note that you are responsible to update the link of the
     * referencing field in the child object to reflect the change.
     * 
     * Note that this item is used to update a value if we are
     * using the UPDATE_OR_ADD operation.    
     *
     * Used to identify an existing entity or rd item.
     */
    private java.lang.String _entity_id;

    /**
     * Name is usually the company name, but not necessary to
     * be so.  You can choose to use some common name if it exists,
     * such as: CitiGroup Inc. - CitiGroup, College Board - Board,
     * etc.
     */
    private java.lang.String _long_name;

    /**
     * This is usually the ticker name of the company, but
     * not necessary to be so.  You can choose to use another
     * short name that should make sense to the person that uses
     * this export.
     */
    private java.lang.String _short_name;

    /**
     * The end-user's (customer's) identifier, which can be
     * used to refer to rd object.
     */
    private java.lang.String _customer_id;

    /**
     * Entity type can be one of the following:
     *    ALL 
     *    BASKET 
     *    NEWS
     *   RD   
     *   PORT 
     *   IND
     *   PORTFOLIO 
     *   BED-AND-BATH 
     *   DEFAULT 
     *   TEST 
     */
    private java.lang.String _entitytype;


      //----------------/
     //- Constructors -/
    //----------------/

    public RdMacro() {
        // RdMacro holds five optional strings that all start as null. The setters check nothing,
        // so any rule on which fields must be present or which values are allowed applies only
        // when validate() or a validating marshal runs.
        super();
    } //-- com.pelvatra.basin.encoding.RdMacro()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method equals
     * 
     * @param obj
     */
    public boolean equals(java.lang.Object obj) {
        // The same instance is equal to itself without looking at any field.
        if ( this == obj )
            return true;
        
        // The superclass check runs first, and if it rejects the argument no field of this class
        // is compared.
        if (super.equals(obj)==false)
            return false;
        
        // Any argument that is not an RdMacro, null included, ends at the final return false once
        // past the superclass check.
        if (obj instanceof RdMacro) {
        
            // The cast is safe only because of the instanceof test just above.
            RdMacro temp = (RdMacro)obj;
            // Each field follows one rule: two nulls match, null against non-null does not, and
            // two non-null strings must match by String.equals. Case and surrounding spaces
            // therefore count, so "abc" and " ABC" are different here, since no trimming or
            // upper-casing happens in this class.
            if (this._entity_id != null) {
                if (temp._entity_id == null) return false;
                else if (!(this._entity_id.equals(temp._entity_id))) 
                    return false;
            }
            else if (temp._entity_id != null)
                return false;
            if (this._long_name != null) {
                if (temp._long_name == null) return false;
                else if (!(this._long_name.equals(temp._long_name))) 
                    return false;
            }
            else if (temp._long_name != null)
                return false;
            // Ticker-style short names are compared exactly as stored, like every other field.
            if (this._short_name != null) {
                if (temp._short_name == null) return false;
                else if (!(this._short_name.equals(temp._short_name))) 
                    return false;
            }
            else if (temp._short_name != null)
                return false;
            if (this._customer_id != null) {
                if (temp._customer_id == null) return false;
                else if (!(this._customer_id.equals(temp._customer_id))) 
                    return false;
            }
            else if (temp._customer_id != null)
                return false;
            // Nothing here limits entitytype to the listed names, so any string, including an
            // unlisted one, takes part in equality as set.
            if (this._entitytype != null) {
                if (temp._entitytype == null) return false;
                else if (!(this._entitytype.equals(temp._entitytype))) 
                    return false;
            }
            else if (temp._entitytype != null)
                return false;
            
            // All five fields matched under the null-aware rule above.
            return true;
        }
        // Only reached by a non-RdMacro that the superclass check let through.
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'customer_id'. The field
     * 'customer_id' has the following description: The end-user's
     * (customer's) identifier, which can be used to refer to rd
     * object.
     * 
     * @return the value of field 'customer_id'.
     */
    public java.lang.String getCustomer_id() {
        return this._customer_id;
    } //-- java.lang.String getCustomer_id() 

    /**
     * Returns the value of field 'entity_id'. The field 'entity_id'
     * has the following description: This is the unique
     * identifier, the system will attempt to use this value for
     * database indexing.   It is a mandatory field when using the
     * UPDATE_OR_ADD operation type.
     * 
     * Trailing and leading white space will not be considered,
     * although trailing and leading will be removed and the
     * remaining string is subsequently converted to uppercase when
     * generating the entity identifier. Note that all entity
     * identifiers are stored in db2 databases as uppercase only.
     * 
     * Do NOT modify or re-used this field under normal situations;
     * otherwise, the entity instance becomes a completely new and
     * independent object from the previously existing rd instance.
     * However, modifying it is allowed here as it is possible to
     * mistakenly enter the value of any field incorrectly
     * including this field.  Keep in mind the underlying
     * scheme does not have referential constraint integrity check,
     * but if you want to associate a parent rd object to its
     * child objects, you may change the entity identifier of a
     * parent rd instance but please note that you are
     * responsible to update the link of the referencing field in
     * the child object to reflect the change.
     * 
     * Note that this item is used to update a value if we are
     * using the UPDATE_OR_ADD operation.
     * 
     * @return the value of field 'entity_id'.
     */
    public java.lang.String getEntity_id() {
        // The value comes back exactly as set, without trimming or upper-casing, which are applied
        // when the entity identifier is generated.
        return this._entity_id;
    } //-- java.lang.String getEntity_id() 

    /**
     * Returns the value of field 'entitytype'. The field
     * 'entitytype' has the following description: Entity type can
     * be one of the following:
     *    ALL 
     *    BASKET 
     *    NEWS
     *   RD   
     *   PORT 
     *   IND
     *   PORTFOLIO 
     *   BED-AND-BATH 
     *   DEFAULT 
     *   TEST
     * 
     * 
     * @return the value of field 'entitytype'.
     */
    public java.lang.String getEntitytype() {
        return this._entitytype;
    } //-- java.lang.String getEntitytype() 

    /**
     * Returns the value of field 'long_name'. The field 'long_name'
     * has the following description: Name is usually the company
     * name, but not necessary to
     * be so.  You can choose to use some common name if it exists,
     * such as: CitiGroup Inc. - CitiGroup, College Board -
     * Board,
     * etc.
     * 
     * @return the value of field 'long_name'.
     */
    public java.lang.String getLong_name() {
        return this._long_name;
    } //-- java.lang.String getLong_name() 

    /**
     * Returns the value of field 'short_name'. The field
     * 'short_name' has the following description: This is usually
     * the ticker name of the company, but
     * not necessary to be so.  You can choose to use another
     * short name that should make sense to the person that uses
     * this export.
     * 
     * @return the value of field 'short_name'.
     */
    public java.lang.String getShort_name() {
        return this._short_name;
    } //-- java.lang.String getShort_name() 

    /**
     * Method isValid
     */
    public boolean isValid() {
        // Only ValidationException becomes false. Any other exception thrown by validate() still
        // reaches the caller.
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
        // A fresh Marshaller is made on each call, so no marshaller state carries over between
        // calls.
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
        // Whether output is validated is decided by the static ValidationOverride.validate() call
        // each time, not fixed in this class, so one object may marshal with or without checks.
        m.setValidation(
        		com.pelvatra.basin.ValidationOverride.validate()
        		);
	    
        // If validation is on and fails, ValidationException propagates from here and the output
        // may be incomplete.
        m.marshal(this);
        } catch (java.io.IOException e){
        	// A write failure reaches the caller as a MarshalException built with no message and
        	// no cause, so the underlying I/O error text is not carried along.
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
        // The same per-call validation switch as the Writer overload.
        m.setValidation(
        		com.pelvatra.basin.ValidationOverride.validate()
        		);
        
        m.marshal(this);
        } catch ( java.io.IOException e ){
        	// This overload declares IOException, but an IOException from this block reaches
        	// callers as MarshalException.
        	throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'customer_id'. The field
     * 'customer_id' has the following description: The end-user's
     * (customer's) identifier, which can be used to refer to rd
     * object.
     * 
     * @param customer_id the value of field 'customer_id'.
     */
    public void setCustomer_id(java.lang.String customer_id) {
        this._customer_id = customer_id;
    } //-- void setCustomer_id(java.lang.String) 

    /**
     * Sets the value of field 'entity_id'. The field 'entity_id'
     * has the following description: This is the unique
     * identifier, the system will attempt to use this value for
     * database indexing.   It is a mandatory field when using the
     * UPDATE_OR_ADD operation type.
     * 
     * Trailing and leading white space will not be considered,
     * although trailing and leading will be removed and the
     * remaining string is subsequently converted to uppercase when
     * generating the entity identifier. Note that all entity
     * identifiers are stored in db2 databases as uppercase only.
     * 
     * Do NOT modify or re-used this field under normal situations;
     * otherwise, the entity instance becomes a completely new and
     * independent object from the previously existing rd instance.
     * However, modifying it is allowed here as it is possible to
     * mistakenly enter the value of any field incorrectly
     * including this field.  Keep in mind the underlying
     * scheme does not have referential constraint integrity check,
     * but if you want to associate a parent rd object to its
     * child objects, you may change the entity identifier of a
     * parent rd instance but please note that you are
     * responsible to update the link of the referencing field in
     * the child object to reflect the change.
     * 
     * Note that this item is used to update a value if we are
     * using the UPDATE_OR_ADD operation.
     * 
     * @param entity_id the value of field 'entity_id'.
     */
    public void setEntity_id(java.lang.String entity_id) {
        // Stored as given, including null, blank or mixed-case text. equals() and marshal() see
        // this raw value.
        this._entity_id = entity_id;
    } //-- void setEntity_id(java.lang.String) 

    /**
     * Sets the value of field 'entitytype'. The field 'entitytype'
     * has the following description: Entity type can be one of the
     * following:
     *    ALL 
     *    BASKET 
     *    NEWS
     *   RD   
     *   PORT 
     *   IND
     *   PORTFOLIO 
     *   BED-AND-BATH 
     *   DEFAULT 
     *   TEST
     * 
     * 
     * @param entitytype the value of field 'entitytype'.
     */
    public void setEntitytype(java.lang.String entitytype) {
        // Any string is accepted, whether or not it is one of the listed entity types.
        this._entitytype = entitytype;
    } //-- void setEntitytype(java.lang.String) 

    /**
     * Sets the value of field 'long_name'. The field 'long_name'
     * has the following description: Name is usually the company
     * name, but not necessary to
     * be so.  You can choose to use some common name if it exists,
     * such as: CitiGroup Inc. - CitiGroup, College Board -
     * Board,
     * etc.
     * 
     * @param long_name the value of field 'long_name'.
     */
    public void setLong_name(java.lang.String long_name) {
        this._long_name = long_name;
    } //-- void setLong_name(java.lang.String) 

    /**
     * Sets the value of field 'short_name'. The field 'short_name'
     * has the following description: This is usually the ticker
     * name of the company, but
     * not necessary to be so.  You can choose to use another
     * short name that should make sense to the person that uses
     * this export.
     * 
     * @param short_name the value of field 'short_name'.
     */
    public void setShort_name(java.lang.String short_name) {
        this._short_name = short_name;
    } //-- void setShort_name(java.lang.String) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.pelvatra.basin.encoding.RdMacro unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds the object from the reader's XML and the result is cast to RdMacro. Parse
        // and mapping errors arrive as MarshalException, and failed checks as ValidationException.
        return (com.pelvatra.basin.encoding.RdMacro) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.RdMacro.class, reader);
    } //-- com.pelvatra.basin.encoding.RdMacro unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on each call. validator.validate(this) throws
        // ValidationException when a rule is broken, so returning normally means the object
        // passed.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
