package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Exchange record. The two dates are primitive longs, so whether each is set is tracked by its own
 * flag rather than by null.
 */
public class TSSExchange extends MarshalledObject implements java.io.Serializable {

    private String _exchangeID;
    private String _name;
    private String _description;
    /**
     * Holds 0 until set; use hasCreationDate to tell a stored 0 from an unset date.
     */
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
    private String _ISOExchangeCode;
    private String _timeZone;
    private String _city;
    private String _webSite;
    private String _countryID;

    public TSSExchange() { 
        super();
    }

    /**
     * Only the flag changes. getCreationDate still returns the last value set, and equals still
     * compares it.
     */
    public void deleteCreationDate() {
        this._has_creationDate= false;
    } 

    /**
     * Only the flag changes. getModificationDate still returns the last value set, and equals
     * still compares it.
     */
    public void deleteModificationDate() {
        this._has_modificationDate= false;
    } 

    /**
     * Method equals
     * @param obj
     */
    @Override
    public boolean equals(java.lang.Object obj) {
        if ( this == obj )
            return true;

        // Both objects must first pass MarshalledObject.equals; a false there ends the check
        // before any field is compared.
        if (super.equals(obj)==false)
            return false;

        // Any subclass instance can match, since this is an instanceof test rather than an exact
        // class check.
        if (obj instanceof TSSExchange) {
            TSSExchange temp = (TSSExchange)obj;
            // Each string field matches when both sides are null or both are equal. One null and
            // one non-null is a mismatch.
            if (this._exchangeID != null) {
                if (temp._exchangeID == null) return false;
                else if (!(this._exchangeID.equals(temp._exchangeID)))
                    return false;
            }
            else if (temp._exchangeID != null)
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
            // The value and its flag are both compared, so two unset dates match only if their
            // stored longs also agree.
            if (this._creationDate != temp._creationDate)
                return false;
            if (this._has_creationDate != temp._has_creationDate)
                return false;
            if (this._modificationDate != temp._modificationDate)
                return false;
            if (this._has_modificationDate != temp._has_modificationDate)
                return false;
            if (this._ISOExchangeCode != null) {
                if (temp._ISOExchangeCode == null) return false;
                else if (!(this._ISOExchangeCode.equals(temp._ISOExchangeCode)))
                    return false;
            }
            else if (temp._ISOExchangeCode != null)
                return false;
            if (this._timeZone != null) {
                if (temp._timeZone == null) return false;
                else if (!(this._timeZone.equals(temp._timeZone)))
                    return false;
            }
            else if (temp._timeZone != null)
                return false;
            if (this._city != null) {
                if (temp._city == null) return false;
                else if (!(this._city.equals(temp._city)))
                    return false;
            }
            else if (temp._city != null)
                return false;
            if (this._webSite != null) {
                if (temp._webSite == null) return false;
                else if (!(this._webSite.equals(temp._webSite)))
                    return false;
            }
            else if (temp._webSite != null)
                return false;
            if (this._countryID != null) {
                if (temp._countryID == null) return false;
                else if (!(this._countryID.equals(temp._countryID)))
                    return false;
            }
            else if (temp._countryID != null)
                return false;

            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'city'.
     * @return String
     */
    public String getCity() {
        return this._city;
    } //-- String getCity() 

    /**
     * Returns the value of field 'countryID'.
     * @return String
     */
    public String getCountryID() {
        return this._countryID;
    } //-- String getCountryID() 

    /**
     * Returns the value of field 'creationDate'.
     * @return long
     */
    public long getCreationDate() {
        return this._creationDate;
    } //-- long getCreationDate() 

    /**
     * Returns the value of field 'description'.
     * @return String
     */
    public String getDescription() {
        return this._description;
    } //-- String getDescription() 

    /**
     * Returns the value of field 'exchangeID'.
     * @return String
     */
    public String getExchangeID() {
        return this._exchangeID;
    } //-- String getExchangeID() 

    /**
     * Returns the value of field 'ISOExchangeCode'.
     * @return String
     */
    public String getISOExchangeCode() {
        return this._ISOExchangeCode;
    } //-- String getISOExchangeCode() 

    /**
     * Returns the value of field 'modificationDate'.
     * @return long
     */
    public long getModificationDate() {
        return this._modificationDate;
    } //-- long getModificationDate() 

    /**
     * Returns the value of field 'name'.
     * @return String
     */
    public String getName() {
        return this._name;
    } //-- String getName() 

    /**
     * Returns the value of field 'timeZone'.
     * @return String
     */
    public String getTimeZone() {
        return this._timeZone;
    } //-- String getTimeZone() 

    /**
     * Returns the value of field 'webSite'.
     * @return String
     */
    public String getWebSite() {
        return this._webSite;
    } //-- String getWebSite() 

    /**
     * Method hasCreationDate
     * @return boolean
     */
    public boolean hasCreationDate() {
        return this._has_creationDate;
    } //-- boolean hasCreationDate() 

    /**
     * Method hasModificationDate
     * @return boolean
     */
    public boolean hasModificationDate() {
        return this._has_modificationDate;
    } //-- boolean hasModificationDate() 

    /**
     * Method isValid
     * @return boolean
     */
    public boolean isValid() {
        // Only ValidationException turns into false; any other exception from validate reaches the
        // caller.
        try {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * @param out
     */
    @Override
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

        try {
            org.exolab.castor.xml.Marshaller m = 
                new org.exolab.castor.xml.Marshaller(out);
            // Whether the marshaller validates is decided on every call by
            // ValidationOverride.validate(), not fixed here.
            m.setValidation(ValidationOverride.validate());
            
            m.marshal(this);
        }
        catch (java.io.IOException e) {
            // The IOException is replaced by a bare MarshalException, so its message and cause are
            // not carried over.
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws 
            java.io.IOException, 
            org.exolab.castor.xml.MarshalException, 
            org.exolab.castor.xml.ValidationException 
    {
        try {
            org.exolab.castor.xml.Marshaller m = 
                new org.exolab.castor.xml.Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            
            m.marshal(this);
        }
        catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'city'.
     * @param city the value of field 'city'.
     */
    public void setCity(String city) {
        this._city = city;
    } //-- void setCity(String) 

    /**
     * Sets the value of field 'countryID'.
     * @param countryID the value of field 'countryID'.
     */
    public void setCountryID(String countryID) {
        this._countryID = countryID;
    } //-- void setCountryID(String) 

    /**
     * Sets the value of field 'creationDate'.
     * @param creationDate the value of field 'creationDate'.
     */
    public void setCreationDate(long creationDate) {
        this._creationDate = creationDate;
        // Any value, including 0, marks the date as present.
        this._has_creationDate = true;
    } //-- void setCreationDate(long) 

    /**
     * Sets the value of field 'description'.
     * @param description the value of field 'description'.
     */
    public void setDescription(String description) {
        this._description = description;
    } //-- void setDescription(String) 

    /**
     * Sets the value of field 'exchangeID'.
     * @param exchangeID the value of field 'exchangeID'.
     */
    public void setExchangeID(String exchangeID) {
        this._exchangeID = exchangeID;
    } //-- void setExchangeID(String) 

    /**
     * Sets the value of field 'ISOExchangeCode'.
     * @param ISOExchangeCode the value of field 'ISOExchangeCode'.
     */
    public void setISOExchangeCode(String ISOExchangeCode) {
        this._ISOExchangeCode = ISOExchangeCode;
    } //-- void setISOExchangeCode(String) 

    /**
     * Sets the value of field 'modificationDate'.
     * @param modificationDate the value of field 'modificationDate'
     */
    public void setModificationDate(long modificationDate) {
        this._modificationDate = modificationDate;
        // Any value, including 0, marks the date as present.
        this._has_modificationDate = true;
    } //-- void setModificationDate(long) 

    /**
     * Sets the value of field 'name'.
     * @param name the value of field 'name'.
     */
    public void setName(String name) {
        this._name = name;
    } //-- void setName(String) 

    /**
     * Sets the value of field 'timeZone'.
     * @param timeZone the value of field 'timeZone'.
     */
    public void setTimeZone(String timeZone) {
        this._timeZone = timeZone;
    } //-- void setTimeZone(String) 

    /**
     * Sets the value of field 'webSite'.
     * @param webSite the value of field 'webSite'.
     */
    public void setWebSite(String webSite) {
        this._webSite = webSite;
    } //-- void setWebSite(String) 

    /**
     * Method unmarshal
     * @param reader
     */
    public static com.pelvatra.basin.encoding.TSSExchange unmarshal(java.io.Reader reader)
        throws 
            org.exolab.castor.xml.MarshalException, 
            org.exolab.castor.xml.ValidationException 
    {
        // Builds a new instance from the reader; an existing object is never filled in.
        return (com.pelvatra.basin.encoding.TSSExchange) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSExchange.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSExchange unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException {
        // A new Validator is created on each call.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
