/*
 * Hands out login sequence numbers from one serialized method. Each call reads the last stored
 * number, stores the next one and returns it.
 */
package com.pelvatra.basin.contact.login;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.interfaces.LoginSequenceSession;

import javax.ejb.Local;
import javax.ejb.Singleton;

import org.apache.log4j.Logger;

@Singleton(name = "ts/LoginSequenceSession")
@Local (LoginSequenceSession.class)
public class LoginSequenceSessionBean implements LoginSequenceSession 
{
	private static Logger mLog = Logger.getLogger (LoginSequenceSessionBean.class);
	
	public LoginSequenceSessionBean()
	{
	}
	
	// synchronized keeps the read and the insert from interleaving between calls. When find
	// returns -1, the first call stores and returns 0. After that, a stored 5 becomes 6, which is
	// stored and returned. handleException always throws, so a failure never returns a number.
	public synchronized int getNextLoginSequenceNumber() throws BasinException
	{
		int old = 0;
		try
		{
			old = LoginSequenceNumberEntityBeanHib.find();
			
			if (old == -1)
				LoginSequenceNumberEntityBeanHib.insert(old = 0);
			else
				LoginSequenceNumberEntityBeanHib.insert(++old);
		}
		catch (Exception e)
		{
			handleException(e);
		}
		return old;
	}

	protected void handleException(Exception e)
	throws BasinException
	{
		// Expected exceptions are logged as warnings without a stack trace and rethrown unchanged.
		// Any other BasinException is logged with its trace and rethrown. All remaining exceptions
		// are wrapped in a new BasinException.
		if (e instanceof ExpectedBasinException)
		{
			mLog.warn(e.getMessage());
			throw (ExpectedBasinException)e;
		}
		mLog.error(e.getMessage(), e);
		if (e instanceof BasinException)
			throw (BasinException)e;
		throw new BasinException(e);
	}

}
