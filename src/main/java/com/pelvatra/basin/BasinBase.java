/*
 * Shared base that sends exceptions to BasinException.handle and runs IAttempt work through the
 * AttemptSession bean obtained from EjbUtil, either plainly or as a transaction, then hands back
 * the same attempt object.
 */
package com.pelvatra.basin;

import com.pelvatra.basin.interfaces.AttemptSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;

import org.apache.log4j.Logger;

public class BasinBase
{
	protected static Logger 	mLog	 		= Logger.getLogger(BasinBase.class);

	public static final BasinBase UTIL = new BasinBase();

	/**
	 * When pFatalOnly is set, a BasinException is rethrown as it is; anything else goes to
	 * BasinException.handle with a logger named for the runtime class, so subclasses log under
	 * their own name.
	 */
	public void handleException(final Exception pE, final boolean pFatalOnly) throws BasinException
	{
		if(pFatalOnly && (pE instanceof BasinException))
			throw (BasinException) pE;
		BasinException.handle(pE, Logger.getLogger(getClass()));
	}

	public void handleException(final Exception pE) throws BasinException { handleException(pE, false); }

	public <T extends IAttempt> T runAttempt(final T pAttempt) throws BasinException
	{
		try
		{
			final AttemptSession mySession = EjbUtil.getInstance(AttemptSession.class);
			mySession.runAttempt(pAttempt);
		}
		catch(final Exception myE)
		{
			mLog.debug("Caught exception in BasinBase.runAttempt()!");
			// AttemptSession rolls back an expected failure by wrapping it in an EJBException: pass it on as itself
			handleException(myE instanceof javax.ejb.EJBException && myE.getCause() instanceof ExpectedBasinException ? (Exception) myE.getCause() : myE);
		}
		return pAttempt;
	}

	/**
	 * Unlike runAttempt, an EJBException is not unwrapped here before it is handled.
	 */
	public <T extends IAttempt> T runTransactionAttempt(final T pAttempt) throws BasinException
	{
		try { EjbUtil.getInstance(AttemptSession.class).runTransactionAttempt(pAttempt); }
		catch(final Exception pE) { handleException(pE); }
		return pAttempt;
	}
}
