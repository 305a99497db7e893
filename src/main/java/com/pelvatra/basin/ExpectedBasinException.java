package com.pelvatra.basin;

/**
 * A BasinException that is part of the normal flow (a refused login, a bad request): it is
 * reported to the caller but not logged as an error.
 */
public class ExpectedBasinException extends BasinException
{
	public ExpectedBasinException(final Throwable pE)		{ super(pE);       }
	public ExpectedBasinException(final String pMessage)	{ super(pMessage); }
	public ExpectedBasinException(final String pMessage, final Throwable pCause) { super(pMessage, pCause); }
}
