/*
 * Runs IAttempt work in fresh transactions and retries it when the failure is a database deadlock.
 * Each entry point goes through runAttemptInternal, which calls runIteration on a bean looked up
 * through EjbUtil so that runIteration's REQUIRES_NEW attribute starts a new transaction on every
 * try. runIteration performs the attempt, hands replicated attempts on to AttemptReplicateSession
 * with the node list, and wraps most failures in EJBException. isExceptionFatal then walks that
 * wrapped cause chain to decide whether to retry or rethrow.
 */
package com.pelvatra.basin;

import com.pelvatra.basin.encoding.TSSNodeConfigList;
import com.pelvatra.basin.exception.FieldValidationException;
import com.pelvatra.basin.interfaces.AttemptReplicateSession;
import com.pelvatra.basin.interfaces.AttemptSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.Date;

import org.apache.log4j.Logger;

/** Session that processes IAttempt objects. */
@javax.ejb.Stateless(name="ts/AttemptSession")
@javax.ejb.TransactionAttribute(javax.ejb.TransactionAttributeType.NOT_SUPPORTED)
public class AttemptSessionBean implements AttemptSession, java.io.Serializable	
{
	/**
	 * Total number of tries, including the first, not extra tries after it.
	 */
	public static final int MAX_RETRIES = 5;
	
	/** Stores log object for this class */
	private Logger mLog = Logger.getLogger(getClass().getPackage().getName());

  	/**
  	 * Returns null to mean retry, or the exception the caller should throw; the first SQLException
  	 * found in the chain decides the result.
  	 */
  	public Exception isExceptionFatal(Exception e)
  	{
  		Exception curEx = e;
  		while (curEx != null)
  		{
  			if (curEx instanceof java.sql.SQLException)
  			{
  				// Check the message on the SQLException
  	  			String msg = curEx.getMessage();
  	  			// Check for deadlock
  	  			if (msg != null && msg.indexOf("deadlock detected") != -1)
  	  			{
  	  				// There was a deadlock, so just try again
  	  				return null;
  	  			}
  	  			else
  	  			{
  	  				// Any SQLException without the deadlock text is fatal, and it is thrown in
  	  				// place of its wrappers.
  	  				return curEx;
  	  			}


  			}
  			else if (curEx instanceof com.pelvatra.basin.exception.CachedEntityNotFoundException)
  			{
  				return curEx;
  			}
  			else if (curEx instanceof javax.ejb.TransactionRolledbackLocalException)
  			{
  				// Rolled-back transaction exceptions are unwrapped through getCausedByException
  				// rather than getCause.
  				curEx = ((javax.ejb.TransactionRolledbackLocalException) curEx).getCausedByException();
  			}
  			// Do not retry on validation exceptions
  			else if (curEx instanceof FieldValidationException)
  			{
  				return curEx;
  			}
  			else
  			{
  		  		// Any other type is only a wrapper here, for example the EJBException from
  		  		// runIteration, so the walk moves on to its cause.
  		  		Throwable th = curEx.getCause();

  		  		if (th instanceof Error)
  		  		{
  		  			// Errors are rethrown as they are
  		  			throw (Error) th;
  		  		}
  		  		// A Throwable that is neither Error nor Exception cannot be returned as is, so it
  		  		// is wrapped in a RuntimeException.
  		  		if (th != null && !(th instanceof Exception))
  		  		{
  		  			mLog.error("Non-exception throwable: ", th);
  		  			return new RuntimeException(th);
  		  		}
  		  		else
  		  		{
	  				// th is null or an Exception here; null ends the loop.
	  				curEx = (Exception) curEx.getCause();
  		  		}
  			}
  		}

  		// The chain ran out with no match, so the original exception counts as fatal.
  		return e;
  	}

	@Override
	public void runAttempt(IAttempt pAttemptable) throws Exception
	{
		Date before = new Date();

		// A null node list lets replication load the list itself if the attempt is replicated.
		runAttemptInternal(pAttemptable, null);
		
		Date after = new Date();
		mLog.debug("Finished running attempt: " + pAttemptable.getClass().getName() 
				+ " (" + (after.getTime() - before.getTime()) + " ms)");
	}

	/**
	 * Runs the whole retry loop inside a new transaction of its own, separate from each try's
	 * transaction.
	 */
	@javax.ejb.TransactionAttribute(javax.ejb.TransactionAttributeType.REQUIRES_NEW)
	public void runTransactionAttempt(IAttempt pAttemptable) throws Exception
	{
		Date before = new Date();

		runAttemptInternal(pAttemptable, null);

		Date after = new Date();
		mLog.debug("Finished running attempt: " + pAttemptable.getClass().getName() 
				+ " (" + (after.getTime() - before.getTime()) + " ms)");
	}

	@Override
	public void runReplicatedAttempt(IAttempt pAttemptable, TSSNodeConfigList tssNodeConfigList) throws Exception
	{
		runAttemptInternal(pAttemptable, tssNodeConfigList);
	}

	protected void runAttemptInternal(IAttempt pAttemptable, TSSNodeConfigList tssNodeConfigList) throws Exception
	{
		
        // At most MAX_RETRIES (5) tries. If every try ends in a retryable deadlock, the loop ends
        // and the last exception is thrown.
        Exception lastEx = null;
        for (int i=0; i<MAX_RETRIES; i++)
        {
            try 
            {
            	EjbUtil.getInstance(AttemptSession.class).runIteration(pAttemptable, tssNodeConfigList);

            	return;
            }
            catch (Exception e)
            {
            	// Example: an EJBException wrapping an SQLException with "deadlock detected" gives
            	// null, so the loop tries again.
            	Exception rethrow = isExceptionFatal(e);
            	if (rethrow != null)
            	{
            		throw rethrow;
            	}
            	lastEx = e;
            }
        }
        // lastEx is never null here, since every try that reaches this point stored its exception.
        throw lastEx;
	}
	
    /**
     * Process an individual iteration of an IAttempt object.
     */
	@Override
	@javax.ejb.TransactionAttribute(javax.ejb.TransactionAttributeType.REQUIRES_NEW)
    public void runIteration(IAttempt pAttemptable, TSSNodeConfigList nodeList) throws Exception
    {
		try 
		{
			// Replication runs only after performAttempt succeeds and inside the same transaction,
			// so a replication failure rolls the local work back as well.
			pAttemptable.performAttempt();

			if (pAttemptable.isReplicated())
			{
				EjbUtil.getInstance(AttemptReplicateSession.class).replicateAttempt(pAttemptable, nodeList);
			}
		}
		catch (FieldValidationException fve)
		{
			// Rethrown unwrapped so isExceptionFatal matches it on the first step and no retry
			// happens.
			throw fve;
		}
		catch (ExpectedBasinException e)
		{
			// Expected failures are wrapped without logging an error.
			javax.ejb.EJBException ejbe = new javax.ejb.EJBException(e);
			throw ejbe;
		}
		catch (Exception e)
		{
			mLog.error("Rollback on exception: ", e);

			// EJBException is a system exception, so the container rolls back this REQUIRES_NEW
			// transaction before the retry loop sees it.
			javax.ejb.EJBException ejbe = new javax.ejb.EJBException(e);
			throw ejbe;
		}
    }
}
