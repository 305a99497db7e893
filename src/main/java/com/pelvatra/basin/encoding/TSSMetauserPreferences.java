package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSMetauserPreferences.
 */
public class TSSMetauserPreferences extends MarshalledObject implements java.io.Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _defaultLayoutFileDir;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSMetauserPreferences() {
        // The directory starts unset (null). Nothing here supplies a default, so callers reading
        // it must handle null.
        super();
    }


    //-----------/
    //- Methods -/
    //-----------/

    public boolean equals(java.lang.Object obj) {
        if ( this == obj )
            return true;
        
        // The superclass comparison runs first, so its rules can reject two objects before the
        // directory is ever compared.
        if (super.equals(obj) == false)
            return false;
        
        if (obj instanceof TSSMetauserPreferences) {
        
            TSSMetauserPreferences temp = (TSSMetauserPreferences)obj;
            // A null and a non-null directory never match, and two nulls do. An empty string is a
            // separate value from null.
            if (this._defaultLayoutFileDir != null) {
                if (temp._defaultLayoutFileDir == null) return false;
                else if (!(this._defaultLayoutFileDir.equals(temp._defaultLayoutFileDir))) 
                    return false;
            }
            else if (temp._defaultLayoutFileDir != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'defaultLayoutFileDir'.
     * 
     * @return the value of field 'defaultLayoutFileDir'.
     */
    public java.lang.String getDefaultLayoutFileDir() {
        return this._defaultLayoutFileDir;
    }

    /**
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Any ValidationException from validate() becomes false and its message is lost. Call
            // validate() directly to see why an object fails.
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
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            // Whether Castor validates before writing is decided on each call by
            // ValidationOverride.validate(), not fixed by this class.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An IOException while writing reaches callers as a MarshalException, so they only
            // handle the declared Castor exceptions.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Sets the value of field 'defaultLayoutFileDir'.
     * 
     * @param defaultLayoutFileDir the value of field
     * 'defaultLayoutFileDir'.
     */
    public void setDefaultLayoutFileDir(java.lang.String defaultLayoutFileDir) {
        this._defaultLayoutFileDir = defaultLayoutFileDir;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.pelvatra.basin.encoding.TSSMetauserPreferences
     */
    public static com.pelvatra.basin.encoding.TSSMetauserPreferences unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new instance from the reader. The cast matches the class passed in, so
        // it succeeds whenever unmarshal returns.
        return (com.pelvatra.basin.encoding.TSSMetauserPreferences) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSMetauserPreferences.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on every call, so no validation state carries over from one call
        // to the next.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
