/*
 * Holds one exchange's reference data as a Castor-bound bean and converts it to and from XML.
 * Plain getters and setters fill seven fields, and only the status starts non-null. equals
 * compares every field after the superclass check. marshal writes the bean through a per-call
 * Castor Marshaller, unmarshal builds a new instance from a Reader, and validate and isValid run
 * Castor's Validator over the current field values.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;
import com.pelvatra.basin.encoding.types.RefDataExchangeStatus;

public class RefDataExchange extends MarshalledObject
        implements java.io.Serializable {


    //--------------------------/
    //- Class/Memeber Variables -/
    //--------------------------/

    private java.lang.String _centralID;

    private java.lang.String _name;

    private java.lang.String _description;

    private java.lang.String _ISOExchangeCode;

    private java.lang.String _countryCentralID;

    private java.lang.String _city;

    /**
     * Starts as the status built from "ACTIVE", so a fresh exchange has a non-null status until
     * setStatus(null) is called.
     */
    private RefDataExchangeStatus _status = RefDataExchangeStatus.valueOf("ACTIVE");


      //----------------/
     //- Constructors -/
    //----------------/

    public RefDataExchange() {
        super();
        // Assigns the same "ACTIVE" status again through the setter, replacing the initializer's
        // value with an equal one, so a new instance reports that status either way.
        setStatus(RefDataExchangeStatus.valueOf("ACTIVE"));
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method equals
     * @param obj 
     */
    @Override
    public boolean equals(java.lang.Object obj) {
        // Identity shortcut first. Then the superclass must agree before any field here is
        // compared, so anything super.equals rejects is unequal here too.
        if ( this == obj )
            return true;
        if (!super.equals(obj))
            return false;

        // A non-RefDataExchange argument, including null, skips the field checks and reaches the
        // final false.
        if (obj instanceof RefDataExchange) {
            RefDataExchange temp = (RefDataExchange)obj;
            // Each field follows the same pattern: two nulls match, one null fails, and otherwise
            // equals decides. Example: centralID "X1" vs "X1" passes, but "X1" vs null returns
            // false at once.
            if (this._centralID != null) {
                if (temp._centralID == null) return false;
               else if(!this._centralID.equals(temp._centralID))
                   return false;
            }
            else if(temp._centralID != null)
                return false;
            if (this._name != null) {
                if (temp._name == null) return false;
               else if(!this._name.equals(temp._name))
                   return false;
            }
            else if(temp._name != null)
                return false;
            if (this._description != null) {
                if (temp._description == null) return false;
               else if(!this._description.equals(temp._description))
                   return false;
            }
            else if(temp._description != null)
                return false;
            if (this._ISOExchangeCode != null) {
                if (temp._ISOExchangeCode == null) return false;
               else if(!this._ISOExchangeCode.equals(temp._ISOExchangeCode))
                   return false;
            }
            else if(temp._ISOExchangeCode != null)
                return false;
            if (this._countryCentralID != null) {
                if (temp._countryCentralID == null) return false;
               else if(!this._countryCentralID.equals(temp._countryCentralID))
                   return false;
            }
            else if(temp._countryCentralID != null)
                return false;
            if (this._city != null) {
                if (temp._city == null) return false;
               else if(!this._city.equals(temp._city))
                   return false;
            }
            else if(temp._city != null)
                return false;
            // Status is compared with its own equals, so two exchanges that differ only in status
            // are unequal.
            if (this._status != null) {
                if (temp._status == null) return false;
               else if(!this._status.equals(temp._status))
                   return false;
            }
            else if(temp._status != null)
                return false;
            // Reached only after all seven fields have matched.
            return true;
        }
        return false;
    }

    /**
     * Method getCentralID
     */
    public java.lang.String getCentralID() {
        return this._centralID;
    }

    /**
     * Method getCity
     */
    public java.lang.String getCity() {
        return this._city;
    }

    /**
     * Method getCountryCentralID
     */
    public java.lang.String getCountryCentralID() {
        return this._countryCentralID;
    }

    /**
     * Method getDescription
     */
    public java.lang.String getDescription() {
        return this._description;
    }

    /**
     * Method getISOExchangeCode
     */
    public java.lang.String getISOExchangeCode() {
        return this._ISOExchangeCode;
    }

    /**
     * Method getName
     */
    public java.lang.String getName() {
        return this._name;
    }

    /**
     * Method getStatus
     */
    public RefDataExchangeStatus getStatus() {
        return this._status;
    }

    /**
     * Method isValid
     */
    public boolean isValid() {
        // Turns validate's checked ValidationException into false; any other exception still
        // propagates to the caller.
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal
     * @param out 
     */
    @Override
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // A new Marshaller is built on every call, so no marshaller settings carry over between
        // writes; this instance is the root object written.
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            //-- validation on marshalling is switched globally
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException e) {
            // An IOException from the writer is rethrown as a MarshalException, so callers only
            // see the declared Castor exception types.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Method marshal
     * @param handler 
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            // Same path as the Writer overload, but the output goes as SAX events to the handler
            // instead of as text.
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Method setCentralID
     * @param centralID 
     */
    public void setCentralID(java.lang.String centralID) {
        this._centralID = centralID;
    }

    /**
     * Method setCity
     * @param city 
     */
    public void setCity(java.lang.String city) {
        this._city = city;
    }

    /**
     * Method setCountryCentralID
     * @param countryCentralID 
     */
    public void setCountryCentralID(java.lang.String countryCentralID) {
        this._countryCentralID = countryCentralID;
    }

    /**
     * Method setDescription
     * @param description 
     */
    public void setDescription(java.lang.String description) {
        this._description = description;
    }

    /**
     * Method setISOExchangeCode
     * @param ISOExchangeCode 
     */
    public void setISOExchangeCode(java.lang.String ISOExchangeCode) {
        this._ISOExchangeCode = ISOExchangeCode;
    }

    /**
     * Method setName
     * @param name 
     */
    public void setName(java.lang.String name) {
        this._name = name;
    }

    /**
     * Method setStatus
     * @param status 
     */
    public void setStatus(RefDataExchangeStatus status) {
        this._status = status;
    }

    /**
     * Method unmarshal
     * @param reader 
     */
    public static RefDataExchange unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor creates a new RefDataExchange from the reader's XML, and the cast matches the
        // class argument; parse or validation problems surface as the declared exceptions.
        return (RefDataExchange) org.exolab.castor.xml.Unmarshaller.unmarshal(RefDataExchange.class, reader);
    }

    /**
     * Method validate
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator checks the current field values each time. Nothing is cached, so the
        // result reflects every setter call made before it.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
