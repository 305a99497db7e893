/*
 * Runs a login on behalf of an administrator. The LoginSession bean checks the request's admin
 * credentials, and the request is then passed as XML to an inner LoginAttempt; getResult
 * unmarshals that attempt's XML result back into a TSSLogin. performAttempt must run first,
 * because getResult reads the LoginAttempt it creates. Session timeouts pass straight through, and
 * other failures are logged and rethrown as BasinException.
 */
package com.pelvatra.basin.contact.login.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.SessionTimeoutBasinException;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.interfaces.LoginSession;
import com.pelvatra.basin.session.SessionType;

import java.io.StringReader;
import java.io.StringWriter;

import org.apache.log4j.Logger;

public class AdministratorLoginAttempt implements IAttempt {

	private static Logger mLog = Logger
			.getLogger(AdministratorLoginAttempt.class);

	private LoginAttempt mLoginAttempt;

	private TSSLogin mLogin;

	private SessionType mType;

	public AdministratorLoginAttempt(TSSLogin pLoginRequest, SessionType pType) {
		mLogin = pLoginRequest;
		mType = pType;
	}

	public void performAttempt() throws BasinException {
		try {
			StringWriter writer = new StringWriter();
			// The request is marshalled before checkAdminCredentials replaces mLogin, so the inner
			// attempt gets the caller's request rather than the checked login.
			mLogin.marshal(writer);

			LoginSession aLoginSession = EjbUtil.getInstance(LoginSession.class); 
			mLogin = aLoginSession.checkAdminCredentials(mLogin);
			
			// A null result means no admin rights or no session. Throwing ExpectedBasinException
			// makes handleException log it as a warning without a stack trace.
			if (null == mLogin) {
				throw new ExpectedBasinException(
						"User does not have administrator credentials or session no longer exists.");
			}

			mLoginAttempt = new LoginAttempt(writer.toString(), mType);
			mLoginAttempt.performAttempt();
		} catch (SessionTimeoutBasinException e) {
            throw e;
        } catch (Exception e) {
			handleException(e);
		}
	}

	public TSSLogin getResult() throws BasinException {
		try {
			String result = mLoginAttempt.getResult();
			return TSSLogin.unmarshal(new StringReader(result));
		} catch (Exception e) {
			handleException(e);
		}
		return null;
	}

	@Override
	public boolean isReplicated() {
		return false;
	}

	/**
	 * Every path ends at the throw. Expected exceptions are logged as warnings, other
	 * BasinExceptions are logged with their stack trace, and any other exception is also wrapped
	 * in a BasinException.
	 */
	protected void handleException(Exception e) throws BasinException {
		if (e instanceof ExpectedBasinException) {
			mLog.warn(e.getMessage());
		} else {
			mLog.error(e.getMessage(), e);
			if (!(e instanceof BasinException)) {
				e = new BasinException(e);
			}
		}
		throw (BasinException) e;
	}
}
