/*
 * Handles a client login request: it unmarshals the XML request into a TSSLogin, authenticates it
 * through performJAASLogin, makes sure it has a live session, and marshals the completed login
 * back into mResult. A session ID that the cache reports as expired is dropped before
 * authentication, so hasSessionExpired in the base class does not throw on it. New sessions take
 * the type given to the constructor, which is Client by default.
 */
package com.pelvatra.basin.contact.login.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSSession;
import com.pelvatra.basin.session.LoginSessionAccessor;
import com.pelvatra.basin.session.SessionType;
import com.pelvatra.basin.session.cache.SessionCache;

import java.io.StringReader;
import java.io.StringWriter;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class LoginAttempt extends JAASAttempt {
    protected SessionType mType = SessionType.Client;

    public LoginAttempt(String pLoginRequest) {
        super(pLoginRequest);
    }

    public LoginAttempt(String pLoginRequest, SessionType pType) {
        super(pLoginRequest);
        mType = pType;
    }

    @Override
    public void performAttempt() throws Exception {
        TSSLogin log = null;

        // step 1, unmarshal login
        try {
            log = TSSLogin.unmarshal(new StringReader(mLoginRequest));

            SessionCache sessionCache = CacheUtils.getSessionCache();
            if (log.getSessionID() != null) {
                if (sessionCache.hasSessionExpired(log.getSessionID())) {
                    // drop the expired session so a new one gets created
                    log.setSessionID(null);
                }
            }

            // step 2, perform JAAS Login
            TSSLogin cachedLogin = performJAASLogin(log);

            // step 3, create session if doesnt exist
            if (sessionCache.getSessionBySessionId(log.getSessionID()) == null) {
                // The new session is built for the cached login's ID with mType, added to the
                // session cache, and its ID is returned to the caller in the login.
                TSSSession session = LoginSessionAccessor.newSession(cachedLogin.getLoginID(), mType);
                sessionCache.addMarshalledItem(session);
                log.setSessionID(session.getSessionID());
            }

            // step 4, initialize Login object from cached Login
            log.setLoginID(cachedLogin.getLoginID());
            // The login ID and sequence come from the cached record and override whatever the
            // request sent.
            log.setLoginSequence(cachedLogin.getLoginSequence());

            log.setBounce(false);

            // step 5, marshall results and return
            StringWriter sw = new StringWriter();
            log.marshal(sw);
            
            mResult = sw.getBuffer().toString();
        } catch (MarshalException e) {
            // Castor parse and validation failures are wrapped in BasinException; authentication
            // and session errors pass through unchanged.
            throw new BasinException(e);
        } catch (ValidationException e) {
            throw new BasinException(e);
        }
    }
}
