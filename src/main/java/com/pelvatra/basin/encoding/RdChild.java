package com.pelvatra.basin.encoding;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * A child entry: customer id, uuid and short name.
 */
public class RdChild extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _customer_id;

    /**
     * All three fields are plain strings that may be null, and no setter checks format or length.
     */
    private java.lang.String _tamale_uuid;

    private java.lang.String _short_name;


      //----------------/
     //- Constructors -/
    //----------------/

    public RdChild() {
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
        if ( this == obj )
            return true;
        // Superclass equality is checked first, so matching fields alone do not make two children
        // equal.
        if ( super.equals(obj) == false )
            return false;
        if ( obj instanceof RdChild ) {
        
            RdChild temp = (RdChild)obj;
            // Fields are compared in the order customer id, uuid, short name. The first mismatch
            // returns false, and two nulls count as equal.
            if (this._customer_id != null) {
                if (temp._customer_id == null) return false;
                else if (!(this._customer_id.equals(temp._customer_id))) 
                    return false;
            }
            else if (temp._customer_id != null)
                return false;
            // String equality is exact, so values that differ only in letter case or surrounding
            // spaces do not match.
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
            return true;
        }
        // A non-RdChild argument, including null, ends here as false, unless the superclass check
        // already rejected it.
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
    public java.lang.String getShort_name()
    {
        return this._short_name;
    } //-- java.lang.String getShort_name() 

    /**
     * 
     * 
     * @return String
     */
    public java.lang.String getTamale_uuid()
    {
        return this._tamale_uuid;
    } //-- java.lang.String getTamale_uuid() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            // Only ValidationException is turned into false, and runtime exceptions from the
            // validator propagate.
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
            // ValidationOverride.validate() decides on each call whether the marshaller validates
            // before writing.
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        }catch (java.io.IOException e) {
          // The IOException and its message are lost, and callers get a bare MarshalException.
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
         try {
            Marshaller m = new Marshaller(handler);
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        }catch (java.io.IOException e) {
          // Although IOException is declared, an IOException raised here leaves as
          // MarshalException.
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
        // Stored as given. Schema rules are applied only by validate() or a validating marshal.
        this._customer_id = customer_id;
    } //-- void setCustomer_id(java.lang.String) 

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
     * 
     * 
     * @param tamale_uuid
     */
    public void setTamale_uuid(java.lang.String tamale_uuid)
    {
        this._tamale_uuid = tamale_uuid;
    } //-- void setTamale_uuid(java.lang.String) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshalled RdChild
     */
    public static com.pelvatra.basin.encoding.RdChild unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Returns a new instance built from the reader. Parse or mapping failures surface as
        // MarshalException or ValidationException.
        return (com.pelvatra.basin.encoding.RdChild) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.RdChild.class, reader);
    } //-- com.pelvatra.basin.encoding.RdChild unmarshal(java.io.Reader) 

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // A fresh Validator is made on every call, so no state is shared between checks.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
