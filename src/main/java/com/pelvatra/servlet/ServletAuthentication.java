/*
 * Checks HTTP Basic credentials on a servlet request and turns them into an authenticated login.
 * The Authorization header is decoded into a username and password, and the username must already
 * be in the login cache. Unless this is a retry, a cached session for that login is looked up and
 * its ID is sent along. The login is then marshalled to XML and run as an attempt through the
 * attempt session bean, and the XML result is unmarshalled. Expected login failures send a
 * WWW-Authenticate challenge and throw a 401 exception, a session timeout is retried once without
 * the cached session, and other errors are logged and thrown as 500.
 */
package com.pelvatra.servlet;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.SessionTimeoutBasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.contact.login.LoginXMLEncoder;
import com.pelvatra.basin.contact.login.attempt.AuthenticateAttempt;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSSession;
import com.pelvatra.basin.interfaces.AttemptSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.session.SessionType;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.castor.util.Base64Decoder;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public final class ServletAuthentication {
    /**
     * Static, so one logger is shared by all calls to these static methods.
     */
    private static Logger mLog = Logger.getLogger(ServletAuthentication.class.getName());
    
    //***********************************************************************
    // Private Static Methods
    //***********************************************************************
    private static String getAuthentication(
        HttpServletRequest pRequest, HttpServletResponse pResponse, String pRealm)
        throws TamaleServletException {
        String authentication = pRequest.getHeader("Authorization");

        // failAuthentication always throws, so a missing or blank header never reaches the prefix
        // check below.
        if ((authentication == null) || (authentication.trim().equals(""))) {
            failAuthentication(pResponse, pRealm, "The authentication header is missing.");
        }

        // The match ignores case, so both "Basic" and "BASIC" headers are accepted.
        if (
            !(authentication.toLowerCase().startsWith("basic"))) {
            failAuthentication(pResponse, pRealm,
                "Only BASIC authentication is accepted.");
        }

        //now decode the Base64
        String encoded = authentication.substring(6);
        
        // The empty default is only returned if decoding neither succeeds nor fails through
        // failAuthentication, and that never happens because failAuthentication always throws.
        String decoded = "";
            try {
                // The decoded text is expected to be "username:password"; the split into its two
                // parts happens in checkAuthentication.
                decoded = new String(Base64Decoder.decode(encoded), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                String msg = "Encoding not recognized. Should be UTF-8";
                mLog.error(msg, e);
                failAuthentication(pResponse, pRealm, msg);
            }

  
        return decoded;
    }

    /**
     * Sets the challenge header, e.g. realm "api" gives BASIC realm="api", then always throws, so
     * callers can treat a call as the end of their path.
     */
    private static void failAuthentication(HttpServletResponse pResponse, 
        String pRealm, String pMessage)
        throws TamaleServletException{
        pResponse.setHeader("WWW-Authenticate",
            "BASIC realm=\"" + pRealm + "\"");

        throw new TamaleServletException(pMessage, HttpServletResponse.SC_UNAUTHORIZED);        
    }

    //***********************************************************************
    // Public Static Methods
    //***********************************************************************
    
    /** A simple method to check the HTTP Basic authentication, to log in and
     * validate the credentials.
     */
    public static TSSLogin checkAuthentication(HttpServletRequest pRequest, 
    	HttpServletResponse pResponse, String pRealm)
    	throws TamaleServletException {
    	// Public entry point; it always starts with the first attempt, which may reuse a cached
    	// session.
    	return checkAuthentication(pRequest, pResponse, pRealm, false);
    }
    
    /** A simple method to check the HTTP Basic authentication, to log in and
     * validate the credentials. Retries are allows
     */
    private static TSSLogin checkAuthentication(HttpServletRequest pRequest, 
        HttpServletResponse pResponse, String pRealm, boolean pIsRetry)
        throws TamaleServletException {
        // pIsRetry is true only on the single retry made after a session timeout.
        try {
            //get the autentication header
            String combo = getAuthentication(pRequest, pResponse, pRealm);

            //now split the authentication; the password may itself contain colons
            String[] split = combo.split(":", 2);
            // Split with a limit of 2, so "bob:a:b" gives user "bob" and password "a:b"; text with
            // no colon gives one element and falls through to the exception at the end of the
            // block.
            if (split != null && split.length >= 2) {
                String username = split[0];
                String password = split[1];
                
                // The user must already be in the login cache; otherwise the BasinException below
                // is turned into a 401 challenge.
                TSSLogin cachedLogin = CacheUtils.getLoginCache().getLoginByUsername(username);
                if(cachedLogin == null) throw new BasinException("Unable to validate login information for user "+username);                
                
                //check if the session is good...
                TSSSession existingSession = (pIsRetry) ? null : 
                	CacheUtils.getSessionCache().getASessionByLoginIdAndType(
                	    cachedLogin.getLoginID(), SessionType.Unknown);
                
                //build a new login object
                TSSLogin login = new TSSLogin();
                login.setUsername(username);
                login.setPassword(password);
                // No session ID is sent on a retry or when no cached session exists.
                login.setSessionID(existingSession== null ? null : existingSession.getSessionID());
                
                
                // passes username and password, returns the authenticated login
                String marshalledLogin = LoginXMLEncoder.getInstance().elementToString(login);
                AuthenticateAttempt attempt = new AuthenticateAttempt(marshalledLogin);
                
                // The authenticated login is read from this same attempt object once the call
                // returns.
                EjbUtil.getInstance(AttemptSession.class).runAttempt(attempt);
                
                
                // Turns the attempt's XML result back into a TSSLogin for the caller.
                return TSSLogin.unmarshal(new StringReader(attempt.getResult()));
            }

            // Reached only when the decoded text has no colon.
            throw new BasinException("HTTP Basic Authentication block is missing.");            
        } catch (IOException ex) {
            String error = "Error getting data from request.";
            mLog.error(error, ex);
            throw new TamaleServletException(error,
                HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        } catch (SessionTimeoutBasinException stbe) {
        	//something's wrong with our session, try it again, but create a new one
        	if(!pIsRetry) {
        		// Retries once with pIsRetry set, which skips the cached session lookup; a second
        		// timeout ends in the 401 below.
        		return checkAuthentication(pRequest, pResponse, pRealm, true);
        	}
        	failAuthentication(pResponse, pRealm, "Authentication failed.");        		
        } catch (BasinException ex) {
            // If we fail to log on, be sure to fail in auth...
                failAuthentication(pResponse, pRealm, "Authentication failed.");        		
        } catch (MarshalException ex) {
            String error = "Error marshalling authentication information.";
            mLog.error(error, ex);
            throw new TamaleServletException(error,
                HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        } catch (ValidationException ex) {
            String error = "Error validating login information.";
            mLog.error(error, ex);
            throw new TamaleServletException(error,
                HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        } catch (NamingException ex) {
            String error = "Could not retrieve login session bean from JNDI.";
            mLog.error(error, ex);
            throw new TamaleServletException(error,
                HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        } catch(TamaleServletException ex){
        	// Rethrown as is so the 401 exceptions from failAuthentication keep their code instead
        	// of being wrapped as 500 by the general Exception handler below.
        	throw ex;
        } catch (EJBException ejbe) {
            // A tamale exception can be thrown during a login -- it's not really exception as much as a fact of life.
            // In a web environment we use the cause to normalize this behavior.  Other exceptions we don't want going
            // out over the wire...
            Throwable cause = ejbe.getCause();
            // Only a cause of type ExpectedBasinException counts as a plain login failure and gets
            // a 401; any other bean error is logged and becomes a 500.
            if (!(cause instanceof ExpectedBasinException)) {
                String error = "Error processing login data.";
                mLog.error(error, ejbe);
                throw new TamaleServletException(error,
                    HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
                    ejbe);
            } else {
                failAuthentication(pResponse, pRealm, "Authentication failed.");
            }
        } catch (Exception ex) {
            String error = "Error processing login data.";
            mLog.error(error, ex);
            throw new TamaleServletException(error,
                HttpServletResponse.SC_INTERNAL_SERVER_ERROR, ex);
        }

        // Never reached, because every handler above either throws or calls failAuthentication,
        // which always throws.
        return null;
    }
}
