package com.pelvatra.basin.encoding;

/**
 *
 * Basic element definition
 *  Reference data object:
 *  <rd_equity> element starting and  ending tag
 *  <rd_corporate> element starting and  ending tag
 *  <rd_country> element starting and  ending tag
 *  <rd_industry> element starting and  ending tag
 *
*/
public class RdReferenceData extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {


      //------------------------/
     //- Class/Member Variables -/
    //------------------------/

    /**
     * Like all other import objects (other than relationship
     * object), it is a union of all kinds of rd reference data
     * objects, so this field is provided for identifying the
     * existent of one of these objects.
     */
    private com.pelvatra.basin.encoding.types.RdReferenceDataOperationType _operation;

    /**
     * Internal object referenced to _this_ reference
     * data object.   Internal used only, when there exists another
     * reference data type object.   It can be:
     *   rd equity
     *   rd corporate
     *   rd country
     *   rd industry 
     */
    private java.lang.Object _choiceValue;

    /**
     * Represents a reference data object.   When the
     * corresponding operation exists, _this_ object contain
     * necessary fields to perform the specified operation against
     * a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the business
     * logic (the behavior) of the corresponding master entity
     * instance of which an instance of the element represents.
     * Each field can be added and updated separately or together
     * in an atomic manner instead of needing to replace all of
     * the field values.   In fact, _this_ is done through ignoring
     * the non-existent (null) fields.
     * 
     */
    private com.pelvatra.basin.encoding.RdEquity _rdEquity;

    /**
     * Represents a reference data object.   When the
     * corresponding operation exists, _this_ object contain
     * necessary fields to perform the specified operation against
     * a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the business
     * logic (the behavior) of the corresponding master entity
     * instance of which an instance of the element represents.
     * Each field can be added and updated separately or together
     * in an atomic manner instead of needing to replace all of
     * the field values.   In fact, _this_ is done through ignoring
     * the non-existent (null) fields.
     * 
     */
    private com.pelvatra.basin.encoding.RdCommodity _rdCommodity;

    /**
     * Represents a reference data object.   When the
     * corresponding operation exists, _this_ object contain
     * necessary fields to perform the specified operation against
     * a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the business
     * logic (the behavior) of the corresponding master entity
     * instance of which an instance of the element represents.
     * Each field can be added and updated separately or together
     * in an atomic manner instead of needing to replace all of
     * the field values.   In fact, _this_ is done through ignoring
     * the non-existent (null) fields.
     * 
     */
    private com.pelvatra.basin.encoding.RdCorporate _rdCorporate;

    /**
     * Represents a reference data object.   When the
     * corresponding operation exists, _this_ object contain
     * necessary fields to perform the specified operation against
     * a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the business
     * logic (the behavior) of the corresponding master entity
     * instance of which an instance of the element represents.
     * Each field can be added and updated separately or together
     * in an atomic manner instead of needing to replace all of
     * the field values.   In fact, _this_ is done through ignoring
     * the non-existent (null) fields.
     * 
     */
    private com.pelvatra.basin.encoding.RdCountry _rdCountry;

    /**
     * Represents a reference data object.   When the
     * corresponding operation exists, _this_ object contain
     * necessary fields to perform the specified operation against
     * a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the business
     * logic (the behavior) of the corresponding master entity
     * instance of which an instance of the element represents.
     * Each field can be added and updated separately or together
     * in an atomic manner instead of needing to replace all of
     * the field values.   In fact, _this_ is done through ignoring
     * the non-existent (null) fields.
     * 
     */
    private com.pelvatra.basin.encoding.RdExchange _rdExchange;

    /**
     * Represents a reference data object.   When the
     * corresponding operation exists, _this_ object contain
     * necessary fields to perform the specified operation against
     * a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the business
     * logic (the behavior) of the corresponding master entity
     * instance of which an instance of the element represents.
     * Each field can be added and updated separately or together
     * in an atomic manner instead of needing to replace all of
     * the field values.   In fact, _this_ is done through ignoring
     * the non-existent (null) fields.
     * 
     */
    private com.pelvatra.basin.encoding.RdIndustry _rdIndustry;

