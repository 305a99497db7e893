package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSCountry.
 */
@SuppressWarnings("serial")
public class TSSCountry extends MarshalledObject implements java.io.Serializable
{

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _countryID;

    private java.lang.String _name;

    private java.lang.String _description;

    private java.lang.String _ISOCountryCode;

    private java.lang.String _ISOCountryCodeAlpha3;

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

    public TSSCountry()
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

        if (obj instanceof TSSCountry) {

            TSSCountry temp = (TSSCountry)obj;
            if (this._countryID != null) {
                if (temp._countryID == null) return false;
                else if (!(this._countryID.equals(temp._countryID)))
                    return false;
            }
            else if (temp._countryID != null)
                return false;
            if (this._name != null) {
                if (temp._name == null) return false;
                else if (!(this._name.equals(temp._name)))
                    return false;
            }
            else if (temp._name != null)
                return false;
            if (this._description != null) {
                if (temp._description == null) return false;
                else if (!(this._description.equals(temp._description)))
                    return false;
            }
            else if (temp._description != null)
                return false;
            if (this._ISOCountryCode != null) {
                if (temp._ISOCountryCode == null) return false;
                else if (!(this._ISOCountryCode.equals(temp._ISOCountryCode)))
                    return false;
            }
            else if (temp._ISOCountryCode != null)
                return false;
            if (this._ISOCountryCodeAlpha3 != null) {
                if (temp._ISOCountryCodeAlpha3 == null) return false;
                else if (!(this._ISOCountryCodeAlpha3.equals(temp._ISOCountryCodeAlpha3)))
                    return false;
            }
            else if (temp._ISOCountryCodeAlpha3 != null)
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
     * Returns the value of field 'countryID'.
     *
     * @return the value of field 'CountryID'.
     */
    public java.lang.String getCountryID()
    {
        return this._countryID;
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
     * Returns the value of field 'ISOCountryCode'.
     *
     * @return the value of field 'ISOCountryCode'.
     */
    public java.lang.String getISOCountryCode()
    {
        return this._ISOCountryCode;
    }

    /**
     * Returns the value of field 'ISOCountryCodeAlpha3'.
     *
     * @return the value of field 'ISOCountryCodeAlpha3'.
     */
    public java.lang.String getISOCountryCodeAlpha3()
    {
        return this._ISOCountryCodeAlpha3;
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
     * Returns the value of field 'name'.
     *
     * @return the value of field 'Name'.
     */
    public java.lang.String getName()
    {
        return this._name;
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
     * Sets the value of field 'countryID'.
     *
     * @param countryID the value of field 'countryID'.
     */
    public void setCountryID(final java.lang.String countryID)
    {
        this._countryID = countryID;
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
     * Sets the value of field 'ISOCountryCode'.
     *
     * @param ISOCountryCode the value of field 'ISOCountryCode'.
     */
    public void setISOCountryCode(final java.lang.String ISOCountryCode)
    {
        this._ISOCountryCode = ISOCountryCode;
    }

    /**
     * Sets the value of field 'ISOCountryCodeAlpha3'.
     *
     * @param ISOCountryCodeAlpha3 the value of field 'ISOCountryCodeAlpha3'.
     */
    public void setISOCountryCodeAlpha3(final java.lang.String ISOCountryCodeAlpha3)
    {
        this._ISOCountryCodeAlpha3 = ISOCountryCodeAlpha3;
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
     * Sets the value of field 'name'.
     *
     * @param name the value of field 'name'.
     */
    public void setName(final java.lang.String name)
    {
        this._name = name;
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSCountry
     */
    public static com.pelvatra.basin.encoding.TSSCountry unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSCountry) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCountry.class, reader);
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
