package com.pelvatra.basin;

/**
 * This exception is thrown during a session timeout.
 */
public class SessionTimeoutBasinException extends ExpectedBasinException
{
	public SessionTimeoutBasinException(final Exception pE)		{ super(pE);       }
	public SessionTimeoutBasinException(final String pMessage)	{ super(pMessage); }

}