    /**
     * Represents a reference data object.   When the
     * corresponding operation exists, _this_ object contain
     * necessary fields to perform the specified operation against
     * a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the business
     * logic (the behavior) of the corresponding master entity
     * instance of which an instance of the element represents.
     * Each field can be added and updated separately or together
     * in an atomic manner instead of needing to replace all of
     * the field values.   In fact, _this_ is done through ignoring
     * the non-existent (null) fields.
     * 
     */
    private com.pelvatra.basin.encoding.RdMacro _rdMacro;


      //----------------/
     //- Constructors -/
    //----------------/

    public RdReferenceData() {
        // RdReferenceData carries an operation and a reference-data object of one of several
        // types. Each typed setter also records its argument in _choiceValue, so _choiceValue
        // always names whichever typed setter ran last, and nothing clears the other typed fields.
        super();
    } //-- com.pelvatra.basin.encoding.RdReferenceData()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method equals
     * 
     * @param obj
     */
    public boolean equals(java.lang.Object obj) {
        // The same instance is equal without further checks.
        if ( this == obj )
            return true;
        
        // The superclass check gates every field comparison below.
        if (super.equals(obj)==false)
            return false;
        
        // Anything that is not an RdReferenceData, null included, ends as false.
        if (obj instanceof RdReferenceData) {
        
            RdReferenceData temp = (RdReferenceData)obj;
            // Operation values are compared through their own equals. Two nulls match, and null
            // against non-null does not.
            if (this._operation != null) {
                if (temp._operation == null) return false;
                else if (!(this._operation.equals(temp._operation))) 
                    return false;
            }
            else if (temp._operation != null)
                return false;
            // _choiceValue is compared in addition to the typed fields, so setter order matters.
            // After setRdEquity(e) then setRdCorporate(c), _choiceValue is c. After
            // setRdCorporate(c) then setRdEquity(e), it is e. The two objects hold the same typed
            // fields but are not equal.
            if (this._choiceValue != null) {
                if (temp._choiceValue == null) return false;
                else if (!(this._choiceValue.equals(temp._choiceValue))) 
                    return false;
            }
            else if (temp._choiceValue != null)
                return false;
            // Each typed field is compared through that type's own equals, with the same
            // null-matching rule as the operation.
            if (this._rdEquity != null) {
                if (temp._rdEquity == null) return false;
                else if (!(this._rdEquity.equals(temp._rdEquity))) 
                    return false;
            }
            else if (temp._rdEquity != null)
                return false;
            // A commodity set on only one side makes the objects unequal, even if their
            // _choiceValue matches.
            if (this._rdCommodity != null) {
                if (temp._rdCommodity == null) return false;
                else if (!(this._rdCommodity.equals(temp._rdCommodity))) 
                    return false;
            }
            else if (temp._rdCommodity != null)
                return false;
            // A corporate left over from an earlier setter call still counts here even after a
            // later setter replaced _choiceValue.
            if (this._rdCorporate != null) {
                if (temp._rdCorporate == null) return false;
                else if (!(this._rdCorporate.equals(temp._rdCorporate))) 
                    return false;
            }
            else if (temp._rdCorporate != null)
                return false;
            if (this._rdCountry != null) {
                if (temp._rdCountry == null) return false;
                else if (!(this._rdCountry.equals(temp._rdCountry))) 
                    return false;
            }
            else if (temp._rdCountry != null)
                return false;
            // An exchange is compared like the other typed fields, although the class comment
            // lists only equity, corporate, country and industry.
            if (this._rdExchange != null) {
                if (temp._rdExchange == null) return false;
                else if (!(this._rdExchange.equals(temp._rdExchange))) 
                    return false;
            }
            else if (temp._rdExchange != null)
                return false;
            if (this._rdIndustry != null) {
                if (temp._rdIndustry == null) return false;
                else if (!(this._rdIndustry.equals(temp._rdIndustry))) 
                    return false;
            }
            else if (temp._rdIndustry != null)
                return false;
            // RdMacro.equals compares its five strings exactly, without trimming or case folding.
            if (this._rdMacro != null) {
                if (temp._rdMacro == null) return false;
                else if (!(this._rdMacro.equals(temp._rdMacro))) 
                    return false;
            }
            else if (temp._rdMacro != null)
                return false;
            
            // Operation, choice and all seven typed fields matched.
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Method getChoiceValue
     */
    public java.lang.Object getChoiceValue() {

        // Returns the argument of the most recent typed setter call. It is null if that call
        // passed null, even when an earlier typed field is still set.
        return this._choiceValue;
    } //-- java.lang.Object getChoiceValue() 

    /**
     * Returns the value of field 'operation'. The field 'operation'
     * has the following description: Like all other import objects
     * (other than relationship object), it is a union of all kinds
     * of rd reference data objects, so this field is provided for
     * identifying the existent of one of these objects.
     * 
     * @return the value of field 'operation'.
     */
    public com.pelvatra.basin.encoding.types.RdReferenceDataOperationType getOperation() {
        // Returned as stored. Nothing here ties the operation to which typed field is filled.
        return this._operation;
    } //-- com.pelvatra.basin.encoding.types.RdReferenceDataOperationType getOperation() 

    /**
     * Returns the value of field 'rdCommodity'. The field
     * 'rdCommodity' has the following description: Represents a
     * reference data object.   When the
     * corresponding operation exists, _this_ object contain
     * necessary fields to perform the specified operation against
     * a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the business
     * logic (the behavior) of the corresponding master entity
     * instance of which an instance of the element represents.
     * Each field can be added and updated separately or together
     * in an atomic manner instead of needing to replace all of
     * the field values.   In fact, _this_ is done through ignoring
     * the non-existent (null) fields.
     * 
     * 
     * @return the value of field 'rdCommodity'.
     */
    public com.pelvatra.basin.encoding.RdCommodity getRdCommodity() {
        // May be non-null even when _choiceValue points at a different type set later.
        return this._rdCommodity;
    } //-- com.pelvatra.basin.encoding.RdCommodity getRdCommodity() 

    /**
     * Returns the value of field 'rdCorporate'. The field
     * 'rdCorporate' has the following description: Represents a
     * reference data object.   When the
     * corresponding operation exists, _this_ object contain
     * necessary fields to perform the specified operation against
     * a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the business
     * logic (the behavior) of the corresponding master entity
     * instance of which an instance of the element represents.
     * Each field can be added and updated separately or together
     * in an atomic manner instead of needing to replace all of
     * the field values.   In fact, _this_ is done through ignoring
     * the non-existent (null) fields.
     * 
     * 
     * @return the value of field 'rdCorporate'.
     */
    public com.pelvatra.basin.encoding.RdCorporate getRdCorporate() {
        return this._rdCorporate;
    } //-- com.pelvatra.basin.encoding.RdCorporate getRdCorporate() 

    /**
     * Returns the value of field 'rdCountry'. The field 'rdCountry'
     * has the following description: Represents a reference data
     * object.   When the
     * corresponding operation exists, _this_ object contain
     * necessary fields to perform the specified operation against
     * a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the business
     * logic (the behavior) of the corresponding master entity
     * instance of which an instance of the element represents.
     * Each field can be added and updated separately or together
     * in an atomic manner instead of needing to replace all of
     * the field values.   In fact, _this_ is done through ignoring
     * the non-existent (null) fields.
     * 
     * 
     * @return the value of field 'rdCountry'.
     */
    public com.pelvatra.basin.encoding.RdCountry getRdCountry() {
        return this._rdCountry;
    } //-- com.pelvatra.basin.encoding.RdCountry getRdCountry() 

    /**
     * Returns the value of field 'rdEquity'. The field 'rdEquity'
     * has the following description: Represents a reference data
     * object.   When the
     * corresponding operation exists, _this_ object contain
     * necessary fields to perform the specified operation against
     * a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the business
     * logic (the behavior) of the corresponding master entity
     * instance of which an instance of the element represents.
     * Each field can be added and updated separately or together
     * in an atomic manner instead of needing to replace all of
     * the field values.   In fact, _this_ is done through ignoring
     * the non-existent (null) fields.
     * 
     * 
     * @return the value of field 'rdEquity'.
     */
    public com.pelvatra.basin.encoding.RdEquity getRdEquity() {
        return this._rdEquity;
    } //-- com.pelvatra.basin.encoding.RdEquity getRdEquity() 

    /**
     * Returns the value of field 'rdExchange'. The field
     * 'rdExchange' has the following description: Represents a
     * reference data object.   When the
     * corresponding operation exists, _this_ object contain
     * necessary fields to perform the specified operation against
     * a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the business
     * logic (the behavior) of the corresponding master entity
     * instance of which an instance of the element represents.
     * Each field can be added and updated separately or together
     * in an atomic manner instead of needing to replace all of
     * the field values.   In fact, _this_ is done through ignoring
     * the non-existent (null) fields.
     * 
     * 
     * @return the value of field 'rdExchange'.
     */
    public com.pelvatra.basin.encoding.RdExchange getRdExchange() {
        return this._rdExchange;
    } //-- com.pelvatra.basin.encoding.RdExchange getRdExchange() 

    /**
     * Returns the value of field 'rdIndustry'. The field
     * 'rdIndustry' has the following description: Represents a
     * reference data object.   When the
     * corresponding operation exists, _this_ object contain
     * necessary fields to perform the specified operation against
     * a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the business
     * logic (the behavior) of the corresponding master entity
     * instance of which an instance of the element represents.
     * Each field can be added and updated separately or together
     * in an atomic manner instead of needing to replace all of
     * the field values.   In fact, _this_ is done through ignoring
     * the non-existent (null) fields.
     * 
     * 
     * @return the value of field 'rdIndustry'.
     */
    public com.pelvatra.basin.encoding.RdIndustry getRdIndustry() {
        return this._rdIndustry;
    } //-- com.pelvatra.basin.encoding.RdIndustry getRdIndustry() 

    /**
     * Returns the value of field 'rdMacro'. The field 'rdMacro'
     * has the following description: Represents a reference data
     * object.   When the
     * corresponding operation exists, _this_ object contain
     * necessary fields to perform the specified operation against
     * a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the business
     * logic (the behavior) of the corresponding master entity
     * instance of which an instance of the element represents.
     * Each field can be added and updated separately or together
     * in an atomic manner instead of needing to replace all of
     * the field values.   In fact, _this_ is done through ignoring
     * the non-existent (null) fields.
     * 
     * 
     * @return the value of field 'rdMacro'.
     */
    public com.pelvatra.basin.encoding.RdMacro getRdMacro() {
        return this._rdMacro;
    } //-- com.pelvatra.basin.encoding.RdMacro getRdMacro() 

    /**
     * Method isValid
     */
    public boolean isValid() {
        try {
            // Only ValidationException becomes false. Any other exception from validate()
            // propagates.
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
        // A new Marshaller is made on each call, with no shared state.
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
        // Validation is on or off according to ValidationOverride.validate() at this moment, not a
        // setting kept by this object.
        m.setValidation(
        		com.pelvatra.basin.ValidationOverride.validate()
        		);
	    
        // With validation on, a failing check surfaces as ValidationException from this call.
        m.marshal(this);
        } catch (java.io.IOException e){
        	// The writer's IOException is dropped in favour of a MarshalException that has no
        	// message or cause.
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
        	// IOException from this block is rethrown as MarshalException, even though this
        	// overload also declares IOException.
        	throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'operation'. The field 'operation'
     * has the following description: Like all other import objects
     * (other than relationship object), it is a union of all kinds
     * of rd reference data objects, so this field is provided for
     * identifying the existent of one of these objects.
     * 
     * @param operation the value of field 'operation'.
     */
    public void setOperation(com.pelvatra.basin.encoding.types.RdReferenceDataOperationType operation) {
        // Stored as given, including null. It is not checked against the typed field that is set.
        this._operation = operation;
    } //-- void setOperation(com.pelvatra.basin.encoding.types.RdReferenceDataOperationType) 

    /**
     * Sets the value of field 'rdCommodity'. The field
     * 'rdCommodity' has the following description: Represents a
     * reference data object.   When the
     * corresponding operation exists, _this_ object contain
     * necessary fields to perform the specified operation against
     * a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the business
     * logic (the behavior) of the corresponding master entity
     * instance of which an instance of the element represents.
     * Each field can be added and updated separately or together
     * in an atomic manner instead of needing to replace all of
     * the field values.   In fact, _this_ is done through ignoring
     * the non-existent (null) fields.
     * 
     * 
     * @param rdCommodity the value of field 'rdCommodity'.
     */
    public void setRdCommodity(com.pelvatra.basin.encoding.RdCommodity rdCommodity) {
        // The typed field and _choiceValue are set together. The other typed fields keep their
        // values, so more than one may be non-null at once.
        this._rdCommodity = rdCommodity;
        // Passing null clears _choiceValue as well. After setRdEquity(e) then
        // setRdCommodity(null), _rdEquity is still e but _choiceValue is null.
        this._choiceValue = rdCommodity;
    } //-- void setRdCommodity(com.pelvatra.basin.encoding.RdCommodity) 

    /**
     * Sets the value of field 'rdCorporate'. The field
     * 'rdCorporate' has the following description: Represents a
     * reference data object.   When the
     * corresponding operation exists, _this_ object contain
     * necessary fields to perform the specified operation against
     * a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the business
     * logic (the behavior) of the corresponding master entity
     * instance of which an instance of the element represents.
     * Each field can be added and updated separately or together
     * in an atomic manner instead of needing to replace all of
     * the field values.   In fact, _this_ is done through ignoring
     * the non-existent (null) fields.
     * 
     * 
     * @param rdCorporate the value of field 'rdCorporate'.
     */
    public void setRdCorporate(com.pelvatra.basin.encoding.RdCorporate rdCorporate) {
        this._rdCorporate = rdCorporate;
        // Last call wins. After setRdEquity(e) then setRdCorporate(c), _choiceValue is c while
        // _rdEquity still holds e.
        this._choiceValue = rdCorporate;
    } //-- void setRdCorporate(com.pelvatra.basin.encoding.RdCorporate) 

    /**
     * Sets the value of field 'rdCountry'. The field 'rdCountry'
     * has the following description: Represents a reference data
     * object.   When the
     * corresponding operation exists, _this_ object contain
     * necessary fields to perform the specified operation against
     * a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the business
     * logic (the behavior) of the corresponding master entity
     * instance of which an instance of the element represents.
     * Each field can be added and updated separately or together
     * in an atomic manner instead of needing to replace all of
     * the field values.   In fact, _this_ is done through ignoring
     * the non-existent (null) fields.
     * 
     * 
     * @param rdCountry the value of field 'rdCountry'.
     */
    public void setRdCountry(com.pelvatra.basin.encoding.RdCountry rdCountry) {
        this._rdCountry = rdCountry;
        // The country replaces whatever _choiceValue held, including a non-null value from another
        // type.
        this._choiceValue = rdCountry;
    } //-- void setRdCountry(com.pelvatra.basin.encoding.RdCountry) 

    /**
     * Sets the value of field 'rdEquity'. The field 'rdEquity' has
     * the following description: Represents a reference data
     * object.   When the
     * corresponding operation exists, _this_ object contain
     * necessary fields to perform the specified operation against
     * a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the business
     * logic (the behavior) of the corresponding master entity
     * instance of which an instance of the element represents.
     * Each field can be added and updated separately or together
     * in an atomic manner instead of needing to replace all of
     * the field values.   In fact, _this_ is done through ignoring
     * the non-existent (null) fields.
     * 
     * 
     * @param rdEquity the value of field 'rdEquity'.
     */
    public void setRdEquity(com.pelvatra.basin.encoding.RdEquity rdEquity) {
        this._rdEquity = rdEquity;
        // The object is stored by reference, so later changes to it by the caller show through
        // both _rdEquity and _choiceValue.
        this._choiceValue = rdEquity;
    } //-- void setRdEquity(com.pelvatra.basin.encoding.RdEquity) 

    /**
     * Sets the value of field 'rdExchange'. The field 'rdExchange'
     * has the following description: Represents a reference data
     * object.   When the
     * corresponding operation exists, _this_ object contain
     * necessary fields to perform the specified operation against
     * a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the business
     * logic (the behavior) of the corresponding master entity
     * instance of which an instance of the element represents.
     * Each field can be added and updated separately or together
     * in an atomic manner instead of needing to replace all of
     * the field values.   In fact, _this_ is done through ignoring
     * the non-existent (null) fields.
     * 
     * 
     * @param rdExchange the value of field 'rdExchange'.
     */
    public void setRdExchange(com.pelvatra.basin.encoding.RdExchange rdExchange) {
        this._rdExchange = rdExchange;
        // Setting an exchange moves _choiceValue to it, and a previously set type stays in its own
        // field.
        this._choiceValue = rdExchange;
    } //-- void setRdExchange(com.pelvatra.basin.encoding.RdExchange) 

    /**
     * Sets the value of field 'rdIndustry'. The field 'rdIndustry'
     * has the following description: Represents a reference data
     * object.   When the
     * corresponding operation exists, _this_ object contain
     * necessary fields to perform the specified operation against
     * a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the business
     * logic (the behavior) of the corresponding master entity
     * instance of which an instance of the element represents.
     * Each field can be added and updated separately or together
     * in an atomic manner instead of needing to replace all of
     * the field values.   In fact, _this_ is done through ignoring
     * the non-existent (null) fields.
     * 
     * 
     * @param rdIndustry the value of field 'rdIndustry'.
     */
    public void setRdIndustry(com.pelvatra.basin.encoding.RdIndustry rdIndustry) {
        this._rdIndustry = rdIndustry;
        // Overwrites _choiceValue unconditionally, with no check that only one type is present.
        this._choiceValue = rdIndustry;
    } //-- void setRdIndustry(com.pelvatra.basin.encoding.RdIndustry) 

    /**
     * Sets the value of field 'rdMacro'. The field 'rdMacro' has
     * the following description: Represents a reference data
     * object.   When the
     * corresponding operation exists, _this_ object contain
     * necessary fields to perform the specified operation against
     * a master entity instance.
     * 
     * The sub fields in the _this_ object constitute the business
     * logic (the behavior) of the corresponding master entity
     * instance of which an instance of the element represents.
     * Each field can be added and updated separately or together
     * in an atomic manner instead of needing to replace all of
     * the field values.   In fact, _this_ is done through ignoring
     * the non-existent (null) fields.
     * 
     * 
     * @param rdMacro the value of field 'rdMacro'.
     */
    public void setRdMacro(com.pelvatra.basin.encoding.RdMacro rdMacro) {
        this._rdMacro = rdMacro;
        // A null macro also clears _choiceValue, whatever type was chosen before.
        this._choiceValue = rdMacro;
    } //-- void setRdMacro(com.pelvatra.basin.encoding.RdMacro) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.pelvatra.basin.encoding.RdReferenceData unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The unmarshalled object is cast to RdReferenceData. Parse or mapping errors arrive as
        // MarshalException.
        return (com.pelvatra.basin.encoding.RdReferenceData) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.RdReferenceData.class, reader);
    } //-- com.pelvatra.basin.encoding.RdReferenceData unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException {
        // A new Validator per call. It throws ValidationException when a rule on this object or
        // its parts fails.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
