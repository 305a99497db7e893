package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound root element that holds one PortfolioUploadConfigList. The field may be null, and
 * equals and the setter accept that.
 */
public class TSSPortfolioUploadConfig extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private PortfolioUploadConfigList _portfolioUploadConfigList;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSPortfolioUploadConfig() {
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
    public boolean equals(java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        // The superclass check runs first. Two instances with equal lists are still unequal if
        // MarshalledObject.equals returns false.
        if (super.equals(obj)==false)
            return false;
        
        if (obj instanceof TSSPortfolioUploadConfig) {
        
            TSSPortfolioUploadConfig temp = (TSSPortfolioUploadConfig)obj;
            // A null list equals only a null list. Otherwise PortfolioUploadConfigList.equals
            // decides.
            if (this._portfolioUploadConfigList != null) {
                if (temp._portfolioUploadConfigList == null) return false;
                else if (!(this._portfolioUploadConfigList.equals(temp._portfolioUploadConfigList))) 
                    return false;
            }
            else if (temp._portfolioUploadConfigList != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'PortfolioUploadConfigList'.
     * 
     * @return the value of field 'PortfolioUploadConfigList'.
     */
    public PortfolioUploadConfigList getPortfolioUploadConfigList()
    {
        return this._portfolioUploadConfigList;
    } //-- PortfolioUploadConfigList getPortfolioUploadConfigList() 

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
            // The ValidationException is swallowed, so its message is lost. Call validate() to see
            // why.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException when
     * objects contained in the object model are not valid according
     * to the schema.
     * @throws org.exolab.castor.xml.ValidationException when the
     * produced XML cannot be validated against the schema.
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        
  		 try {
  			 org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
  			// Whether marshalling validates is decided by ValidationOverride.validate() on each
  			// call, not by this class.
  			m.setValidation(ValidationOverride.validate());
  			m.marshal(this);
  			return;
  		 } catch (java.io.IOException e) {
  			 // A Writer failure surfaces as a MarshalException with no cause attached, so callers
  			 // handle only Castor exceptions.
  			 throw new org.exolab.castor.xml.MarshalException();
		 }
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws org.exolab.castor.xml.ValidationException when the
     * produced XML cannot be validated against the schema.
     * @throws org.exolab.castor.xml.MarshalException when
     * objects contained in the object model are not valid according
     * to the schema.
     */
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        
  		try {
 			org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
  			m.setValidation(ValidationOverride.validate());
  			m.marshal(this);
  			return;
  		 } catch (java.io.IOException e) {
  			 // The signature allows IOException, but one raised during marshal is converted here
  			 // just as in the Writer form.
  			 throw new org.exolab.castor.xml.MarshalException();
         }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'PortfolioUploadConfigList'.
     * 
     * @param portfolioUploadConfigList the value of field
     * 'PortfolioUploadConfigList'.
     */
    public void setPortfolioUploadConfigList(PortfolioUploadConfigList portfolioUploadConfigList)
    {
        // null is accepted and removes the child element.
        this._portfolioUploadConfigList = portfolioUploadConfigList;
    } //-- void setPortfolioUploadConfigList(PortfolioUploadConfigList) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXExcpetion is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled TSSPortfolioUploadConfig
     */
    public static TSSPortfolioUploadConfig unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor picks the descriptor from the class, so the cast matches the requested type.
        return (TSSPortfolioUploadConfig) Unmarshaller.unmarshal(TSSPortfolioUploadConfig.class, reader);
    } //-- TSSPortfolioUploadConfig unmarshal(java.io.Reader) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
