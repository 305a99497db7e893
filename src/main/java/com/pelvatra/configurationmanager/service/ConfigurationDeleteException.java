/*
 * Signals a failed configuration delete. The no-argument form uses this class's own failure text,
 * and the inherited getMessage puts the class name in front of it.
 */
package com.pelvatra.configurationmanager.service;

public class ConfigurationDeleteException extends ConfigurationException
{
	private static final String FAILURE_MSG = "Failed to delete configuration information.";
	
	public ConfigurationDeleteException()
	{
		super(getFailureMsg());
	}

	public ConfigurationDeleteException(Throwable e)
	{
		super(e);
	}

	public ConfigurationDeleteException(String pMessage)
	{
		super(pMessage);
	}

	public ConfigurationDeleteException(String pMessage, Throwable cause)
	{
		super(pMessage, cause);
	}

	protected static String getFailureMsg()
	{
		return FAILURE_MSG;
	}
}
