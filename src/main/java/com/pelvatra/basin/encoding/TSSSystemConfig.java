package com.pelvatra.basin.encoding;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class TSSSystemConfig.
 */
public class TSSSystemConfig extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{
	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/**
	 * Field _TSSSessionConfig
	 */
	private com.pelvatra.basin.encoding.TSSSessionConfig _TSSSessionConfig;

	/**
	 * Field _TSSCacheConfig
	 */
	private com.pelvatra.basin.encoding.TSSCacheConfig _TSSCacheConfig;

	/**
	 * Field _TSSClientConfig
	 */
	private com.pelvatra.basin.encoding.TSSClientConfig _TSSClientConfig;

	/**
	 * Field _TSSLicenseConfig
	 */
	private com.pelvatra.basin.encoding.TSSLicenseConfig _TSSLicenseConfig;

	/**
	 * Field _TSSAdapterConfig
	 */
	private com.pelvatra.basin.encoding.TSSAdapterConfig _TSSAdapterConfig;

	/**
	 * Field _TSSNagiosConfig
	 */
	private com.pelvatra.basin.encoding.TSSNagiosConfig _TSSNagiosConfig;

	/**
	 * Field _TSSClientServiceConfig
	 */
	private com.pelvatra.basin.encoding.TSSClientServiceConfig _TSSClientServiceConfig;

	/**
	 * Field _TSSSearchConfig
	 */
	private com.pelvatra.basin.encoding.TSSSearchConfig _TSSSearchConfig;

	/**
	 * Field _TSSTwmlConfig
	 */
	private com.pelvatra.basin.encoding.TSSTwmlConfig _TSSTwmlConfig;


	// ----------------/
	// - Constructors -/
	// ----------------/

	public TSSSystemConfig() 
	{
		// All nine sections start null and stay absent until their setters are called.
		super();
	}

	// -----------/
	// - Methods -/
	// -----------/

	public boolean equals(
			Object obj)
			{
		if ( this == obj )
			return true;

		// The inherited state is compared before any section, so a mismatch there wins.
		if (super.equals(obj)==false)
			return false;

		if (obj instanceof TSSSystemConfig) {

			TSSSystemConfig temp = (TSSSystemConfig)obj;
			// Each of the nine sections is compared null-safely. Both null counts as equal and
			// exactly one null as unequal. Otherwise the section's own equals decides, so how deep
			// the comparison goes depends on those classes.
			if (this._TSSSessionConfig != null) {
				if (temp._TSSSessionConfig == null) return false;
				else if (!(this._TSSSessionConfig.equals(temp._TSSSessionConfig))) 
					return false;
			}
			else if (temp._TSSSessionConfig != null)
				return false;
			if (this._TSSCacheConfig != null) {
				if (temp._TSSCacheConfig == null) return false;
				else if (!(this._TSSCacheConfig.equals(temp._TSSCacheConfig))) 
					return false;
			}
			else if (temp._TSSCacheConfig != null)
				return false;
			if (this._TSSClientConfig != null) {
				if (temp._TSSClientConfig == null) return false;
				else if (!(this._TSSClientConfig.equals(temp._TSSClientConfig))) 
					return false;
			}
			else if (temp._TSSClientConfig != null)
				return false;
			if (this._TSSLicenseConfig != null) {
				if (temp._TSSLicenseConfig == null) return false;
				else if (!(this._TSSLicenseConfig.equals(temp._TSSLicenseConfig))) 
					return false;
			}
			else if (temp._TSSLicenseConfig != null)
				return false;
			if (this._TSSAdapterConfig != null) {
				if (temp._TSSAdapterConfig == null) return false;
				else if (!(this._TSSAdapterConfig.equals(temp._TSSAdapterConfig))) 
					return false;
			}
			else if (temp._TSSAdapterConfig != null)
				return false;
			if (this._TSSNagiosConfig != null) {
				if (temp._TSSNagiosConfig == null) return false;
				else if (!(this._TSSNagiosConfig.equals(temp._TSSNagiosConfig))) 
					return false;
			}
			else if (temp._TSSNagiosConfig != null)
				return false;
			if (this._TSSClientServiceConfig != null) {
				if (temp._TSSClientServiceConfig == null) return false;
				else if (!(this._TSSClientServiceConfig.equals(temp._TSSClientServiceConfig))) 
					return false;
			}
			else if (temp._TSSClientServiceConfig != null)
				return false;
			if (this._TSSSearchConfig != null) {
				if (temp._TSSSearchConfig == null) return false;
				else if (!(this._TSSSearchConfig.equals(temp._TSSSearchConfig))) 
					return false;
			}
			else if (temp._TSSSearchConfig != null)
				return false;
			if (this._TSSTwmlConfig != null) {
				if (temp._TSSTwmlConfig == null) return false;
				else if (!(this._TSSTwmlConfig.equals(temp._TSSTwmlConfig))) 
					return false;
			}
			else if (temp._TSSTwmlConfig != null)
				return false;
			// Reached only when every section matches.
			return true;
		}
		// Any object that is not a config of this type is unequal.
		return false;
			}

