/*
 * Holds one commodity record as five nullable strings and converts it to and from XML with the
 * Castor library. The setters store values as given, and equals compares them field by field after
 * the superclass check. Writing goes through a Castor Marshaller whose validation flag comes from
 * ValidationOverride.validate(), while reading builds a fresh instance through the static
 * unmarshal. validate and isValid run Castor's Validator on the current field values, so a check
 * only reflects values set before the call.
 */
package com.pelvatra.basin.encoding;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * A commodity entity.
 */
public class RdCommodity extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _entity_id;

    private java.lang.String _long_name;

    private java.lang.String _short_name;

    private java.lang.String _customer_id;

    private java.lang.String _entitytype;


      //----------------/
     //- Constructors -/
    //----------------/

    public RdCommodity() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method equals.
     * 
     * @param obj
     * @return true if the objects are equal.
     */
    public boolean equals(java.lang.Object obj) {
        // The same reference is equal without any field being compared.
        if ( this == obj )
            return true;
        // Any difference found by the superclass's equals ends the comparison here, before the
        // fields of this class are read.
        if ( super.equals(obj) == false )
            return false;
        // Any object that is not an RdCommodity, including null, falls through to the final false.
        if ( obj instanceof RdCommodity ) {
        
            RdCommodity temp = (RdCommodity)obj;
            // Each field follows the same rule: two nulls count as equal, and one null against a
            // value does not. For example, this "A" against null returns false, while null against
            // null moves on to the next field.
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
            if (this._entitytype != null) {
                if (temp._entitytype == null) return false;
                else if (!(this._entitytype.equals(temp._entitytype))) 
                    return false;
            }
            else if (temp._entitytype != null)
                return false;
            // Reached only when all five fields have passed their null-aware comparison.
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * 
     * 
     * @return String
     */
    public java.lang.String getCustomer_id()
    {
        return this._customer_id;
    } //-- java.lang.String getCustomer_id() 

    /**
     * 
     * 
     * @return String
     */
    public java.lang.String getEntity_id()
    {
        return this._entity_id;
    } //-- java.lang.String getEntity_id() 

    /**
     * 
     * 
     * @return String
     */
    public java.lang.String getEntitytype()
    {
        return this._entitytype;
    } //-- java.lang.String getEntitytype() 

    /**
     * 
     * 
     * @return String
     */
    public java.lang.String getLong_name()
    {
        return this._long_name;
    } //-- java.lang.String getLong_name() 

    /**
     * 
     * 
     * @return String
     */
    public java.lang.String getShort_name()
    {
        return this._short_name;
    } //-- java.lang.String getShort_name() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException becomes false. Any other runtime exception from the
            // validator still reaches the caller.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            Marshaller m = new Marshaller(out);
            // The shared ValidationOverride setting, not this object, decides whether the
            // Marshaller validates before writing.
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        }catch (java.io.IOException e) {
          // An IOException from the writer is rethrown as a new MarshalException with no message
          // or cause, so callers see only the marshalling exception type.
          throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
         // Same steps as the Writer variant, except the output is sent as SAX events to the
         // handler instead of being written as text.
         try {
            Marshaller m = new Marshaller(handler);
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        }catch (java.io.IOException e) {
          throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * 
     * 
     * @param customer_id
     */
    public void setCustomer_id(java.lang.String customer_id)
    {
        // Setters take any string, including null. Nothing is checked until validate or marshal
        // runs.
        this._customer_id = customer_id;
    } //-- void setCustomer_id(java.lang.String) 

    /**
     * 
     * 
     * @param entity_id
     */
    public void setEntity_id(java.lang.String entity_id)
    {
        this._entity_id = entity_id;
    } //-- void setEntity_id(java.lang.String) 

    /**
     * 
     * 
     * @param entitytype
     */
    public void setEntitytype(java.lang.String entitytype)
    {
        this._entitytype = entitytype;
    } //-- void setEntitytype(java.lang.String) 

    /**
     * 
     * 
     * @param long_name
     */
    public void setLong_name(java.lang.String long_name)
    {
        this._long_name = long_name;
    } //-- void setLong_name(java.lang.String) 

    /**
     * 
     * 
     * @param short_name
     */
    public void setShort_name(java.lang.String short_name)
    {
        this._short_name = short_name;
    } //-- void setShort_name(java.lang.String) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshalled RdCommodity
     */
    public static com.pelvatra.basin.encoding.RdCommodity unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor creates a new RdCommodity from the reader's XML. The cast holds because the
        // target class is passed in, and parse or validation failures come back as the declared
        // exceptions.
        return (com.pelvatra.basin.encoding.RdCommodity) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.RdCommodity.class, reader);
    } //-- com.pelvatra.basin.encoding.RdCommodity unmarshal(java.io.Reader) 

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is built on each call and checks this object's current state.
        // ValidationException is the only signal of failure; on success the method returns
        // nothing.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
