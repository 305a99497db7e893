/*
 * Holds a country's identifier, name, ISO code and status and maps them to and from XML with
 * Castor. A new object starts with the status RefDataCountryStatus.valueOf("ACTIVE") and the other
 * fields null; setters replace values one at a time, marshal writes to a Writer or ContentHandler,
 * and the static unmarshal builds one from a Reader.
 */
package com.pelvatra.basin.encoding;

public class RefDataCountry extends com.pelvatra.basin.MarshalledObject 
implements java.io.Serializable
{
    private java.lang.String _centralID;
    private java.lang.String _name;
    private java.lang.String _ISOCountryCode;
    /**
     * The field initializer runs after super() and before the constructor body, which then sets
     * the same value again through setStatus, so both steps must change together for the default
     * to change.
     */
    private com.pelvatra.basin.encoding.types.RefDataCountryStatus _status = com.pelvatra.basin.encoding.types.RefDataCountryStatus.valueOf("ACTIVE");
    public RefDataCountry() 
    {
        super();
        setStatus(com.pelvatra.basin.encoding.types.RefDataCountryStatus.valueOf("ACTIVE"));
    } 
    public boolean equals(
    final java.lang.Object obj) 
    {
        if ( this == obj ) 
            return true;
                
        
        // Any mismatch reported by MarshalledObject.equals stops the check before the fields are
        // read.
        if ( !super.equals(obj) ) 
            return false;
                
        
        if ( obj instanceof RefDataCountry ) {
        
            RefDataCountry temp = (RefDataCountry)obj;
            // Four fields compare null-safely in order; string fields must match exactly, so
            // country codes "de" and "DE" differ.
            if (this._centralID != null) {
                if (temp._centralID == null) return false;
                else if (!(this._centralID.equals(temp._centralID))) 
                    return false;
            }
            else if (temp._centralID != null)
                return false;
            if (this._name != null) {
                if (temp._name == null) return false;
                else if (!(this._name.equals(temp._name))) 
                    return false;
            }
            else if (temp._name != null)
                return false;
            if (this._ISOCountryCode != null) {
                if (temp._ISOCountryCode == null) return false;
                else if (!(this._ISOCountryCode.equals(temp._ISOCountryCode))) 
                    return false;
            }
            else if (temp._ISOCountryCode != null)
                return false;
            // Status compares with its own equals; setStatus(null) on one object and not the other
            // makes them unequal.
            if (this._status != null) {
                if (temp._status == null) return false;
                else if (!(this._status.equals(temp._status))) 
                    return false;
            }
            else if (temp._status != null)
                return false;
            return true;
        }
        return false;
    } 
    public java.lang.String getCentralID() 
    {
        return this._centralID;
    } 
    public java.lang.String getISOCountryCode() 
    {
        return this._ISOCountryCode;
    } 
    public java.lang.String getName() 
    {
        return this._name;
    } 
    public com.pelvatra.basin.encoding.types.RefDataCountryStatus getStatus() 
    {
        return this._status;
    } 
    public boolean isValid() 
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } 
    public void marshal(
    final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        
        // Validation follows the flag from ValidationOverride.validate(); an IOException is
        // rethrown as a MarshalException that drops the original exception.
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException ex) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } 
    public void marshal(
    final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        
        // The IOException named in the signature is caught here and reported as MarshalException.
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException ex) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } 
    public void setCentralID(java.lang.String centralID) 
    {
        this._centralID = centralID;
    } 
    public void setISOCountryCode(java.lang.String ISOCountryCode) 
    {
        this._ISOCountryCode = ISOCountryCode;
    } 
    public void setName(java.lang.String name) 
    {
        this._name = name;
    } 
    /**
     * Accepts null and overrides the ACTIVE default; no method here resets it to ACTIVE.
     */
    public void setStatus(com.pelvatra.basin.encoding.types.RefDataCountryStatus status) 
    {
        this._status = status;
    } 
    public static com.pelvatra.basin.encoding.RefDataCountry unmarshal(
    final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds the object by class from the reader, and the result is cast to this type.
        return (com.pelvatra.basin.encoding.RefDataCountry) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.RefDataCountry.class, reader);
    } 
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // Castor's Validator checks the current values, including whatever status is held, against
        // the rules for this class.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } 
}
