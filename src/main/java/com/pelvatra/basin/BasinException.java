package com.pelvatra.basin;

import org.apache.log4j.Logger;

/**
 * The checked exception of the program. {@link #handle} passes a BasinException on as it is and
 * wraps every other exception in one, after logging it.
 */
public class BasinException extends Exception
{
	protected static Logger mLog = Logger.getLogger(BasinException.class);

	public BasinException()									{ super();                   }
	public BasinException(final String pMessage)			{ super(pMessage);           }
	public BasinException(final Throwable pCause)			{ super(pCause);             }
	public BasinException(final String pMessage, final Throwable pCause) { super(pMessage, pCause); }

	public static void handle(final Exception pE) throws BasinException
	{
		handle(pE, mLog);
	}

	/**
	 * Rethrows pE when it is a BasinException (an expected one is logged at debug level only);
	 * any other exception is logged as an error and thrown again wrapped in a BasinException.
	 */
	public static void handle(final Exception pE, final Logger pLog) throws BasinException
	{
		if (pE instanceof ExpectedBasinException)
		{
			pLog.debug(pE.getMessage(), pE);
			throw (BasinException) pE;
		}
		pLog.error(pE.getMessage(), pE);
		if (pE instanceof BasinException)
			throw (BasinException) pE;
		throw new BasinException(pE);
	}
}
