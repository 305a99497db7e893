package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Holds the Nagios host name and command file path.
 */
public class TSSNagiosConfig extends MarshalledObject implements java.io.Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nagiosHostname = "";

    /**
     * A new object holds an empty host name and this command file path. Null can still be stored
     * later through the setters.
     */
    private java.lang.String _nagiosCmdFile = "/var/log/nagios/rw/nagios.cmd";

    {
        // Instance initializers run after the field initializers above and before the constructor
        // body, so these calls re-apply the same defaults. A changed default must be changed in
        // both places, or the value set here wins.
        setNagiosHostname("");
        setNagiosCmdFile("/var/log/nagios/rw/nagios.cmd");
    }
    //----------------/
    //- Constructors -/
    //----------------/

    public TSSNagiosConfig() {
        super();
    }


    //-----------/
    //- Methods -/
    //-----------/

    public boolean equals(java.lang.Object obj) {
        if ( this == obj )
            return true;
        
        // The superclass comparison runs first, so it can reject two configs before either field
        // is compared.
        if (super.equals(obj) == false)
            return false;
        
        if (obj instanceof TSSNagiosConfig) {
        
            TSSNagiosConfig temp = (TSSNagiosConfig)obj;
            // An empty host name and a null one are different values here: "" matches only "".
            if (this._nagiosHostname != null) {
                if (temp._nagiosHostname == null) return false;
                else if (!(this._nagiosHostname.equals(temp._nagiosHostname))) 
                    return false;
            }
            else if (temp._nagiosHostname != null)
                return false;
            // Paths are compared as plain text, so two spellings of the same file, such as one
            // with a doubled slash, compare unequal.
            if (this._nagiosCmdFile != null) {
                if (temp._nagiosCmdFile == null) return false;
                else if (!(this._nagiosCmdFile.equals(temp._nagiosCmdFile))) 
                    return false;
            }
            else if (temp._nagiosCmdFile != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'nagiosCmdFile'.
     * 
     * @return the value of field 'nagiosCmdFile'.
     */
    public java.lang.String getNagiosCmdFile() {
        return this._nagiosCmdFile;
    }

    /**
     * Returns the value of field 'nagiosHostname'.
     * 
     * @return the value of field 'nagiosHostname'.
     */
    public java.lang.String getNagiosHostname() {
        return this._nagiosHostname;
    }

    /**
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Any ValidationException becomes false, and the reason is lost.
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
            // Whether Castor validates before writing is decided by ValidationOverride.validate()
            // on each call.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An IOException while writing is reported as a MarshalException.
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
     * Sets the value of field 'nagiosCmdFile'.
     * 
     * @param nagiosCmdFile the value of field 'nagiosCmdFile'.
     */
    public void setNagiosCmdFile(java.lang.String nagiosCmdFile) {
        this._nagiosCmdFile = nagiosCmdFile;
    }

    /**
     * Sets the value of field 'nagiosHostname'.
     * 
     * @param nagiosHostname the value of field 'nagiosHostname'.
     */
    public void setNagiosHostname(java.lang.String nagiosHostname) {
        // No check is made on the value. Null and the empty string are both stored as given, and
        // they compare unequal in equals.
        this._nagiosHostname = nagiosHostname;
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
     * com.pelvatra.basin.encoding.TSSNagiosConfig
     */
    public static com.pelvatra.basin.encoding.TSSNagiosConfig unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new instance, so the defaults above are in place before any values from
        // the reader are applied.
        return (com.pelvatra.basin.encoding.TSSNagiosConfig) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSNagiosConfig.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
