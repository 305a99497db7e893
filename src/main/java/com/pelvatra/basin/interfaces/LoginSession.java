/*
 * Login contract extending IManager, grouped in sections: secure login and password operations,
 * logout utilities, login and authentication, credential checks and role queries, finds,
 * TWebMobile identifier handling and an encrypted login certificate. Many operations come as a
 * String form on base64 text and a TSSLogin form. Most methods declare BasinException; the secure
 * email address methods declare Exception, and verifyLoginID declares none.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.contact.login.attempt.LoginTWebMobileAttempt;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.session.SessionType;

public interface LoginSession extends IManager {

	final static public String WS_NAME = "SessionLogin";


//--------------------------------------------------
//	SECURITY METHODS
//--------------------------------------------------

	String SecureUnTrustedLogin(String b64credentials) throws BasinException;
	/**
	 * Takes a base64 secure-login string, where the untrusted form above takes base64 credentials;
	 * both return a String.
	 */
	String SecureTrustedLogin(String b64secureLogin) throws BasinException;
	/**
	 * Takes both the session ID and the login ID and returns nothing, so failure shows only as a
	 * BasinException.
	 */
	void SecureLogout(String sessionID, String loginID) throws BasinException;
	void SecurePasswordChange(String loginID, String password) throws BasinException;
	/**
	 * Unlike SecurePasswordChange, it takes no new password and returns a String.
	 */
	String SecurePasswordReset(String loginID) throws BasinException;
	void updateSecureEmailAddress(TSSLogin login, String emailAddress) throws Exception;
	String getSecureEmailAddress(TSSLogin login) throws Exception;


//--------------------------------------------------
//	UTILITY METHODS
//--------------------------------------------------

	String SessionLogout(String sessionID) throws BasinException;


	/**
	 * TSSLogin counterpart of SessionLogout, returning void instead of a String.
	 */
	void SessionLogoutElement(TSSLogin login) throws BasinException;
	void bounce(TSSLogin login) throws BasinException;
	/**
	 * Declares no checked exception, so a caller gets a plain boolean with no try block.
	 */
	boolean verifyLoginID(String loginID);


//--------------------------------------------------
//	LOGIN METHODS
//--------------------------------------------------

    String Login(String b64credentials) throws BasinException;
    /**
     * The String overload above takes base64 credentials and returns a String; this one takes a
     * TSSLogin plus a SessionType and returns a TSSLogin.
     */
    TSSLogin Login(TSSLogin login, SessionType sessionType) throws BasinException;
    TSSLogin AdministratorLogin(TSSLogin login) throws BasinException;


    /***************************************************************************
     * This Authenticate method doesn't do anything OTHER than add a login
     *	listener to the list filter session object.  This method is here ONLY
     * to trigger the hash check.
     ***************************************************************************
     */

    String Authenticate(String b64credentials) throws BasinException;
    /**
     * TSSLogin counterpart of the base64 login methods above.
     */
    TSSLogin LoginElement(TSSLogin login) throws BasinException;


	void updateContactAfterLoginChange(TSSLogin login) throws BasinException;


//--------------------------------------------------
//	CHECKCREDENTIALS METHODS
//--------------------------------------------------

	boolean checkSession(TSSLogin sentLogin) throws BasinException;
	/**
	 * checkCredentials and checkAdminCredentials return a TSSLogin; checkSession returns only a
	 * boolean.
	 */
	TSSLogin checkCredentials(TSSLogin sentLogin) throws BasinException;
	TSSLogin checkAdminCredentials(TSSLogin sentLogin) throws BasinException;


//--------------------------------------------------
//	Credentials Logic Methods
//--------------------------------------------------

	boolean loginHasAdminCredential(String loginID) throws BasinException;
	/**
	 * Each credential query takes a login ID and answers with a boolean.
	 */
	boolean loginHasPythonEditorCredential(String loginID) throws BasinException;
	boolean loginHasPortfolioViewerCredential(String loginID) throws BasinException;
	boolean loginHasComplianceCredential(String loginID) throws BasinException;


//--------------------------------------------------
//	Find Methods
//--------------------------------------------------

	TSSLogin findByContactID(String contactID) throws BasinException;

	TSSLogin findByEntityID(String entityID) throws BasinException;

	TSSLogin findByUsername(String username) throws BasinException;

	/**
	 * Returns void, so its outcome is reported only by returning normally or throwing
	 * BasinException.
	 */
	void checkLoginAndSessionID(String webLoginID, String sessionID) throws BasinException;


//--------------------------------------------------
//	TWebMobile Logic Methods
//--------------------------------------------------

	void clearTWebMobileIdentifiers(TSSLogin login) throws BasinException;
	void sendTwmlInvitationEmail(String sessionID) throws BasinException;
	/**
	 * The GUID check and the device-ID check below each compare one identifier with the given
	 * login and return a boolean.
	 */
	boolean checkTWebMobileGUIDEqual(TSSLogin login, String GUID) throws BasinException;
	LoginTWebMobileAttempt executeTWebMobileAttempt(TSSLogin login) throws BasinException;
	boolean checkTWebMobileDeviceIDEqual(TSSLogin login, String DeviceID) throws BasinException;
	/**
	 * success is a Boolean object rather than a primitive, so callers may pass null.
	 */
	void updateTWebMobileIdentifiers(TSSLogin login, String TWebMobileGUID, String TWebMobileDeviceID, Boolean success) throws BasinException;


//--------------------------------------------------
//	Compliance
//--------------------------------------------------

	String getEncryptedLoginCertificate(String loginID, String password) throws BasinException;


}
