package com.pelvatra.basin.encoding;

/**
 * Class TSSProviderCodeMatrix.
 */
public class TSSProviderCodeMatrix extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable
{
    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    private java.lang.String _ID;

    /**
     * The nine fields are plain strings with no default. Each stays null until its setter runs,
     * and equals treats null as a value of its own.
     */
    private java.lang.String _providerName;

    private java.lang.String _providerID;

    private java.lang.String _exchangeCode;

    private java.lang.String _exchangeName;

    private java.lang.String _exchangeID;

    private java.lang.String _countryCode;

    private java.lang.String _countryName;

    private java.lang.String _countryID;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSProviderCodeMatrix() {
        // No field is set here, so a new instance has all nine fields null.
        super();
    } //-- com.pelvatra.basin.encoding.TSSProviderCodeMatrix()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method equals
     * 
     * @param obj 
     */
    public boolean equals(java.lang.Object obj)
    {
        // This is a shortcut for the same instance. The field walk below would also end in true
        // for it.
        if ( this == obj ) 
            return true;
        
        // The superclass comparison runs first. Two matrices with identical fields are still
        // unequal whenever MarshalledObject.equals returns false.
        if (super.equals(obj)==false) 
            return false;
        
        // An object of another type that passes the superclass check still ends up false at the
        // bottom.
        if (obj instanceof TSSProviderCodeMatrix) {
        
            TSSProviderCodeMatrix temp = (TSSProviderCodeMatrix)obj;
            // Each field is compared in a null-safe way. Both null counts as equal, and one null
            // with one set counts as different. Otherwise String.equals decides: "A1" against null
            // is unequal, and "A1" against "A1" is equal.
            if (this._ID != null) {
                if (temp._ID == null) return false;
                else if (!(this._ID.equals(temp._ID))) 
                    return false;
            }
            else if (temp._ID != null)
                return false;
            if (this._providerName != null) {
                if (temp._providerName == null) return false;
                else if (!(this._providerName.equals(temp._providerName))) 
                    return false;
            }
            else if (temp._providerName != null)
                return false;
            if (this._providerID != null) {
                if (temp._providerID == null) return false;
                else if (!(this._providerID.equals(temp._providerID))) 
                    return false;
            }
            else if (temp._providerID != null)
                return false;
            if (this._exchangeCode != null) {
                if (temp._exchangeCode == null) return false;
                else if (!(this._exchangeCode.equals(temp._exchangeCode))) 
                    return false;
            }
            else if (temp._exchangeCode != null)
                return false;
            if (this._exchangeName != null) {
                if (temp._exchangeName == null) return false;
                else if (!(this._exchangeName.equals(temp._exchangeName))) 
                    return false;
            }
            else if (temp._exchangeName != null)
                return false;
            if (this._exchangeID != null) {
                if (temp._exchangeID == null) return false;
                else if (!(this._exchangeID.equals(temp._exchangeID))) 
                    return false;
            }
            else if (temp._exchangeID != null)
                return false;
            if (this._countryCode != null) {
                if (temp._countryCode == null) return false;
                else if (!(this._countryCode.equals(temp._countryCode))) 
                    return false;
            }
            else if (temp._countryCode != null)
                return false;
            if (this._countryName != null) {
                if (temp._countryName == null) return false;
                else if (!(this._countryName.equals(temp._countryName))) 
                    return false;
            }
            else if (temp._countryName != null)
                return false;
            if (this._countryID != null) {
                if (temp._countryID == null) return false;
                else if (!(this._countryID.equals(temp._countryID))) 
                    return false;
            }
            else if (temp._countryID != null)
                return false;
            
            // This is reached only when all nine fields match in the same way as _ID above.
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'countryCode'.
     * 
     * @return the value of field 'countryCode'.
     */
    public java.lang.String getCountryCode()
    {
        return this._countryCode;
    } //-- java.lang.String getCountryCode() 

    /**
     * Returns the value of field 'countryID'.
     * 
     * @return the value of field 'countryID'.
     */
    public java.lang.String getCountryID()
    {
        return this._countryID;
    } //-- java.lang.String getCountryID() 

    /**
     * Returns the value of field 'countryName'.
     * 
     * @return the value of field 'countryName'.
     */
    public java.lang.String getCountryName()
    {
        return this._countryName;
    } //-- java.lang.String getCountryName() 

    /**
     * Returns the value of field 'exchangeCode'.
     * 
     * @return the value of field 'exchangeCode'.
     */
    public java.lang.String getExchangeCode()
    {
        return this._exchangeCode;
    } //-- java.lang.String getExchangeCode() 

    /**
     * Returns the value of field 'exchangeID'.
     * 
     * @return the value of field 'exchangeID'.
     */
    public java.lang.String getExchangeID()
    {
        return this._exchangeID;
    } //-- java.lang.String getExchangeID() 

    /**
     * Returns the value of field 'exchangeName'.
     * 
     * @return the value of field 'exchangeName'.
     */
    public java.lang.String getExchangeName()
    {
        return this._exchangeName;
    } //-- java.lang.String getExchangeName() 

    /**
     * Returns the value of field 'ID'.
     * 
     * @return the value of field 'ID'.
     */
    public java.lang.String getID()
    {
        return this._ID;
    } //-- java.lang.String getID() 

    /**
     * Returns the value of field 'providerID'.
     * 
     * @return the value of field 'providerID'.
     */
    public java.lang.String getProviderID()
    {
        return this._providerID;
    } //-- java.lang.String getProviderID() 

    /**
     * Returns the value of field 'providerName'.
     * 
     * @return the value of field 'providerName'.
     */
    public java.lang.String getProviderName()
    {
        return this._providerName;
    } //-- java.lang.String getProviderName() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            // A ValidationException becomes false. Any other exception thrown while validating
            // still reaches the caller.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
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
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
           org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
           // ValidationOverride.validate() decides on every call whether the marshaller validates.
           // It is not fixed in this class.
           m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
           m.marshal(this);
        }
        catch (java.io.IOException _except) {
            // An IOException from the writer is rethrown as a MarshalException, so callers of this
            // overload only deal with Castor's exception types.
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler 
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
           org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
           // This follows the same rule as the Writer overload: validation is switched per call by
           // ValidationOverride.validate().
           m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
           m.marshal(this);
        }
        catch (java.io.IOException _except) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'countryCode'.
     * 
     * @param countryCode the value of field 'countryCode'.
     */
    public void setCountryCode(java.lang.String countryCode)
    {
        this._countryCode = countryCode;
    } //-- void setCountryCode(java.lang.String) 

    /**
     * Sets the value of field 'countryID'.
     * 
     * @param countryID the value of field 'countryID'.
     */
    public void setCountryID(java.lang.String countryID)
    {
        this._countryID = countryID;
    } //-- void setCountryID(java.lang.String) 

    /**
     * Sets the value of field 'countryName'.
     * 
     * @param countryName the value of field 'countryName'.
     */
    public void setCountryName(java.lang.String countryName)
    {
        this._countryName = countryName;
    } //-- void setCountryName(java.lang.String) 

    /**
     * Sets the value of field 'exchangeCode'.
     * 
     * @param exchangeCode the value of field 'exchangeCode'.
     */
    public void setExchangeCode(java.lang.String exchangeCode)
    {
        this._exchangeCode = exchangeCode;
    } //-- void setExchangeCode(java.lang.String) 

    /**
     * Sets the value of field 'exchangeID'.
     * 
     * @param exchangeID the value of field 'exchangeID'.
     */
    public void setExchangeID(java.lang.String exchangeID)
    {
        this._exchangeID = exchangeID;
    } //-- void setExchangeID(java.lang.String) 

    /**
     * Sets the value of field 'exchangeName'.
     * 
     * @param exchangeName the value of field 'exchangeName'.
     */
    public void setExchangeName(java.lang.String exchangeName)
    {
        this._exchangeName = exchangeName;
    } //-- void setExchangeName(java.lang.String) 

    /**
     * Sets the value of field 'ID'.
     * 
     * @param ID the value of field 'ID'.
     */
    public void setID(java.lang.String ID)
    {
        // Setters store the value as given, null included. Nothing is checked until validate(),
        // isValid() or a validating marshal runs.
        this._ID = ID;
    } //-- void setID(java.lang.String) 

    /**
     * Sets the value of field 'providerID'.
     * 
     * @param providerID the value of field 'providerID'.
     */
    public void setProviderID(java.lang.String providerID)
    {
        this._providerID = providerID;
    } //-- void setProviderID(java.lang.String) 

    /**
     * Sets the value of field 'providerName'.
     * 
     * @param providerName the value of field 'providerName'.
     */
    public void setProviderName(java.lang.String providerName)
    {
        this._providerName = providerName;
    } //-- void setProviderName(java.lang.String) 

    /**
     * Method unmarshal
     * 
     * @param reader 
     */
    public static com.pelvatra.basin.encoding.TSSProviderCodeMatrix unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The target class is passed to Castor, so the returned object is an instance of it and
        // the cast holds.
        return (com.pelvatra.basin.encoding.TSSProviderCodeMatrix) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSProviderCodeMatrix.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSProviderCodeMatrix unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made on each call. It checks this object and throws
        // ValidationException when a rule is broken.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
