/*
 * Logs out the session named in an XML login request. performAttempt unmarshals the stored request
 * string into a TSSLogin with Castor and looks its session ID up in the session cache. If the
 * session is found, it is removed from the cache and then terminated. An unknown session ID is
 * silently ignored. Castor parse or validation failures are rethrown wrapped in BasinException.
 */
package com.pelvatra.basin.contact.login.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSSession;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.session.LoginSessionAccessor;
import com.pelvatra.basin.session.cache.SessionCache;

import java.io.Reader;
import java.io.StringReader;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class SessionLogoutAttempt implements IAttempt {
	/**
	 * The raw XML is only parsed when performAttempt runs, so a malformed request fails there and
	 * not in the constructor.
	 */
	String mLogoutRequest;

	public SessionLogoutAttempt(String pLogoutRequest) {
		mLogoutRequest = pLogoutRequest;
	}

	/* (non-Javadoc)
	 * @see com.pelvatra.basin.interfaces.IAttempt#performAttempt()
	 */
	public void performAttempt() throws Exception {
		TSSLogin log = null;
        Reader reader = null;
        try {
            reader = new StringReader(mLogoutRequest);
            log = TSSLogin.unmarshal(reader);
            SessionCache sessionCache = CacheUtils.getSessionCache();
            // A null result means no cached session has this ID, so there is nothing to remove or
            // terminate.
            TSSSession session = sessionCache.getSessionBySessionId(log.getSessionID());
            if (null != session) {
            	// delete session from cache
                sessionCache.removeMarshalledItem(session);
                // terminate the session
                LoginSessionAccessor.terminateSession(session);
            }
        } catch (MarshalException e) {
            throw new BasinException(e);
        } catch (ValidationException e) {
            throw new BasinException(e);
        }
	}

	/* (non-Javadoc)
	 * @see com.pelvatra.basin.interfaces.IAttempt#getResult()
	 */
	public String getResult() {
		// A logout produces no value, so callers always get null.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.pelvatra.basin.interfaces.IAttempt#isReplicated()
	 */
	public boolean isReplicated() {
		return true;
	}

}
