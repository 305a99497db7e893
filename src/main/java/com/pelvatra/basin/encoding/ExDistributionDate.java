package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class ExDistributionDate.
 */
@SuppressWarnings("serial")
public class ExDistributionDate extends com.pelvatra.basin.encoding.DateType implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public ExDistributionDate() 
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
    	// This class adds no fields, so all value comparison comes from DateType.equals.
    	if (super.equals(obj)==false)
            return false;
    	
        // Even when the superclass matched, an object that is not an ExDistributionDate returns
        // false here, for example a plain DateType or an ExDividendDate holding the same date.
        if ( obj instanceof ExDistributionDate) {
    
            ExDistributionDate temp = (ExDistributionDate)obj;
            // Nothing beyond the superclass check and the type test is compared.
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
        // Only ValidationException maps to false, and other exceptions pass through.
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
            // Validation during marshalling is switched by ValidationOverride.validate() on each
            // call.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException is replaced by a MarshalException with no cause or message.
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
     * @return the unmarshaled ExDistributionDate
     */
    public static com.pelvatra.basin.encoding.DateType unmarshal(
            java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor creates an ExDistributionDate, but the declared return type is DateType, so
        // callers that need the subclass must cast.
        return (com.pelvatra.basin.encoding.DateType) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.ExDistributionDate.class, reader);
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
        // A fresh Castor Validator checks this object and throws ValidationException on failure.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
