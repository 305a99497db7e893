/*
 * Base checked exception for configuration errors. Its getMessage returns toString, so each
 * message starts with the concrete class name.
 */
package com.pelvatra.configurationmanager.service;

public class ConfigurationException extends Exception
{
	private static final String FAILURE_MSG = "Generic Configuration Exception.";
	
	public ConfigurationException()
	{
		super(getFailureMsg());
	}

	public ConfigurationException(Throwable e)
	{
		super(e);
	}

	public ConfigurationException(String pMessage)
	{
		super(pMessage);
	}

	public ConfigurationException(String pMessage, Throwable cause)
	{
		super(pMessage, cause);
	}

	/**
	 * Subclasses hide this static method, so each no-argument constructor passes its own default
	 * text.
	 */
	protected static String getFailureMsg()
	{
		return FAILURE_MSG;
	}
	
	protected String superMessage()
	{
		// Reads Throwable's message directly, since getMessage calls toString and would otherwise
		// recurse.
		return super.getMessage();
	}

	@Override
	public String getMessage()
	{
		return toString();
	}

	@Override
	public String toString()
	{
		String mess = superMessage();
		String claz = getClass().getName();
		// For example, the no-argument form gives
		// "com.pelvatra.configurationmanager.service.ConfigurationException: Generic Configuration
		// Exception.", and a null message gives just the class name.
		return (mess == null) ? claz : (claz + ": " + mess);
	}
}
