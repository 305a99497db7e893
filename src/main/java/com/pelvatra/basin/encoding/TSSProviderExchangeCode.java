package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSProviderExchangeCode.
 */
@SuppressWarnings("serial")
public class TSSProviderExchangeCode extends MarshalledObject implements java.io.Serializable
{

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _providerExchangeCodeID;

    private java.lang.String _providerID;

    private java.lang.String _exchangeID;

    private java.lang.String _code;

    private java.lang.String _description;

    private long _creationDate;


    /**
     * keeps track of state for field: _creationDate
     */
    private boolean _has_creationDate;

    private long _modificationDate;


    /**
     * keeps track of state for field: _modificationDate
     */
    private boolean _has_modificationDate;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSProviderExchangeCode()
    {
        super();
    }


    //-----------/
    //- Methods -/
    //-----------/

    /**
     */
    public void deleteCreationDate()
    {
        this._has_creationDate = false;
    }

    /**
     */
    public void deleteModificationDate()
    {
        this._has_modificationDate = false;
    }

    /**
     * Overrides the java.lang.Object.equals method.
     *
     * @param obj
     * @return true if the objects are equal.
     */
    @Override
    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;

        if (super.equals(obj)==false)
            return false;

        if (obj instanceof TSSProviderExchangeCode) {

            TSSProviderExchangeCode temp = (TSSProviderExchangeCode)obj;
            if (this._providerExchangeCodeID != null) {
                if (temp._providerExchangeCodeID == null) return false;
                else if (!(this._providerExchangeCodeID.equals(temp._providerExchangeCodeID)))
                    return false;
            }
            else if (temp._providerExchangeCodeID != null)
                return false;
            if (this._providerID != null) {
                if (temp._providerID == null) return false;
                else if (!(this._providerID.equals(temp._providerID)))
                    return false;
            }
            else if (temp._providerID != null)
                return false;
            if (this._exchangeID != null) {
                if (temp._exchangeID == null) return false;
                else if (!(this._exchangeID.equals(temp._exchangeID)))
                    return false;
            }
            else if (temp._exchangeID != null)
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
    }

    /**
     * Returns the value of field 'code'.
     *
     * @return the value of field 'Code'.
     */
    public java.lang.String getCode()
    {
        return this._code;
    }

    /**
     * Returns the value of field 'creationDate'.
     *
     * @return the value of field 'CreationDate'.
     */
    public long getCreationDate()
    {
        return this._creationDate;
    }

    /**
     * Returns the value of field 'description'.
     *
     * @return the value of field 'Description'.
     */
    public java.lang.String getDescription()
    {
        return this._description;
    }

    /**
     * Returns the value of field 'exchangeID'.
     *
     * @return the value of field 'ExchangeID'.
     */
    public java.lang.String getExchangeID()
    {
        return this._exchangeID;
    }

    /**
     * Returns the value of field 'modificationDate'.
     *
     * @return the value of field 'ModificationDate'.
     */
    public long getModificationDate()
    {
        return this._modificationDate;
    }

    /**
     * Returns the value of field 'providerExchangeCodeID'.
     *
     * @return the value of field 'ProviderExchangeCodeID'.
     */
    public java.lang.String getProviderExchangeCodeID()
    {
        return this._providerExchangeCodeID;
    }

    /**
     * Returns the value of field 'providerID'.
     *
     * @return the value of field 'ProviderID'.
     */
    public java.lang.String getProviderID()
    {
        return this._providerID;
    }

    /**
     * Method hasCreationDate.
     *
     * @return true if at least one CreationDate has been set
     */
    public boolean hasCreationDate()
    {
        return this._has_creationDate;
    }

    /**
     * Method hasModificationDate.
     *
     * @return true if at least one ModificationDate has been set
     */
    public boolean hasModificationDate()
    {
        return this._has_modificationDate;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     *
     *
     * @param out
     */
    @Override
    public void marshal(final java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     *
     *
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    /**
     * Sets the value of field 'code'.
     *
     * @param code the value of field 'code'.
     */
    public void setCode(final java.lang.String code)
    {
        this._code = code;
    }

    /**
     * Sets the value of field 'creationDate'.
     *
     * @param creationDate the value of field 'creationDate'.
     */
    public void setCreationDate(final long creationDate)
    {
        this._creationDate = creationDate;
        this._has_creationDate = true;
    }

    /**
     * Sets the value of field 'description'.
     *
     * @param description the value of field 'description'.
     */
    public void setDescription(final java.lang.String description)
    {
        this._description = description;
    }

    /**
     * Sets the value of field 'exchangeID'.
     *
     * @param exchangeID the value of field 'exchangeID'.
     */
    public void setExchangeID(final java.lang.String exchangeID)
    {
        this._exchangeID = exchangeID;
    }

    /**
     * Sets the value of field 'modificationDate'.
     *
     * @param modificationDate the value of field 'modificationDate'.
     */
    public void setModificationDate(final long modificationDate)
    {
        this._modificationDate = modificationDate;
        this._has_modificationDate = true;
    }

    /**
     * Sets the value of field 'providerExchangeCodeID'.
     *
     * @param providerExchangeCodeID the value of field 'providerExchangeCodeID'.
     */
    public void setProviderExchangeCodeID(final java.lang.String providerExchangeCodeID)
    {
        this._providerExchangeCodeID = providerExchangeCodeID;
    }

    /**
     * Sets the value of field 'providerID'.
     *
     * @param providerID the value of field 'providerID'.
     */
    public void setProviderID(final java.lang.String providerID)
    {
        this._providerID = providerID;
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSProviderExchangeCode
     */
    public static com.pelvatra.basin.encoding.TSSProviderExchangeCode unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSProviderExchangeCode) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSProviderExchangeCode.class, reader);
    }

    /**
     * Method validate.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
