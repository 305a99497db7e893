/*
 * Signals a failed configuration save. The no-argument form uses its own failure text, and the
 * inherited getMessage puts the class name in front of it.
 */
package com.pelvatra.configurationmanager.service;

public class ConfigurationSaveException extends ConfigurationException
{
	private static final String FAILURE_MSG = "Failed to save configuration information.";
	
	public ConfigurationSaveException()
	{
		super(getFailureMsg());
	}

	public ConfigurationSaveException(Throwable e)
	{
		super(e);
	}

	public ConfigurationSaveException(String pMessage)
	{
		super(pMessage);
	}

	public ConfigurationSaveException(String pMessage, Throwable cause)
	{
		super(pMessage, cause);
	}

	protected static String getFailureMsg()
	{
		return FAILURE_MSG;
	}
}
