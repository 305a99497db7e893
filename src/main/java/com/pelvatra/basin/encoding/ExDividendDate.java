package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class ExDividendDate.
 */
@SuppressWarnings("serial")
public class ExDividendDate extends com.pelvatra.basin.encoding.DateType implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public ExDividendDate() 
    {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Note: hashCode() has not been overriden
     * 
     * @param obj
     */
    public boolean equals(
            java.lang.Object obj)
    {
    	if ( this == obj )
            return true;
    	// ExDividendDate adds no fields, so equality rests entirely on DateType.equals.
    	if (super.equals(obj)==false)
            return false;
    	
        // Only an ExDividendDate passes. An ExDistributionDate holding the same date is not equal
        // to it.
        if ( obj instanceof ExDividendDate) {
    
            ExDividendDate temp = (ExDividendDate)obj;
            // No further fields exist to compare past the superclass and type checks.
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        // A ValidationException becomes false, and any other exception propagates.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(
            java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            Marshaller m = new Marshaller(out);
            // ValidationOverride.validate() decides on each call whether the Marshaller validates.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException detail is dropped, and only a bare MarshalException reaches the
            // caller.
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(
            org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            Marshaller m = new Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled ExDividendDate
     */
    public static com.pelvatra.basin.encoding.DateType unmarshal(
            java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The result is always an ExDividendDate, but it is typed as DateType, so callers cast to
        // reach the subclass.
        return (com.pelvatra.basin.encoding.DateType) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.ExDividendDate.class, reader);
    } //-- com.pelvatra.basin.encoding.DateType unmarshal(java.io.Reader) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // A new Castor Validator is used on each call, and failures surface as
        // ValidationException.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
