package com.pelvatra.basin.encoding;

/**
 *
 * <rd_parent tamale_uuid="ABC123" customer_id="abc_001" short_name="abc" long_name="parent abc">
 * </rd_parent>
 * The child (_this_) reference data has existed in the system and it
 * can be referred to using *one* of the identifiers:
 * 
 * 
 *  database entity identifier
 *  customer identifier
 * 
 * If an identifier is supplied together with an short and long name
 * reference of the parent rd object, the system will save the pairs
 * together while use other identifiers as alias of the saved reference.
 * 
 * The parent (_this_) reference data _may_ exist in the system and
 * it can be referred to using *one* of the identifiers:
 * 
 * 
 *  database entity identifier
 *  customer identifier
 * 
 * If an identifier is supplied together with an short and long name
 * reference of the parent rd object, the system _will always create_ the
 * parent if it does not exist.  The system _will always save_ the
 * pairs together while use other identifiers as alias of the saved
 * reference if more were submitted.
 *  Parent reference data product
 *  <rd_parent
 *   tamale_uuid=?ABC123? customer_id=?par_001?
 *   short_name=?32k ltd.?
 *   long_name=?32k investment bank?
 *  </rd_parent>
 *
*/
public class RdParent extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {


      //------------------------/
     //- Class/Member Variables -/
    //------------------------/

    /**
     * The end-user's (customer's) identifier, which can be
     * used by reletices to refer to rd object.
     */
    private java.lang.String _customer_id;

    /**
     * This is the internal reference, used by the
     * relationship records (both a parent and its children), to
     * refer to a reference data instance.
     * 
     * This identifier cannot be modified.
     */
    private java.lang.String _tamale_uuid;

    /**
     * This is usually the ticker name of the company, but
     * not necessary to be so.  You can choose to use another
     * short name that should make sense to the person that uses
     * this export.
     */
    private java.lang.String _short_name;


      //----------------/
     //- Constructors -/
    //----------------/

    public RdParent() {
        // RdParent identifies a parent by customer_id, tamale_uuid and short_name. All three start
        // as null, and the setters never require any of them.
        super();
    } //-- com.pelvatra.basin.encoding.RdParent()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method equals
     * 
     * @param obj
     */
    public boolean equals(java.lang.Object obj) {
        // The same instance is equal to itself without comparing fields.
        if ( this == obj )
            return true;
        
        // The superclass check must pass before any field is compared.
        if (super.equals(obj)==false)
            return false;
        
        // Anything not an RdParent, null included, falls through to false.
        if (obj instanceof RdParent) {
        
            RdParent temp = (RdParent)obj;
            // For each field, two nulls match, null against non-null does not, and non-null
            // strings must be identical by String.equals, so case and spaces count.
            if (this._customer_id != null) {
                if (temp._customer_id == null) return false;
                else if (!(this._customer_id.equals(temp._customer_id))) 
                    return false;
            }
            else if (temp._customer_id != null)
                return false;
            // The tamale_uuid is compared as a plain string like the other fields. Two parents
            // with the same uuid but a different customer_id or short_name are not equal.
            if (this._tamale_uuid != null) {
                if (temp._tamale_uuid == null) return false;
                else if (!(this._tamale_uuid.equals(temp._tamale_uuid))) 
                    return false;
            }
            else if (temp._tamale_uuid != null)
                return false;
            if (this._short_name != null) {
                if (temp._short_name == null) return false;
                else if (!(this._short_name.equals(temp._short_name))) 
                    return false;
            }
            else if (temp._short_name != null)
                return false;
            
            // All three identifiers matched.
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'customer_id'. The field
     * 'customer_id' has the following description: The end-user's
     * (customer's) identifier, which can be used by reletices to
     * refer to rd object.
     * 
     * @return the value of field 'customer_id'.
     */
    public java.lang.String getCustomer_id() {
        // Returned exactly as stored, possibly null.
        return this._customer_id;
    } //-- java.lang.String getCustomer_id() 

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
     * Returns the value of field 'tamale_uuid'. The field
     * 'tamale_uuid' has the following description: This is the
     * internal reference, used by the
     * relationship records (both a parent and its children), to
     * refer to a reference data instance.
     * 
     * This identifier cannot be modified.
     * 
     * @return the value of field 'tamale_uuid'.
     */
    public java.lang.String getTamale_uuid() {
        // Returned as stored. This class keeps no record of whether it was ever changed.
        return this._tamale_uuid;
    } //-- java.lang.String getTamale_uuid() 

    /**
     * Method isValid
     */
    public boolean isValid() {
        // Only ValidationException is turned into false. Other exceptions propagate.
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
        // A new Marshaller is made per call.
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
        // Validation is switched by the static ValidationOverride.validate() result at call time.
        m.setValidation(
        		com.pelvatra.basin.ValidationOverride.validate()
        		);
	    
        m.marshal(this);
        } catch (java.io.IOException e){
        	// The I/O failure is replaced by a MarshalException without message or cause.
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
        } catch ( java.io.IOException e ){
        	// Callers of this overload see MarshalException, not the declared IOException, for
        	// failures inside this block.
        	throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'customer_id'. The field
     * 'customer_id' has the following description: The end-user's
     * (customer's) identifier, which can be used by reletices to
     * refer to rd object.
     * 
     * @param customer_id the value of field 'customer_id'.
     */
    public void setCustomer_id(java.lang.String customer_id) {
        this._customer_id = customer_id;
    } //-- void setCustomer_id(java.lang.String) 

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
     * Sets the value of field 'tamale_uuid'. The field
     * 'tamale_uuid' has the following description: This is the
     * internal reference, used by the
     * relationship records (both a parent and its children), to
     * refer to a reference data instance.
     * 
     * This identifier cannot be modified.
     * 
     * @param tamale_uuid the value of field 'tamale_uuid'.
     */
    public void setTamale_uuid(java.lang.String tamale_uuid) {
        // The setter stores whatever it is given, including null, with no check against an earlier
        // value.
        this._tamale_uuid = tamale_uuid;
    } //-- void setTamale_uuid(java.lang.String) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.pelvatra.basin.encoding.RdParent unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The unmarshalled result is cast to RdParent. Castor reports parse problems as
        // MarshalException.
        return (com.pelvatra.basin.encoding.RdParent) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.RdParent.class, reader);
    } //-- com.pelvatra.basin.encoding.RdParent unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator checks this object and throws ValidationException on a broken rule.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