	/**
	 * Returns the value of field 'TSSAdapterConfig'.
	 * 
	 * @return the value of field 'TSSAdapterConfig'.
	 */
	public com.pelvatra.basin.encoding.TSSAdapterConfig getTSSAdapterConfig(
	)
	{
		return this._TSSAdapterConfig;
	}

	/**
	 * Returns the value of field 'TSSCacheConfig'.
	 * 
	 * @return the value of field 'TSSCacheConfig'.
	 */
	public com.pelvatra.basin.encoding.TSSCacheConfig getTSSCacheConfig(
	)
	{
		return this._TSSCacheConfig;
	}

	/**
	 * Returns the value of field 'TSSClientConfig'.
	 * 
	 * @return the value of field 'TSSClientConfig'.
	 */
	public com.pelvatra.basin.encoding.TSSClientConfig getTSSClientConfig(
	)
	{
		return this._TSSClientConfig;
	}

	/**
	 * Returns the value of field 'TSSClientServiceConfig'.
	 * 
	 * @return the value of field 'TSSClientServiceConfig'.
	 */
	public com.pelvatra.basin.encoding.TSSClientServiceConfig getTSSClientServiceConfig(
	)
	{
		return this._TSSClientServiceConfig;
	}

	/**
	 * Returns the value of field 'TSSLicenseConfig'.
	 * 
	 * @return the value of field 'TSSLicenseConfig'.
	 */
	public com.pelvatra.basin.encoding.TSSLicenseConfig getTSSLicenseConfig(
	)
	{
		return this._TSSLicenseConfig;
	}

	/**
	 * Returns the value of field 'TSSNagiosConfig'.
	 * 
	 * @return the value of field 'TSSNagiosConfig'.
	 */
	public com.pelvatra.basin.encoding.TSSNagiosConfig getTSSNagiosConfig(
	)
	{
		return this._TSSNagiosConfig;
	}

	/**
	 * Returns the value of field 'TSSSearchConfig'.
	 * 
	 * @return the value of field 'TSSSearchConfig'.
	 */
	public com.pelvatra.basin.encoding.TSSSearchConfig getTSSSearchConfig(
	)
	{
		return this._TSSSearchConfig;
	}

	/**
	 * Returns the value of field 'TSSSessionConfig'.
	 * 
	 * @return the value of field 'TSSSessionConfig'.
	 */
	public com.pelvatra.basin.encoding.TSSSessionConfig getTSSSessionConfig(
	)
	{
		return this._TSSSessionConfig;
	}

	/**
	 * Returns the value of field 'TSSTwmlConfig'.
	 * 
	 * @return the value of field 'TSSTwmlConfig'.
	 */
	public com.pelvatra.basin.encoding.TSSTwmlConfig getTSSTwmlConfig(
	)
	{
		return this._TSSTwmlConfig;
	}

