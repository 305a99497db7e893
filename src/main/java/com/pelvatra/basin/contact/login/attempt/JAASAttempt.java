/*
 * Base for login attempts that check a user's credentials and return the cached login record.
 * performJAASLogin and performLocalAuthenticationOnly follow the same order: reject an expired
 * session through hasSessionExpired, require the login cache to be loaded, look the username up in
 * that cache, authenticate, then refresh the session's last-update time. The username "admin", in
 * any letter case, takes the local path through TamaleLoginModule, and every other name goes
 * through the configured JAAS login context. mResult is shared with subclasses: LoginAttempt fills
 * it with the marshalled login on success, and hasSessionExpired fills it on a timeout before
 * throwing.
 */
package com.pelvatra.basin.contact.login.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.SessionTimeoutBasinException;
import com.pelvatra.basin.cache.CacheLoader;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.contact.login.loginmodules.TamaleLoginModule;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.types.TSSLoginErrorEnumerationType;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.session.LoginSessionService;
import com.pelvatra.basin.session.cache.SessionCache;

import java.io.StringWriter;
import java.util.HashMap;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import org.apache.log4j.Logger;
import org.jboss.security.auth.callback.UsernamePasswordHandler;

public abstract class JAASAttempt implements IAttempt {

    private static Logger mLog = Logger.getLogger(JAASAttempt.class);

    // configuration name for login attempts
    private static final String LOGINCONTEXT_NAME = "TamaleAuthentication"; 

    /**
     * Raw login request text passed in by the caller; LoginAttempt unmarshals it as a TSSLogin.
     */
    protected String mLoginRequest;
    /**
     * Marshalled login returned by getResult; stays null until a subclass succeeds or
     * hasSessionExpired stores the login on a timeout.
     */
    protected String mResult;

    public JAASAttempt(String pLoginRequest) {
        mLoginRequest = pLoginRequest;
    }

    /**
     * Returns the cached login record for the username, not pLog, so callers take the login ID and
     * sequence from it. The context is logged out as soon as login succeeds, so it serves only as
     * a credential check and keeps no authenticated subject.
     */
    protected TSSLogin performJAASLogin(TSSLogin pLog) throws BasinException {

        LoginContext loginContext = null;
        TSSLogin cachedLogin = null;
        
        // Performing a local authentication only via TamaleLoginModule for the cases
        // when the user is the admin account.
        if ("admin".equalsIgnoreCase(pLog.getUsername())) {
        	return performLocalAuthenticationOnly(pLog);
        }

        try {
            mLog.debug("JAASAttempt performJAASLogin invoked.");
            // Throws SessionTimeoutBasinException before any credential check when the request
            // carries an expired session ID.
            hasSessionExpired(pLog);

            // Users are looked up in the login cache, so attempts are refused with an expected
            // error until the cache has finished loading.
            if (!CacheLoader.isCached()) {
                throw new ExpectedBasinException("Server still bootstrapping. Try again later.");
            }
            cachedLogin = CacheUtils.getLoginCache().getLoginByUsername(pLog.getUsername());
            if (null == cachedLogin) {
                throw new ExpectedBasinException(TSSLoginErrorEnumerationType.INVALID_LOGIN 
                    + " for username " + pLog.getUsername() 
                    + ". The given user does not exist.");
            }

            mLog.debug("Attempt to create a loginContext for user " + pLog.getUsername());
            // Any LoginException, whether from building the context with this configuration name
            // or from login(), is reported by the catch below as an incorrect password.
            loginContext = new LoginContext(LOGINCONTEXT_NAME, 
                                            new UsernamePasswordHandler(pLog.getUsername(), pLog.getPassword()));

            mLog.debug("LoginContext available. Attempt login for username " + pLog.getUsername());
            loginContext.login();
            loginContext.logout();
            // Reached only after successful authentication, so a failed attempt leaves the
            // session's last-update time unchanged.
            touchLastUpdateDateForSession(pLog);
        } catch (LoginException e) {
            // JAAS failed
            throw new ExpectedBasinException(TSSLoginErrorEnumerationType.INVALID_LOGIN + " "
                    + pLog.getUsername() + ". Incorrect password.");
        }
        mLog.debug("Login successful for user " + pLog.getUsername());
        return cachedLogin;
    }

