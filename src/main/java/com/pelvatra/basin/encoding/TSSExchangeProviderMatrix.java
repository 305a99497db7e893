/*
 * Holds one exchange's identifiers, with its symbol codes and provider IDs at three data
 * providers, all as Strings, and converts the record to and from XML through Castor. Setters store
 * values unchecked, and null marks an absent field. TSSExchange pairs its long dates with
 * has-flags, but no field here needs a separate presence flag. equals compares every field,
 * validate and isValid run Castor's Validator, and marshal and unmarshal move the record between
 * objects and XML.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

public class TSSExchangeProviderMatrix extends MarshalledObject implements java.io.Serializable {

    /**
     * Each field starts null and stays null until its setter runs; equals treats two nulls as a
     * match.
     */
    private String _ID;
    private String _exchangeName;
    private String _exchangeID;
    private String _description;
    private String _ISOExchangeCode;
    private String _countryID;
    private String _city;
    /**
     * The three code fields and the three provider ID fields below pair up by name prefix, but
     * each is set or left null on its own.
     */
    private String _yahooCode;
    private String _reutersCode;
    private String _telekursCode;
    private String _yahooProviderID;
    private String _reutersProviderID;
    private String _telekursProviderID;

    public TSSExchangeProviderMatrix() { 
        super();
    } 

    @Override
    public boolean equals(java.lang.Object obj) {
        // Identity short-circuits before the field-by-field work.
        if ( this == obj )
            return true;

        // The field comparison runs only if MarshalledObject's equals accepts obj first, so that
        // check decides before any field here is looked at.
        if (super.equals(obj)==false)
            return false;

        // A null obj, or an object of another class, fails this test and falls through to false.
        if (obj instanceof TSSExchangeProviderMatrix) {
            TSSExchangeProviderMatrix temp = (TSSExchangeProviderMatrix)obj;
            // Each field follows the same null-aware pattern: both null matches, one null fails,
            // otherwise String.equals decides, case-sensitively. For example, ID "X1" against "x1"
            // returns false, and null against null moves on to the next field.
            if (this._ID != null) {
                if (temp._ID == null) return false;
                else if (!(this._ID.equals(temp._ID))) return false;
            }
            else if (temp._ID != null) return false;
            if (this._exchangeName != null) {
                if (temp._exchangeName == null) return false;
                else if (!(this._exchangeName.equals(temp._exchangeName))) return false;
            }
            else if (temp._exchangeName != null) return false;
            if (this._exchangeID != null) {
                if (temp._exchangeID == null) return false;
                else if (!(this._exchangeID.equals(temp._exchangeID))) return false;
            }
            else if (temp._exchangeID != null) return false;
            if (this._description != null) {
                if (temp._description == null) return false;
                else if (!(this._description.equals(temp._description))) return false;
            }
            else if (temp._description != null) return false;
            if (this._ISOExchangeCode != null) {
                if (temp._ISOExchangeCode == null) return false;
                else if (!(this._ISOExchangeCode.equals(temp._ISOExchangeCode))) return false;
            }
            else if (temp._ISOExchangeCode != null)  return false;
            if (this._countryID != null) {
                if (temp._countryID == null) return false;
                else if (!(this._countryID.equals(temp._countryID))) return false;
            }
            else if (temp._countryID != null) return false;
            if (this._city != null) {
                if (temp._city == null) return false;
                else if (!(this._city.equals(temp._city)))
                    return false;
            }
            else if (temp._city != null) return false;
            // Provider codes are compared in the same way as the identifiers; the first
            // mismatching field ends the comparison.
            if (this._yahooCode != null) {
                if (temp._yahooCode == null) return false;
                else if (!(this._yahooCode.equals(temp._yahooCode))) return false;
            }
            else if (temp._yahooCode != null) return false;
            if (this._reutersCode != null) {
                if (temp._reutersCode == null) return false;
                else if (!(this._reutersCode.equals(temp._reutersCode))) return false;
            }
            else if (temp._reutersCode != null) return false;
            if (this._telekursCode != null) {
                if (temp._telekursCode == null) return false;
                else if (!(this._telekursCode.equals(temp._telekursCode))) return false;
            }
            else if (temp._telekursCode != null) return false;
            if (this._yahooProviderID != null) {
                if (temp._yahooProviderID == null) return false;
                else if (!(this._yahooProviderID.equals(temp._yahooProviderID)))
                    return false;
            }
            else if (temp._yahooProviderID != null) return false;
            if (this._reutersProviderID != null) {
                if (temp._reutersProviderID == null) return false;
                else if (!(this._reutersProviderID.equals(temp._reutersProviderID)))
                    return false;
            }
            else if (temp._reutersProviderID != null) return false;
            if (this._telekursProviderID != null) {
                if (temp._telekursProviderID == null) return false;
                else if (!(this._telekursProviderID.equals(temp._telekursProviderID)))
                    return false;
            }
            else if (temp._telekursProviderID != null) return false;
            // Reached only when all thirteen fields match under the null-aware rule.
            return true;
        }
        return false;
    } 

    /**
     * Getters return the stored reference, possibly null; no default is substituted for unset
     * fields.
     */
    public String getCity() {
        return this._city;
    } 

    public String getCountryID() {
        return this._countryID;
    } 

    public String getDescription() {
        return this._description;
    } 

    public String getExchangeID() {
        return this._exchangeID;
    } 

    public String getExchangeName() {
        return this._exchangeName;
    } 

    public String getID() {
        return this._ID;
    } 

    public String getISOExchangeCode() {
        return this._ISOExchangeCode;
    } 

    public String getReutersCode() {
        return this._reutersCode;
    } 

    public String getReutersProviderID() {
        return this._reutersProviderID;
    } 

    public String getTelekursCode() {
        return this._telekursCode;
    } 

    public String getTelekursProviderID() {
        return this._telekursProviderID;
    } 

    public String getYahooCode() {
        return this._yahooCode;
    } 

    public String getYahooProviderID() {
        return this._yahooProviderID;
    } 


    /**
     * Turns a ValidationException from validate into false; any other exception still reaches the
     * caller.
     */
    public boolean isValid() {
        try {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } 


    @Override
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException,
        org.exolab.castor.xml.ValidationException {

        try {
            org.exolab.castor.xml.Marshaller m =
                new org.exolab.castor.xml.Marshaller(out);
            // The validation flag is read from ValidationOverride.validate() on each call, so this
            // class does not fix it.
            m.setValidation(ValidationOverride.validate());
            
            // Castor writes the record as XML; a ValidationException from this call passes
            // straight to the caller.
            m.marshal(this);
        } 
        catch (java.io.IOException e) {
            // The new MarshalException carries neither the message nor the cause of the
            // IOException.
            throw new org.exolab.castor.xml.MarshalException();
        }
    } 


    /**
     * Same steps as the Writer variant, but Castor emits SAX events to the handler; IOException is
     * declared, yet an IOException inside the block is converted to MarshalException.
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
    } 

    /**
     * Setters store the argument as given, null included, with no trimming or format check.
     */
    public void setCity(String city) {
        this._city = city;
    } 

    public void setCountryID(String countryID) {
        this._countryID = countryID;
    } 

    public void setDescription(String description) {
        this._description = description;
    } 

    public void setExchangeID(String exchangeID) {
        this._exchangeID = exchangeID;
    } 

    public void setExchangeName(String exchangeName) {
        this._exchangeName = exchangeName;
    } 

    public void setID(String ID) {
        this._ID = ID;
    } 

    public void setISOExchangeCode(String ISOExchangeCode) {
        this._ISOExchangeCode = ISOExchangeCode;
    } 

    /**
     * A provider's code and its provider ID are set by separate calls, so a record may hold a code
     * without a provider ID, or the reverse.
     */
    public void setReutersCode(String reutersCode) {
        this._reutersCode = reutersCode;
    } 

    public void setReutersProviderID(String reutersProviderID) {
        this._reutersProviderID = reutersProviderID;
    } 

    public void setTelekursCode(String telekursCode) {
        this._telekursCode = telekursCode;
    } 

    public void setTelekursProviderID(String telekursProviderID) {
        this._telekursProviderID = telekursProviderID;
    } 

    public void setYahooCode(String yahooCode) {
        this._yahooCode = yahooCode;
    } 

    public void setYahooProviderID(String yahooProviderID) {
        this._yahooProviderID = yahooProviderID;
    } 

    /**
     * Castor builds a new instance from the XML in reader and returns it cast to this type; the
     * declared MarshalException and ValidationException pass straight to the caller.
     */
    public static com.pelvatra.basin.encoding.TSSExchangeProviderMatrix unmarshal(java.io.Reader reader)
        throws
            org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSExchangeProviderMatrix) 
            org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSExchangeProviderMatrix.class, reader);
    } 

    /**
     * A new Castor Validator is built per call and checks this record against the rules Castor
     * holds for its class; a failure is thrown as ValidationException, which isValid catches.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } 

}
