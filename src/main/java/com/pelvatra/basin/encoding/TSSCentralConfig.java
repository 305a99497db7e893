package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import java.io.IOException;

/**
 * Class TSSCentralConfig.
 */
public class TSSCentralConfig extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Address of the host to connect to
     */
    private java.lang.String _host;

    /**
     * Port of the host to connect to
     */
    private java.lang.String _port;

    /**
     * Use SSL on remote connection
     */
    private boolean _SSL = false;

    /**
     * keeps track of state for field: _SSL
     */
    private boolean _has_SSL;

    /**
     * State of the RefDataFile
     */
    private java.lang.String _currentReferenceDataVersion = "0";

    /**
     * Address of the reference data host
     */
    private java.lang.String _refdatasourceHost;

    /**
     * Port of the reference data host
     */
    private java.lang.String _refdatasourcePort;

    /**
     * Username of the refdatasource host
     */
    private java.lang.String _refdatasourceUsername;

    /**
     * Password to the refdatasource host
     */
    private java.lang.String _refdatasourcePassword;

    /**
     * Use SSL on refdatasource
     */
    private boolean _refdataSSL = false;

    /**
     * keeps track of state for field: _refdataSSL
     */
    private boolean _has_refdataSSL;

    /**
     * Is this the initial load?
     */
    private boolean _initialLoad = false;

    /**
     * keeps track of state for field: _initialLoad
     */
    private boolean _has_initialLoad;

    /**
     * Dataset field, has default value
     */
    private com.pelvatra.basin.encoding.types.RefDataSet _refdataDataSet = com.pelvatra.basin.encoding.types.RefDataSet.valueOf("BASIC");

    /**
     * connectionRetries field
     */
    private int _connectionRetries = 40;

    /**
     * keeps track of state for field: _connectionRetries
     */
    private boolean _has_connectionRetries;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSCentralConfig() {
        // Instances hold connection settings for a host and for a reference data source. Each
        // primitive field has a _has_ flag that only its setter sets and only its delete method
        // clears. String and enum fields have no flag, so null means absent.
        super();
        // Both setters here only assign, so these calls repeat the field initializers ("0" and
        // BASIC). They matter only if a subclass overrides the setters. No has-flag is touched, so
        // a new instance reports hasSSL(), hasRefdataSSL(), hasInitialLoad() and
        // hasConnectionRetries() as false even though the values are false, false, false and 40.
        this.setCurrentReferenceDataVersion("0");
        this.setRefdataDataSet( com.pelvatra.basin.encoding.types.RefDataSet.valueOf("BASIC"));
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteConnectionRetries
     * 
     */
    public void deleteConnectionRetries()
    {
        // Only the flag is cleared. After setConnectionRetries(5) then this call,
        // getConnectionRetries() still returns 5, not the initial 40.
        this._has_connectionRetries= false;
    } //-- void deleteConnectionRetries() 

    /**
     * Method deleteInitialLoad
     * 
     */
    public void deleteInitialLoad()
    {
        // Only the flag is cleared; getInitialLoad() keeps returning the last value set.
        this._has_initialLoad= false;
    } //-- void deleteInitialLoad() 

    /**
     * Method deleteRefdataSSL
     * 
     */
    public void deleteRefdataSSL()
    {
        // Only the flag is cleared; getRefdataSSL() keeps returning the last value set.
        this._has_refdataSSL= false;
    } //-- void deleteRefdataSSL() 

    /**
     * Method deleteSSL
     * 
     */
    public void deleteSSL()
    {
        // Only the flag is cleared; getSSL() keeps returning the last value set.
        this._has_SSL= false;
    } //-- void deleteSSL() 

    /**
     * Method equals
     * 
     * @param obj
     */
    @Override
    public boolean equals(java.lang.Object obj)
    {
        // The same instance is always equal, with no field comparison.
        if ( this == obj )
            return true;
        
        // The superclass comparison must pass first, so any state it checks also decides equality
        // here.
        if (super.equals(obj)==false)
            return false;
        
        // Any object that is not a TSSCentralConfig ends as false below.
        if (obj instanceof TSSCentralConfig) {
        
            TSSCentralConfig temp = (TSSCentralConfig)obj;
            // For each String field, two nulls match, null against non-null differs, and otherwise
            // String.equals applies, which is case-sensitive, so "Host" and "host" differ.
            if (this._host != null) {
                if (temp._host == null) return false;
                else if (!(this._host.equals(temp._host))) 
                    return false;
            }
            else if (temp._host != null)
                return false;
            if (this._port != null) {
                if (temp._port == null) return false;
                else if (!(this._port.equals(temp._port))) 
                    return false;
            }
            else if (temp._port != null)
                return false;
            // Both the value and its flag are compared. An instance after setSSL(false) differs
            // from a fresh one, although both return false from getSSL().
            if (this._SSL != temp._SSL)
                return false;
            if (this._has_SSL != temp._has_SSL)
                return false;
            if (this._currentReferenceDataVersion != null) {
                if (temp._currentReferenceDataVersion == null) return false;
                else if (!(this._currentReferenceDataVersion.equals(temp._currentReferenceDataVersion))) 
                    return false;
            }
            else if (temp._currentReferenceDataVersion != null)
                return false;
            if (this._refdatasourceHost != null) {
                if (temp._refdatasourceHost == null) return false;
                else if (!(this._refdatasourceHost.equals(temp._refdatasourceHost))) 
                    return false;
            }
            else if (temp._refdatasourceHost != null)
                return false;
            if (this._refdatasourcePort != null) {
                if (temp._refdatasourcePort == null) return false;
                else if (!(this._refdatasourcePort.equals(temp._refdatasourcePort))) 
                    return false;
            }
            else if (temp._refdatasourcePort != null)
                return false;
            if (this._refdatasourceUsername != null) {
                if (temp._refdatasourceUsername == null) return false;
                else if (!(this._refdatasourceUsername.equals(temp._refdatasourceUsername))) 
                    return false;
            }
            else if (temp._refdatasourceUsername != null)
                return false;
            // The password takes part in equality like every other field, so configs differing
            // only in password are unequal.
            if (this._refdatasourcePassword != null) {
                if (temp._refdatasourcePassword == null) return false;
                else if (!(this._refdatasourcePassword.equals(temp._refdatasourcePassword))) 
                    return false;
            }
            else if (temp._refdatasourcePassword != null)
                return false;
            if (this._refdataSSL != temp._refdataSSL)
                return false;
            if (this._has_refdataSSL != temp._has_refdataSSL)
                return false;
            if (this._initialLoad != temp._initialLoad)
                return false;
            if (this._has_initialLoad != temp._has_initialLoad)
                return false;
            // Comparison uses the RefDataSet equals. Two fresh instances both hold the value from
            // valueOf("BASIC").
            if (this._refdataDataSet != null) {
                if (temp._refdataDataSet == null) return false;
                else if (!(this._refdataDataSet.equals(temp._refdataDataSet))) 
                    return false;
            }
            else if (temp._refdataDataSet != null)
                return false;
            // A fresh instance and one after setConnectionRetries(40) have equal values but
            // unequal flags, so they differ.
            if (this._connectionRetries != temp._connectionRetries)
                return false;
            if (this._has_connectionRetries != temp._has_connectionRetries)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'connectionRetries'. The field
     * 'connectionRetries' has the following description:
     * connectionRetries field
     * 
     * @return the value of field 'ConnectionRetries'.
     */
    public int getConnectionRetries()
    {
        return this._connectionRetries;
    } //-- int getConnectionRetries() 

    /**
     * Returns the value of field 'currentReferenceDataVersion'.
     * The field 'currentReferenceDataVersion' has the following
     * description: State of the RefDataFile
     * 
     * @return the value of field 'CurrentReferenceDataVersion'.
     */
    public java.lang.String getCurrentReferenceDataVersion()
    {
        return this._currentReferenceDataVersion;
    } //-- java.lang.String getCurrentReferenceDataVersion() 

    /**
     * Returns the value of field 'host'. The field 'host' has the
     * following description: Address of the host to connect to
     * 
     * @return the value of field 'Host'.
     */
    public java.lang.String getHost()
    {
        return this._host;
    } //-- java.lang.String getHost() 

    /**
     * Returns the value of field 'initialLoad'. The field
     * 'initialLoad' has the following description: Is this the
     * initial load?
     * 
     * @return the value of field 'InitialLoad'.
     */
    public boolean getInitialLoad()
    {
        return this._initialLoad;
    } //-- boolean getInitialLoad() 

    /**
     * Returns the value of field 'port'. The field 'port' has the
     * following description: Port of the host to connect to
     * 
     * @return the value of field 'Port'.
     */
    public java.lang.String getPort()
    {
        return this._port;
    } //-- java.lang.String getPort() 

    /**
     * Returns the value of field 'refdataDataSet'. The field
     * 'refdataDataSet' has the following description: Dataset
     * field, has default value
     * 
     * @return the value of field 'RefdataDataSet'.
     */
    public com.pelvatra.basin.encoding.types.RefDataSet getRefdataDataSet()
    {
        return this._refdataDataSet;
    } //-- com.pelvatra.basin.encoding.types.RefDataSet getRefdataDataSet() 

    /**
     * Returns the value of field 'refdataSSL'. The field
     * 'refdataSSL' has the following description: Use SSL on
     * refdatasource
     * 
     * @return the value of field 'RefdataSSL'.
     */
    public boolean getRefdataSSL()
    {
        return this._refdataSSL;
    } //-- boolean getRefdataSSL() 

    /**
     * Returns the value of field 'refdatasourceHost'. The field
     * 'refdatasourceHost' has the following description: Address
     * of the reference data host
     * 
     * @return the value of field 'RefdatasourceHost'.
     */
    public java.lang.String getRefdatasourceHost()
    {
        return this._refdatasourceHost;
    } //-- java.lang.String getRefdatasourceHost() 

    /**
     * Returns the value of field 'refdatasourcePassword'. The
     * field 'refdatasourcePassword' has the following description:
     * Password to the refdatasource host
     * 
     * @return the value of field 'RefdatasourcePassword'.
     */
    public java.lang.String getRefdatasourcePassword()
    {
        return this._refdatasourcePassword;
    } //-- java.lang.String getRefdatasourcePassword() 

    /**
     * Returns the value of field 'refdatasourcePort'. The field
     * 'refdatasourcePort' has the following description: Port of
     * the reference data host
     * 
     * @return the value of field 'RefdatasourcePort'.
     */
    public java.lang.String getRefdatasourcePort()
    {
        return this._refdatasourcePort;
    } //-- java.lang.String getRefdatasourcePort() 

    /**
     * Returns the value of field 'refdatasourceUsername'. The
     * field 'refdatasourceUsername' has the following description:
     * Username of the refdatasource host
     * 
     * @return the value of field 'RefdatasourceUsername'.
     */
    public java.lang.String getRefdatasourceUsername()
    {
        return this._refdatasourceUsername;
    } //-- java.lang.String getRefdatasourceUsername() 

    /**
     * Returns the value of field 'SSL'. The field 'SSL' has the
     * following description: Use SSL on remote connection
     * 
     * @return the value of field 'SSL'.
     */
    public boolean getSSL()
    {
        return this._SSL;
    } //-- boolean getSSL() 

    /**
     * Method hasConnectionRetries
     * 
     */
    public boolean hasConnectionRetries()
    {
        return this._has_connectionRetries;
    } //-- boolean hasConnectionRetries() 

    /**
     * Method hasInitialLoad
     * 
     */
    public boolean hasInitialLoad()
    {
        return this._has_initialLoad;
    } //-- boolean hasInitialLoad() 

    /**
     * Method hasRefdataSSL
     * 
     */
    public boolean hasRefdataSSL()
    {
        return this._has_refdataSSL;
    } //-- boolean hasRefdataSSL() 

    /**
     * Method hasSSL
     * 
     */
    public boolean hasSSL()
    {
        return this._has_SSL;
    } //-- boolean hasSSL() 

    /**
     * Method isValid
     * 
     */
    public boolean isValid()
    {
        // Only ValidationException turns into false. Any other exception thrown while validating
        // still reaches the caller.
        try {
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    @Override
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
        	// A new Marshaller is built on every call, so no settings carry over between calls.
        	org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
			// Whether output is validated is read from ValidationOverride.validate() at each call.
			// isValid() is not consulted.
			m.setValidation(ValidationOverride.validate());
			m.marshal(this);
		} catch (IOException e) {
			// An I/O failure surfaces as a MarshalException with no message and no cause, so the
			// IOException details are lost to the caller.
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
        	// The IOException named in the throws clause is caught here and rethrown as a
        	// MarshalException.
        	org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
	        m.setValidation(ValidationOverride.validate());
	        m.marshal(this);
		} catch (IOException e) {
			throw new org.exolab.castor.xml.MarshalException();
		}
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'connectionRetries'. The field
     * 'connectionRetries' has the following description:
     * connectionRetries field
     * 
     * @param connectionRetries the value of field
     * 'connectionRetries'.
     */
    public void setConnectionRetries(int connectionRetries)
    {
        this._connectionRetries = connectionRetries;
        // The flag is set even when the value equals the default, so setConnectionRetries(40)
        // still makes hasConnectionRetries() true.
        this._has_connectionRetries = true;
    } //-- void setConnectionRetries(int) 

    /**
     * Sets the value of field 'currentReferenceDataVersion'. The
     * field 'currentReferenceDataVersion' has the following
     * description: State of the RefDataFile
     * 
     * @param currentReferenceDataVersion the value of field
     * 'currentReferenceDataVersion'.
     */
    public void setCurrentReferenceDataVersion(java.lang.String currentReferenceDataVersion)
    {
        // There is no flag for this field. null is accepted and replaces the "0" default.
        this._currentReferenceDataVersion = currentReferenceDataVersion;
    } //-- void setCurrentReferenceDataVersion(java.lang.String) 

    /**
     * Sets the value of field 'host'. The field 'host' has the
     * following description: Address of the host to connect to
     * 
     * @param host the value of field 'host'.
     */
    public void setHost(java.lang.String host)
    {
        this._host = host;
    } //-- void setHost(java.lang.String) 

    /**
     * Sets the value of field 'initialLoad'. The field
     * 'initialLoad' has the following description: Is this the
     * initial load?
     * 
     * @param initialLoad the value of field 'initialLoad'.
     */
    public void setInitialLoad(boolean initialLoad)
    {
        this._initialLoad = initialLoad;
        this._has_initialLoad = true;
    } //-- void setInitialLoad(boolean) 

    /**
     * Sets the value of field 'port'. The field 'port' has the
     * following description: Port of the host to connect to
     * 
     * @param port the value of field 'port'.
     */
    public void setPort(java.lang.String port)
    {
        this._port = port;
    } //-- void setPort(java.lang.String) 

    /**
     * Sets the value of field 'refdataDataSet'. The field
     * 'refdataDataSet' has the following description: Dataset
     * field, has default value
     * 
     * @param refdataDataSet the value of field 'refdataDataSet'.
     */
    public void setRefdataDataSet(com.pelvatra.basin.encoding.types.RefDataSet refdataDataSet)
    {
        // null is accepted and replaces the BASIC default. equals treats null on both sides as a
        // match.
        this._refdataDataSet = refdataDataSet;
    } //-- void setRefdataDataSet(com.pelvatra.basin.encoding.types.RefDataSet) 

    /**
     * Sets the value of field 'refdataSSL'. The field
     * 'refdataSSL' has the following description: Use SSL on
     * refdatasource
     * 
     * @param refdataSSL the value of field 'refdataSSL'.
     */
    public void setRefdataSSL(boolean refdataSSL)
    {
        this._refdataSSL = refdataSSL;
        this._has_refdataSSL = true;
    } //-- void setRefdataSSL(boolean) 

    /**
     * Sets the value of field 'refdatasourceHost'. The field
     * 'refdatasourceHost' has the following description: Address
     * of the reference data host
     * 
     * @param refdatasourceHost the value of field
     * 'refdatasourceHost'.
     */
    public void setRefdatasourceHost(java.lang.String refdatasourceHost)
    {
        this._refdatasourceHost = refdatasourceHost;
    } //-- void setRefdatasourceHost(java.lang.String) 

    /**
     * Sets the value of field 'refdatasourcePassword'. The field
     * 'refdatasourcePassword' has the following description:
     * Password to the refdatasource host
     * 
     * @param refdatasourcePassword the value of field
     * 'refdatasourcePassword'.
     */
    public void setRefdatasourcePassword(java.lang.String refdatasourcePassword)
    {
        // The value is held as a plain String and is included in equals.
        this._refdatasourcePassword = refdatasourcePassword;
    } //-- void setRefdatasourcePassword(java.lang.String) 

    /**
     * Sets the value of field 'refdatasourcePort'. The field
     * 'refdatasourcePort' has the following description: Port of
     * the reference data host
     * 
     * @param refdatasourcePort the value of field
     * 'refdatasourcePort'.
     */
    public void setRefdatasourcePort(java.lang.String refdatasourcePort)
    {
        this._refdatasourcePort = refdatasourcePort;
    } //-- void setRefdatasourcePort(java.lang.String) 

    /**
     * Sets the value of field 'refdatasourceUsername'. The field
     * 'refdatasourceUsername' has the following description:
     * Username of the refdatasource host
     * 
     * @param refdatasourceUsername the value of field
     * 'refdatasourceUsername'.
     */
    public void setRefdatasourceUsername(java.lang.String refdatasourceUsername)
    {
        this._refdatasourceUsername = refdatasourceUsername;
    } //-- void setRefdatasourceUsername(java.lang.String) 

    /**
     * Sets the value of field 'SSL'. The field 'SSL' has the
     * following description: Use SSL on remote connection
     * 
     * @param SSL the value of field 'SSL'.
     */
    public void setSSL(boolean SSL)
    {
        this._SSL = SSL;
        this._has_SSL = true;
    } //-- void setSSL(boolean) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.pelvatra.basin.encoding.TSSCentralConfig unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds the instance from the XML for this class, so the cast matches the class
        // passed in. Malformed input raises MarshalException.
        return (com.pelvatra.basin.encoding.TSSCentralConfig) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCentralConfig.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSCentralConfig unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is created per call. The constraints it checks come from Castor's
        // descriptor for this class, not from code in this file.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
