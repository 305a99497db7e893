package com.pelvatra.basin.encoding;

/**
 * Class TSSProviderCountryCode.
 */
public class TSSProviderCountryCode extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable
{
    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    private java.lang.String _providerCountryCodeID;

    private java.lang.String _providerID;

    private java.lang.String _countryID;

    private java.lang.String _code;

    private java.lang.String _description;

    /**
     * A primitive long cannot be null, so _has_creationDate records whether a value was set. A
     * value of 0 by itself does not mean unset.
     */
    private long _creationDate;

    /**
     * keeps track of state for field: _creationDate
     */
    private boolean _has_creationDate;

    /**
     * This follows the same pattern as _creationDate: the value is paired with the
     * _has_modificationDate flag.
     */
    private long _modificationDate;

    /**
     * keeps track of state for field: _modificationDate
     */
    private boolean _has_modificationDate;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSProviderCountryCode() {
        super();
    } //-- com.pelvatra.basin.encoding.TSSProviderCountryCode()


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteCreationDate()
    {
        // Only the flag is cleared. The stored value remains and still takes part in equals. For
        // example, set 5 then delete, compared with a fresh object: both flags are false, but 5
        // against 0 is unequal.
        this._has_creationDate= false;
    } //-- void deleteCreationDate() 

    public void deleteModificationDate()
    {
        // This clears the flag only, as deleteCreationDate does, and the stored value remains.
        this._has_modificationDate= false;
    } //-- void deleteModificationDate() 

    /**
     * Method equals
     * 
     * @param obj 
     */
    public boolean equals(java.lang.Object obj)
    {
        if ( this == obj ) 
            return true;
        
        // The superclass comparison must pass before any field is compared.
        if (super.equals(obj)==false) 
            return false;
        
        if (obj instanceof TSSProviderCountryCode) {
        
            TSSProviderCountryCode temp = (TSSProviderCountryCode)obj;
            // String fields are compared in a null-safe way. Both null are equal, one null is
            // different, and otherwise String.equals decides.
            if (this._providerCountryCodeID != null) {
                if (temp._providerCountryCodeID == null) return false;
                else if (!(this._providerCountryCodeID.equals(temp._providerCountryCodeID))) 
                    return false;
            }
            else if (temp._providerCountryCodeID != null)
                return false;
            if (this._providerID != null) {
                if (temp._providerID == null) return false;
                else if (!(this._providerID.equals(temp._providerID))) 
                    return false;
            }
            else if (temp._providerID != null)
                return false;
            if (this._countryID != null) {
                if (temp._countryID == null) return false;
                else if (!(this._countryID.equals(temp._countryID))) 
                    return false;
            }
            else if (temp._countryID != null)
                return false;
            if (this._code != null) {
                if (temp._code == null) return false;
                else if (!(this._code.equals(temp._code))) 
                    return false;
            }
            else if (temp._code != null)
                return false;
            if (this._description != null) {
                if (temp._description == null) return false;
                else if (!(this._description.equals(temp._description))) 
                    return false;
            }
            else if (temp._description != null)
                return false;
            // Values and flags are both compared, so setCreationDate(0) differs from never set.
            // The values match at 0, but the flags are true against false.
            if (this._creationDate != temp._creationDate)
                return false;
            if (this._has_creationDate != temp._has_creationDate)
                return false;
            if (this._modificationDate != temp._modificationDate)
                return false;
            if (this._has_modificationDate != temp._has_modificationDate)
                return false;
            
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'code'.
     * 
     * @return the value of field 'code'.
     */
    public java.lang.String getCode()
    {
        return this._code;
    } //-- java.lang.String getCode() 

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
     * Returns the value of field 'creationDate'.
     * 
     * @return the value of field 'creationDate'.
     */
    public long getCreationDate()
    {
        // This returns 0 when never set. Call hasCreationDate() to tell that apart from a stored
        // 0.
        return this._creationDate;
    } //-- long getCreationDate() 

    /**
     * Returns the value of field 'description'.
     * 
     * @return the value of field 'description'.
     */
    public java.lang.String getDescription()
    {
        return this._description;
    } //-- java.lang.String getDescription() 

    /**
     * Returns the value of field 'modificationDate'.
     * 
     * @return the value of field 'modificationDate'.
     */
    public long getModificationDate()
    {
        // This returns 0 when never set. Call hasModificationDate() to tell that apart from a
        // stored 0.
        return this._modificationDate;
    } //-- long getModificationDate() 

    /**
     * Returns the value of field 'providerCountryCodeID'.
     * 
     * @return the value of field 'providerCountryCodeID'.
     */
    public java.lang.String getProviderCountryCodeID()
    {
        return this._providerCountryCodeID;
    } //-- java.lang.String getProviderCountryCodeID() 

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
     * Method hasCreationDate
     */
    public boolean hasCreationDate()
    {
        return this._has_creationDate;
    } //-- boolean hasCreationDate() 

    /**
     * Method hasModificationDate
     */
    public boolean hasModificationDate()
    {
        return this._has_modificationDate;
    } //-- boolean hasModificationDate() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            // A ValidationException becomes false, and other exceptions still propagate.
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
           // ValidationOverride.validate() decides on each call whether validation runs during
           // marshalling. An IOException is rethrown as a MarshalException.
           m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
           m.marshal(this);
        }
        catch (java.io.IOException _except) {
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
           m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
           m.marshal(this);
        }
        catch (java.io.IOException _except) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'code'.
     * 
     * @param code the value of field 'code'.
     */
    public void setCode(java.lang.String code)
    {
        this._code = code;
    } //-- void setCode(java.lang.String) 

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
     * Sets the value of field 'creationDate'.
     * 
     * @param creationDate the value of field 'creationDate'.
     */
    public void setCreationDate(long creationDate)
    {
        this._creationDate = creationDate;
        // Setting always raises the flag, and only deleteCreationDate lowers it.
        this._has_creationDate = true;
    } //-- void setCreationDate(long) 

    /**
     * Sets the value of field 'description'.
     * 
     * @param description the value of field 'description'.
     */
    public void setDescription(java.lang.String description)
    {
        this._description = description;
    } //-- void setDescription(java.lang.String) 

    /**
     * Sets the value of field 'modificationDate'.
     * 
     * @param modificationDate the value of field 'modificationDate'
     */
    public void setModificationDate(long modificationDate)
    {
        this._modificationDate = modificationDate;
        // Setting always raises the flag, and only deleteModificationDate lowers it.
        this._has_modificationDate = true;
    } //-- void setModificationDate(long) 

    /**
     * Sets the value of field 'providerCountryCodeID'.
     * 
     * @param providerCountryCodeID the value of field
     * 'providerCountryCodeID'.
     */
    public void setProviderCountryCodeID(java.lang.String providerCountryCodeID)
    {
        // String setters store the value as given, null included, with no check until validation.
        this._providerCountryCodeID = providerCountryCodeID;
    } //-- void setProviderCountryCodeID(java.lang.String) 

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
     * Method unmarshal
     * 
     * @param reader 
     */
    public static com.pelvatra.basin.encoding.TSSProviderCountryCode unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The target class is passed to Castor, so the returned object is a TSSProviderCountryCode
        // and the cast holds.
        return (com.pelvatra.basin.encoding.TSSProviderCountryCode) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSProviderCountryCode.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSProviderCountryCode unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator is made on each call, and it throws ValidationException when a rule is
        // broken.
        validator.validate(this);
    } //-- void validate() 

}