    /***********************************************************************
     *  If logging in using the admin account then a local authentication is performed
     *  only via TamaleLoginModule instead of the JAAS login context.
    ***********************************************************************/
    protected TSSLogin performLocalAuthenticationOnly(TSSLogin pLog) throws BasinException {
    	
    	mLog.debug("JAASAttempt performLocalAuthenticationOnly invoked.");
        TSSLogin cachedLogin = null;
        
        try {
            hasSessionExpired(pLog);

            if (!CacheLoader.isCached()) {
                throw new ExpectedBasinException("Server still bootstrapping. Try again later.");
            }
            
            cachedLogin = CacheUtils.getLoginCache().getLoginByUsername(pLog.getUsername());
            if (null == cachedLogin) {
                throw new ExpectedBasinException(TSSLoginErrorEnumerationType.INVALID_LOGIN 
                    + " for username " + pLog.getUsername() 
                    + ". The given user does not exist.");
            }
            
            TamaleLoginModule tamaleLoginModule = new TamaleLoginModule();
            
            // The module gets a fresh Subject, a handler that answers with the request's username
            // and password, and empty shared-state and option maps.
            tamaleLoginModule.initialize(new Subject(), 
                    						  new UsernamePasswordHandler(pLog.getUsername(), pLog.getPassword()),
                    						  new HashMap<String, Object>(), new HashMap<String, Object>());
            
            // Authentication takes place in login().
            tamaleLoginModule.login();

            mLog.debug("Attempt login for username " + pLog.getUsername());
            touchLastUpdateDateForSession(pLog);
        } catch (LoginException e) {
            // Login using TamaleLoginModule failed due to failed authentication.
            throw new ExpectedBasinException(TSSLoginErrorEnumerationType.INVALID_LOGIN + " "
                    + (pLog == null ? "" : pLog.getUsername()) + ". Incorrect password.");
        }
        mLog.debug("Login successful for user " + pLog.getUsername());
        return cachedLogin;
    } // performLocalAuthenticationOnly


    /**
     * Passes the login's session ID to LoginSessionService.updateSession; any exception from this
     * goes to BasinException.handle.
     */
    protected void touchLastUpdateDateForSession(TSSLogin pLogin) throws BasinException {
        // refresh the last update time of the login's session
        try {
            LoginSessionService myLSS = LoginSessionService.getInstance();
            String mySessionID = pLogin.getSessionID();
            myLSS.updateSession(mySessionID);
        } catch (Exception e) {
            BasinException.handle(e);
        }
    }

    /**
     * Signals expiry by throwing rather than by returning a value; nothing happens when the login
     * has no session ID or the cache reports the session as live.
     */
    protected void hasSessionExpired(TSSLogin pLogin) throws BasinException {
        SessionCache sessionCache = CacheUtils.getSessionCache();
        String sessionID = pLogin.getSessionID();

        if (sessionID != null) {
            if (sessionCache.hasSessionExpired(sessionID)) {
                // clear the expired session and keep the login as result for the bounce
                pLogin.setSessionID(null);
                try {
                    StringWriter sw = new StringWriter();
                    // A marshalling failure is only logged and leaves mResult as it was; the
                    // timeout exception is still thrown.
                    pLogin.marshal(sw);                    
                    mResult = sw.getBuffer().toString();                    
                } catch (Exception e) {
                    // shouldn't happen
                    mLog.debug(e.getMessage(), e);
                }
                // The message keeps the original session ID, which was read before it was cleared
                // on the login.
                throw new SessionTimeoutBasinException("Session expired. Please login again. Username("
                    + pLogin.getUsername() + ") SessionID (" + sessionID + ")");
            }
        }
    }
    
    public String getResult() { return mResult; }
    
    public boolean isReplicated() { return false; }

}