	/**
	 * Method isValid
	 */
	public boolean isValid(
	)
	{
		try {
			// Only a ValidationException becomes false. Other exceptions from validate still reach
			// the caller.
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Method marshal
	 * 
	 * @param out
	 */
	public void marshal(
			java.io.Writer out)
					throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
					{
		try {
			Marshaller marshaller= new Marshaller(out);
			// Whether the marshaller validates before writing comes from the shared override, not
			// from this object.
			marshaller.setValidation(com.pelvatra.basin.ValidationOverride.validate());
			marshaller.marshal(this);
		} catch (java.io.IOException e) {
			// An I/O failure while writing is reported as a MarshalException, so callers handle
			// only the Castor exception types.
			throw new org.exolab.castor.xml.MarshalException();
		}
					}

	/**
	 * Method marshal
	 * 
	 * @param handler
	 */
	public void marshal(
			org.xml.sax.ContentHandler handler)
					throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
					{
		try {
			Marshaller marshaller= new Marshaller(handler);
			marshaller.setValidation(com.pelvatra.basin.ValidationOverride.validate());
			// The same validation override applies when writing to a SAX handler.
			marshaller.marshal(this);
		} catch (java.io.IOException e) {
			throw new org.exolab.castor.xml.MarshalException();
		}
					}

	/**
	 * Sets the value of field 'TSSAdapterConfig'.
	 * 
	 * @param TSSAdapterConfig the value of field 'TSSAdapterConfig'
	 */
	public void setTSSAdapterConfig(
			com.pelvatra.basin.encoding.TSSAdapterConfig TSSAdapterConfig)
	{
		// Stores the reference as given, and the getters return it the same way, so later changes
		// to the section object show up here. Passing null removes the section, which equals then
		// treats as absent; the other setters follow the same rule.
		this._TSSAdapterConfig= TSSAdapterConfig;
	}

	/**
	 * Sets the value of field 'TSSCacheConfig'.
	 * 
	 * @param TSSCacheConfig the value of field 'TSSCacheConfig'.
	 */
	public void setTSSCacheConfig(
			com.pelvatra.basin.encoding.TSSCacheConfig TSSCacheConfig)
	{
		this._TSSCacheConfig= TSSCacheConfig;
	}

	/**
	 * Sets the value of field 'TSSClientConfig'.
	 * 
	 * @param TSSClientConfig the value of field 'TSSClientConfig'.
	 */
	public void setTSSClientConfig(
			com.pelvatra.basin.encoding.TSSClientConfig TSSClientConfig)
	{
		this._TSSClientConfig= TSSClientConfig;
	}

	/**
	 * Sets the value of field 'TSSClientServiceConfig'.
	 * 
	 * @param TSSClientServiceConfig the value of field
	 * 'TSSClientServiceConfig'.
	 */
	public void setTSSClientServiceConfig(
			com.pelvatra.basin.encoding.TSSClientServiceConfig TSSClientServiceConfig)
	{
		this._TSSClientServiceConfig= TSSClientServiceConfig;
	}

	/**
	 * Sets the value of field 'TSSLicenseConfig'.
	 * 
	 * @param TSSLicenseConfig the value of field 'TSSLicenseConfig'
	 */
	public void setTSSLicenseConfig(
			com.pelvatra.basin.encoding.TSSLicenseConfig TSSLicenseConfig)
	{
		this._TSSLicenseConfig= TSSLicenseConfig;
	}

	/**
	 * Sets the value of field 'TSSNagiosConfig'.
	 * 
	 * @param TSSNagiosConfig the value of field 'TSSNagiosConfig'.
	 */
	public void setTSSNagiosConfig(
			com.pelvatra.basin.encoding.TSSNagiosConfig TSSNagiosConfig)
	{
		this._TSSNagiosConfig= TSSNagiosConfig;
	}

	/**
	 * Sets the value of field 'TSSSearchConfig'.
	 * 
	 * @param TSSSearchConfig the value of field 'TSSSearchConfig'.
	 */
	public void setTSSSearchConfig(
			com.pelvatra.basin.encoding.TSSSearchConfig TSSSearchConfig)
	{
		this._TSSSearchConfig= TSSSearchConfig;
	}

	/**
	 * Sets the value of field 'TSSSessionConfig'.
	 * 
	 * @param TSSSessionConfig the value of field 'TSSSessionConfig'
	 */
	public void setTSSSessionConfig(
			com.pelvatra.basin.encoding.TSSSessionConfig TSSSessionConfig)
	{
		this._TSSSessionConfig= TSSSessionConfig;
	}

	/**
	 * Sets the value of field 'TSSTwmlConfig'.
	 * 
	 * @param TSSTwmlConfig the value of field 'TSSTwmlConfig'.
	 */
	public void setTSSTwmlConfig(
			com.pelvatra.basin.encoding.TSSTwmlConfig TSSTwmlConfig)
	{
		this._TSSTwmlConfig= TSSTwmlConfig;
	}

	/**
	 * Method unmarshal
	 * 
	 * @param reader
	 */
	public static com.pelvatra.basin.encoding.TSSSystemConfig unmarshal(
			java.io.Reader reader)
					throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
					{
		// Castor builds a new config from the XML using this class's descriptor. Malformed input
		// raises MarshalException.
		return (com.pelvatra.basin.encoding.TSSSystemConfig) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSSystemConfig.class, reader);
					}

	/**
	 * Method validate
	 */
	public void validate()
			throws org.exolab.castor.xml.ValidationException
			{
		Validator validator = new Validator();
		// The rules come from the class descriptor Castor finds for this object. A broken rule
		// raises ValidationException, which isValid turns into false.
		validator.validate(this);
			}

}
