package com.pelvatra.basin.encoding;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * A bootstrap line: short name and customer corporate id.
 */
public class RdBootStrapLine extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _short_name;

    /**
     * Both fields may be null. equals treats two nulls as equal and null against a value as
     * different.
     */
    private java.lang.String _customer_corporate_id;


      //----------------/
     //- Constructors -/
    //----------------/

    public RdBootStrapLine() {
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
        // Superclass equality is checked first, so equal field values alone do not make two lines
        // equal.
        if ( super.equals(obj) == false )
            return false;
        if ( obj instanceof RdBootStrapLine ) {
        
            RdBootStrapLine temp = (RdBootStrapLine)obj;
            // Comparison is exact and case-sensitive, so "A1" and "a1" make two lines unequal.
            if (this._short_name != null) {
                if (temp._short_name == null) return false;
                else if (!(this._short_name.equals(temp._short_name))) 
                    return false;
            }
            else if (temp._short_name != null)
                return false;
            if (this._customer_corporate_id != null) {
                if (temp._customer_corporate_id == null) return false;
                else if (!(this._customer_corporate_id.equals(temp._customer_corporate_id))) 
                    return false;
            }
            else if (temp._customer_corporate_id != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * 
     * 
     * @return String
     */
    public java.lang.String getCustomer_corporate_id()
    {
        return this._customer_corporate_id;
    } //-- java.lang.String getCustomer_corporate_id() 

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
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            // Only ValidationException becomes false, and any runtime exception from the validator
            // propagates.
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
            // ValidationOverride.validate() decides on each call whether the marshaller validates.
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        }catch (java.io.IOException e) {
          // The IOException and its message are dropped, and callers see only a bare
          // MarshalException.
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
          // This method declares IOException, but an IOException raised here is rethrown as
          // MarshalException.
          throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * 
     * 
     * @param customer_corporate_id
     */
    public void setCustomer_corporate_id(java.lang.String customer_corporate_id)
    {
        // Stored as given, with no trimming or null check. Schema rules apply only in validate()
        // or when marshalling with validation on.
        this._customer_corporate_id = customer_corporate_id;
    } //-- void setCustomer_corporate_id(java.lang.String) 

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
     * @return the unmarshalled RdBootStrapLine
     */
    public static com.pelvatra.basin.encoding.RdBootStrapLine unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Returns a new instance built from the reader. Parse or mapping failures surface as
        // MarshalException or ValidationException.
        return (com.pelvatra.basin.encoding.RdBootStrapLine) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.RdBootStrapLine.class, reader);
    } //-- com.pelvatra.basin.encoding.RdBootStrapLine unmarshal(java.io.Reader) 

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // A fresh Validator is made on every call, so nothing carries over between checks.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
