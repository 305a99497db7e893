package com.pelvatra.basin.encoding;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class TSSStreetEventsCredentials.
 */
public class TSSStreetEventsCredentials extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{
	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/**
	 * Field _loginID
	 */
	private java.lang.String _loginID;

	/**
	 * Field _contactName
	 */
	private java.lang.String _contactName;

	/**
	 * Field _hasCredential
	 */
	private boolean _hasCredential;

	/**
	 * keeps track of state for field: _hasCredential
	 */
	private boolean _has_hasCredential;


	// ----------------/
	// - Constructors -/
	// ----------------/

	public TSSStreetEventsCredentials() 
	{
		super();
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method deleteHasCredential
	 */
	public void deleteHasCredential()
	{
		// This clears only the presence mark. The stored boolean keeps its old value, so
		// getHasCredential still returns it and equals still compares it.
		this._has_hasCredential= false;
	}

	public boolean equals(
			Object obj)
			{
		if ( this == obj )
			return true;

		// The inherited state is compared first. Records with matching fields here are still
		// unequal if the superclass says so.
		if (super.equals(obj)==false)
			return false;

		if (obj instanceof TSSStreetEventsCredentials) {

			TSSStreetEventsCredentials temp = (TSSStreetEventsCredentials)obj;
			// This comparison is null-safe. Two null login IDs count as equal, but one null and
			// one set do not; the contact name below follows the same rule.
			if (this._loginID != null) {
				if (temp._loginID == null) return false;
				else if (!(this._loginID.equals(temp._loginID))) 
					return false;
			}
			else if (temp._loginID != null)
				return false;
			if (this._contactName != null) {
				if (temp._contactName == null) return false;
				else if (!(this._contactName.equals(temp._contactName))) 
					return false;
			}
			else if (temp._contactName != null)
				return false;
			if (this._hasCredential != temp._hasCredential)
				return false;
			// The presence flag is compared too. A record whose flag was set to false through the
			// setter is unequal to a fresh one whose flag was never set, although both hold false.
			if (this._has_hasCredential != temp._has_hasCredential)
				return false;
			return true;
		}
		return false;
			}

	/**
	 * Returns the value of field 'contactName'.
	 * 
	 * @return the value of field 'contactName'.
	 */
	public java.lang.String getContactName(
	)
	{
		return this._contactName;
	}

	/**
	 * Returns the value of field 'hasCredential'.
	 * 
	 * @return the value of field 'hasCredential'.
	 */
	public boolean getHasCredential(
	)
	{
		return this._hasCredential;
	}

	/**
	 * Returns the value of field 'loginID'.
	 * 
	 * @return the value of field 'loginID'.
	 */
	public java.lang.String getLoginID(
	)
	{
		return this._loginID;
	}

	/**
	 * Method hasHasCredential
	 */
	public boolean hasHasCredential()
	{
		return this._has_hasCredential;
	}

	/**
	 * Method isValid
	 */
	public boolean isValid(
	)
	{
		// Only a ValidationException becomes false. Any other exception from validate still
		// reaches the caller.
		try {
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
			// Whether the marshaller validates before writing comes from the shared override
			// setting, not from this object.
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
			marshaller.marshal(this);
		} catch (java.io.IOException e) {
			throw new org.exolab.castor.xml.MarshalException();
		}
					}

	/**
	 * Sets the value of field 'contactName'.
	 * 
	 * @param contactName the value of field 'contactName'.
	 */
	public void setContactName(
			java.lang.String contactName)
	{
		this._contactName= contactName;
	}

	/**
	 * Sets the value of field 'hasCredential'.
	 * 
	 * @param hasCredential the value of field 'hasCredential'.
	 */
	public void setHasCredential(
			boolean hasCredential)
	{
		this._hasCredential= hasCredential;
		// Any value, false included, marks the flag present. Only deleteHasCredential clears that
		// mark again.
		this._has_hasCredential= true;
	}

	/**
	 * Sets the value of field 'loginID'.
	 * 
	 * @param loginID the value of field 'loginID'.
	 */
	public void setLoginID(
			java.lang.String loginID)
	{
		this._loginID= loginID;
	}

	/**
	 * Method unmarshal
	 * 
	 * @param reader
	 */
	public static com.pelvatra.basin.encoding.TSSStreetEventsCredentials unmarshal(
			java.io.Reader reader)
					throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
					{
		// Castor builds a new record from the XML using this class's descriptor. Malformed input
		// raises MarshalException.
		return (com.pelvatra.basin.encoding.TSSStreetEventsCredentials) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSStreetEventsCredentials.class, reader);
					}

	/**
	 * Method validate
	 */
	public void validate()
			throws org.exolab.castor.xml.ValidationException
			{
		Validator validator = new Validator();
		validator.validate(this);
			}

}
