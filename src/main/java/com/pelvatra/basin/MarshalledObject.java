package com.pelvatra.basin;

import java.io.StringReader;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

import com.pelvatra.util.BitSetMask;

/**
 * The base of every XML binding class. Beside the XML it carries the login mask: the logins that
 * may see the object. The mask is server state; its encoded form is the string of BitSetMask.
 */
public abstract class MarshalledObject implements java.io.Serializable
{
	private transient BitSetMask mLoginMask;

	public MarshalledObject()
	{
		super();
	}

	public BitSetMask getLoginMask()
	{
		return mLoginMask;
	}

	public void setLoginMask(final BitSetMask pLoginMask)
	{
		mLoginMask = pLoginMask;
	}

	public String getEncodedLoginMask()
	{
		return mLoginMask == null ? null : mLoginMask.toString();
	}

	public void setEncodedLoginMask(final String pEncodedLoginMask)
	{
		mLoginMask = pEncodedLoginMask == null ? null : new BitSetMask(pEncodedLoginMask);
	}

	/**
	 * Objects of the same class are equal here; each binding class's equals, which calls this
	 * first, then compares its own fields.
	 */
	@Override
	public boolean equals(final Object pObject)
	{
		return pObject != null && pObject.getClass() == getClass();
	}

	@Override
	public int hashCode()
	{
		return getClass().hashCode();
	}

	/**
	 * Reads an object of this one's class from its XML.
	 */
	public MarshalledObject unmarshalFromString(final String pXml) throws MarshalException, ValidationException
	{
		return (MarshalledObject) Unmarshaller.unmarshal(getClass(), new StringReader(pXml));
	}

	public abstract void marshal(Writer out) throws MarshalException, ValidationException;
}
