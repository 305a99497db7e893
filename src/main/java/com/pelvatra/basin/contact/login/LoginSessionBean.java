/*
 * Implements the login service of a stateless EJB that is also published as a SOAP web service. It
 * covers login, logout, password change and reset, session and credential checks, and the create,
 * update, delete, find and refresh operations for cached login records. Nearly every operation
 * builds an attempt object, passes it to the inherited runAttempt, and then reads the result back
 * from that attempt. Logins are looked up in the login cache and sessions in the session cache.
 * Requests and replies are TSSLogin-style XML strings converted with Castor. The secure variants
 * AES-encrypt or decrypt these strings, using either the user's password or the session password
 * issued at secure login.
 */
package com.pelvatra.basin.contact.login;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.Manager;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.contact.ContactListCacheCommand;
import com.pelvatra.basin.contact.login.attempt.AdministratorLoginAttempt;
import com.pelvatra.basin.contact.login.attempt.AuthenticateAttempt;
import com.pelvatra.basin.contact.login.attempt.BounceSessionAttempt;
import com.pelvatra.basin.contact.login.attempt.EncryptedLoginCertificateGetAttempt;
import com.pelvatra.basin.contact.login.attempt.LoginAttempt;
import com.pelvatra.basin.contact.login.attempt.LoginCreateAttempt;
import com.pelvatra.basin.contact.login.attempt.LoginDeleteAttempt;
import com.pelvatra.basin.contact.login.attempt.LoginFindAttempt;
import com.pelvatra.basin.contact.login.attempt.LoginRefreshAttempt;
import com.pelvatra.basin.contact.login.attempt.LoginSecureEmailAttempt;
import com.pelvatra.basin.contact.login.attempt.LoginTWebMobileAttempt;
import com.pelvatra.basin.contact.login.attempt.LoginUpdateAttempt;
import com.pelvatra.basin.contact.login.attempt.LoginUpdateSecureEmailAttempt;
import com.pelvatra.basin.contact.login.attempt.LoginUpdateTMobileAttempt;
import com.pelvatra.basin.contact.login.attempt.SessionLogoutAttempt;
import com.pelvatra.basin.contact.login.crypt.TemporaryPasswordGenerator;
import com.pelvatra.basin.contact.login.loginmodules.TamaleLoginModule;
import com.pelvatra.basin.crypt.AES;
import com.pelvatra.basin.crypt.AESEncryptException;
import com.pelvatra.basin.database.api.IDBCrud;
import com.pelvatra.basin.database.factory.DBViewFactory;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSCredential;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSPasswordEmail;
import com.pelvatra.basin.encoding.TSSPasswordManage;
import com.pelvatra.basin.encoding.TSSSession;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSLoginErrorEnumerationType;
import com.pelvatra.basin.encoding.types.TSSPasswordErrorTypeEnumerationType;
import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.CredentialListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.LoginSession;
import com.pelvatra.basin.lastoperation.LastOperationData;
import com.pelvatra.basin.notification.attempt.NotificationPasswordEmailAttempt;
import com.pelvatra.basin.object.TSObject;
import com.pelvatra.basin.session.LoginSessionService;
import com.pelvatra.basin.session.SessionType;
import com.pelvatra.basin.session.cache.SessionCache;
import com.pelvatra.util.CastorUtils;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.jboss.ws.api.annotation.WebContext;

/**
 * The default transaction attribute is NOT_SUPPORTED, so methods run without a container
 * transaction. updateContactAfterLoginChange overrides this with REQUIRED, and the credential
 * checks override it with SUPPORTS.
 */
@WebService(name = "SessionLogin", targetNamespace = "http://www.pelvatra.com/svc/SessionLogin", serviceName = "SessionLogin")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
@WebContext(contextRoot = "/svc", urlPattern = "/SessionLogin")
@Stateless(name = "ts/LoginSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(LoginSession.class)
public class LoginSessionBean extends Manager implements LoginSession {
	/**
	 * One logger is shared by all instances. It records rejected logins, decryption failures and
	 * password-management events.
	 */
	private static Logger mLog = Logger.getLogger(LoginSessionBean.class);

	/**
	 * Pre-checks a login before delegating to SecureTrustedLogin: the username must exist in the
	 * login cache, and the stored login must not carry a temporary password. BasinExceptions are
	 * logged at warn and rethrown unchanged. Any other exception goes to handleException, and null
	 * is returned if that does not throw.
	 */
	@WebMethod
	public String SecureUnTrustedLogin(String pRequest) throws BasinException {
		try {
			TSSLogin login;
			login = TSSLogin.unmarshal(new StringReader(pRequest));
			// The cached login replaces the parsed request, so the temporary-password flag checked
			// below comes from the stored record rather than from anything the client sent.
			login = CacheUtils.getLoginCache().getLoginByUsername(login.getUsername());
			if (null == login) {
				throw new BasinException(TSSLoginErrorEnumerationType.INVALID_LOGIN.toString());
			}

			if (login.getPasswordTemporary()) {
				throw new BasinException(TSSLoginErrorEnumerationType.TEMPORARY_PASSWORD_DETECTED + " : User will be prompted to enter new password on client.");
			}

			// The original request string is passed on, not the cached login, so the password the
			// client typed is what LoginAttempt authenticates.
			return SecureTrustedLogin(pRequest);
		} catch (BasinException e) {
			mLog.warn(e.getMessage());
			throw e;
		} catch (Exception e) {
			handleException(e);
			return null;
		}
	}

	/**
	 * Authenticates the login and returns the reply encrypted with the user's password. The steps
	 * are: reject an expired temporary password, run LoginAttempt, and parse its XML result. Then
	 * attach the session password of the newly created session, re-marshal the login, and
	 * AES-encrypt the XML.
	 */
	@WebMethod
	public String SecureTrustedLogin(String pRequest) throws BasinException {
		String result = null;
		TSSLogin login = null;
		StringWriter sw = null;
		String userPassword = null;
		try {
			login = TSSLogin.unmarshal(new StringReader(pRequest));

			// if login has temporary password, and password has expired, fail login.
			if (isPasswordTemporaryAndExpired(CacheUtils.getLoginCache().getLoginByUsername(login.getUsername()))) {
				throw new BasinException(TSSLoginErrorEnumerationType.TEMPORARY_PASSWORD_EXPIRED.toString());
			}

			result = runAttempt(new LoginAttempt(pRequest)).getResult();

			// The attempt's XML result is parsed again so that the session ID it assigned can be
			// used to find the new session in the session cache.
			login = TSSLogin.unmarshal(new StringReader(result));

			// This password is captured before re-marshalling because it becomes the AES key. Only
			// a client that knows it can read the reply, including the session password.
			userPassword = login.getPassword();

			SessionCache sessionCache = CacheUtils.getSessionCache();
			TSSSession session = sessionCache.getSessionBySessionId(login.getSessionID());

			// The session password returned here is the key that SecureLogout and
			// SecurePasswordChange later use to decrypt requests for this session ID.
			login.setSessionPassword(session.getSessionPassword());

			sw = new StringWriter();
			login.marshal(sw);

			return AES.encryptData(userPassword, sw.toString());
		} catch (MarshalException e) {
			mLog.error("Decryption problem.", e);
			throw new BasinException(TSSLoginErrorEnumerationType.FAILED_TO_DECRYPT.toString());
		} catch (ValidationException e) {
			mLog.error("Decryption problem.", e);
			throw new BasinException(TSSLoginErrorEnumerationType.FAILED_TO_DECRYPT.toString());
		} catch (AESEncryptException e) {
			mLog.error("Decryption problem.", e);
			throw new BasinException(TSSLoginErrorEnumerationType.FAILED_TO_DECRYPT.toString());
		} catch (Exception e) {
			handleException(e);
			return null;
		}
	}

	/**
	 * Logs out a session whose request body is AES-encrypted with that session's password. An
	 * unknown or already-removed session ID is only logged at warn, with no exception. A wrong key
	 * surfaces as AESEncryptException and becomes FAILED_TO_DECRYPT.
	 */
	@WebMethod
	public void SecureLogout(String pSessionID, String pRequest) throws BasinException {
		try {
			SessionCache sessionCache = CacheUtils.getSessionCache();
			TSSSession session = sessionCache.getSessionBySessionId(pSessionID);
			if (null != session) {
				String decryptedData = AES.decryptData(session.getSessionPassword(), new String(pRequest));
				SessionLogoutAttempt attempt = null;

				attempt = new SessionLogoutAttempt(new String(decryptedData));
				runAttempt(attempt);

			} else {
				mLog.warn("Session with ID " + pSessionID + " already expired or was logged out.");
			}
		} catch (AESEncryptException e) {
			mLog.error("Decryption problem.", e);
			throw new BasinException(TSSLoginErrorEnumerationType.FAILED_TO_DECRYPT.toString());
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * Changes the password of a logged-in user. The steps run in this order: the configuration
	 * gate, decryption with the session password, and parsing of TSSPasswordManage. Next, the
	 * session is confirmed to belong to the requested loginID and the old password is verified
	 * through checkCredentials. Finally, the new password is saved and the caches are updated from
	 * the attempt's result.
	 */
	@WebMethod
	public void SecurePasswordChange(String pSessionID, String pRequest) throws BasinException {
		try {

			// When client password management is disabled in system configuration,
			// ExpectedBasinException is thrown before the request is even decrypted.
			if (!isClientPasswordManagementEnabled()) {
				throw new ExpectedBasinException(TSSPasswordErrorTypeEnumerationType.CLIENT_PASSWORD_MANAGEMENT_DISABLED.toString());
			}

			mLog.info("SecurePasswordChange has been invoked. Will attempt to change password.");

			SessionCache sessionCache = CacheUtils.getSessionCache();
			TSSSession session = sessionCache.getSessionBySessionId(pSessionID);
			String decryptedData = AES.decryptData(session.getSessionPassword(), pRequest);
			TSSPasswordManage passwordManage = TSSPasswordManage.unmarshal(new StringReader(decryptedData));
			TSSLogin sessionLogin = CacheUtils.getLoginCache().getLoginBySessionID(pSessionID);
			// The loginID inside the decrypted request must equal the login bound to pSessionID,
			// so a session can only change the password of its own login.
			if (null == sessionLogin || null == sessionLogin.getLoginID() || !sessionLogin.getLoginID().equals(passwordManage.getLoginID())) {
				throw new BasinException("Session not associated with this loginID");
			}
			// The login is fetched by the loginID from the request. The username and old password
			// from the request are then placed on it, so checkCredentials authenticates exactly
			// what the user entered.
			TSSLogin login = CastorUtils.copy(CacheUtils.getLoginCache().getMarshalledItem(passwordManage.getLoginID()));

			if (login != null) {
				login.setUsername(passwordManage.getUsername());
				login.setPassword(passwordManage.getOldpassword());
				login.setSessionID(pSessionID);
			}

			if (null == checkCredentials(login)) {
				throw new ExpectedBasinException(TSSPasswordErrorTypeEnumerationType.INVALID_USER_PASSWORD + " for username " + login.getUsername() + ". The old password was incorrect.");
			}

			login.setPassword(passwordManage.getNewpassword());
			
			// the password chosen by the user is no longer temporary.
			login.setPasswordTemporary(false);
			LoginUpdateAttempt attempt = new LoginUpdateAttempt(login);
			runAttempt(attempt);

			// The update attempt's result list goes to the inherited updateCaches, so the changed
			// login is reflected in the caches.
			List result = attempt.getResult();

			updateCaches(result);

			mLog.info("Successfully changed password.");

		} catch (MarshalException e) {
			mLog.error("Decryption problem.", e);
			throw new BasinException(TSSLoginErrorEnumerationType.FAILED_TO_DECRYPT.toString());
		} catch (ValidationException e) {
			mLog.error("Decryption problem.", e);
			throw new BasinException(TSSLoginErrorEnumerationType.FAILED_TO_DECRYPT.toString());
		} catch (AESEncryptException e) {
			mLog.error("Decryption problem.", e);
			throw new BasinException(TSSLoginErrorEnumerationType.FAILED_TO_DECRYPT.toString());
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * Resets a forgotten password by emailing a newly generated temporary password to the login's
	 * secure email address, then returns that address. The request arrives unencrypted because the
	 * user has no session. The checks run in order: non-null request, configuration gate, known
	 * username, secure email present, rate limit. Only after all of them pass are the login
	 * updated and the email sent.
	 */
	@WebMethod
	public String SecurePasswordReset(String pRequest) throws BasinException {
		if (null == pRequest) {
			throw new BasinException("pRequest was null");
		}
		try {

			if (!isClientPasswordManagementEnabled()) {
				throw new ExpectedBasinException(TSSPasswordErrorTypeEnumerationType.CLIENT_PASSWORD_MANAGEMENT_DISABLED.toString());
			}

			mLog.info("Secure Password Reset has been invoked. Will attempt to reset password.");
			TSSPasswordEmail passwordEmail = new TSSPasswordEmail();
			TSSPasswordManage passwordManage = TSSPasswordManage.unmarshal(new StringReader(pRequest));

			// look up the login because we need the loginID to
			// pull the secure email address.
			TSSLogin login = CacheUtils.getLoginCache().getLoginByUsername(passwordManage.getUsername());

			if (null == login) {
				throw new BasinException(TSSPasswordErrorTypeEnumerationType.USERNAME_NOT_FOUND + ":  " + passwordManage.getUsername());
			}

			// The entity is read by loginID only to put the full name on the email. A missing
			// entity leaves the name unset.
			TSSEntity entity = CacheUtils.getEntityCache().getMarshalledItem(login.getLoginID());

			// retrieve secure email address of password reset requestor.
			LoginSecureEmailAttempt emailAddressAttempt = new LoginSecureEmailAttempt(login);
			runAttempt(emailAddressAttempt);
			String emailAddress = emailAddressAttempt.getSecureEmailAddress();
			Date emailCreation = emailAddressAttempt.getPasswordCreate();

			// if email address was not found, do not change password and throw
			// error.
			if (null == emailAddress || emailAddress.trim().length() == 0) {
				throw new BasinException(TSSPasswordErrorTypeEnumerationType.NO_SECURE_EMAIL_ADDRESS + ": No secure email address to mail password.");
			}

			// must have password been created more than a certain number of
			// seconds ago in order to perform password reset.
			long difference = 7200000;
			if (null != emailCreation) {
				difference = System.currentTimeMillis() - emailCreation.getTime();
			}

			// if more than 3600000 milliseconds has passed since the password
			// was changed, allow password reset.
			if (difference < ONE_HOUR_IN_MILLIS && login.getPasswordTemporary()) {
				mLog.warn("RESET password request made for temporary password that was changed recently. Refusing to change password. User: " + login.getUsername());
				throw new BasinException(TSSPasswordErrorTypeEnumerationType.TEMP_PASSWORD_ALREADY_CHANGED + " : Passwords may only be reset once per hour.");
			}

			// now we are certain everything has passed...construct notification
			// object and set up login object for update
			passwordEmail.setTo(emailAddress);
			passwordEmail.setSubject("Tamale Password Reset");
			passwordEmail.setPassword(TemporaryPasswordGenerator.generatePassword());
			if (null != entity) {
				passwordEmail.setFullUserName(entity.getName());
			}

			// The login is updated before the notification attempt runs. If the update throws, no
			// email is sent; if only the notification throws, the stored password has already
			// changed.
			login.setPassword(passwordEmail.getPassword());
			// The new password is flagged temporary, so SecureUnTrustedLogin rejects it. Once it
			// is older than an hour, isPasswordTemporaryAndExpired also blocks SecureTrustedLogin.
			login.setPasswordTemporary(true);

			runAttempt(new LoginUpdateAttempt(login));

			// finally...everything is updated properly. Send notification to
			// user.
			runAttempt(new NotificationPasswordEmailAttempt(passwordEmail));

			mLog.info("Password has been reset successfully.");

			return emailAddress;
		} catch (BasinException e) {
			mLog.warn(e.getMessage());
			throw e;
		} catch (Exception e) {
			handleException(e);
			return "";
		}
	}

	/**
	 * This is the unencrypted logout: the request XML goes straight to SessionLogoutAttempt, and
	 * the attempt's result string is returned.
	 */
	@WebMethod
	public String SessionLogout(String pRequest) throws BasinException {
		return runAttempt(new SessionLogoutAttempt(pRequest)).getResult();
	}

	/**
	 * Marshals the login to XML and reuses SessionLogout. Failures go to handleException with the
	 * extra true argument.
	 */
	public void SessionLogoutElement(TSSLogin pLogin) throws BasinException {
		try {
			StringWriter writer = new StringWriter();
			pLogin.marshal(writer);
			SessionLogout(writer.toString());
		} catch (Exception e) {
			handleException(e, true);
		}
	}

	/**
	 * The bounce flag is set only while BounceSessionAttempt runs. The finally block clears it
	 * even if the attempt throws, so the caller's TSSLogin is never left flagged.
	 */
	public void bounce(TSSLogin pLogin) throws BasinException {

		pLogin.setBounce(true);

		try {
			runAttempt(new BounceSessionAttempt(pLogin));
		} finally {
			pLogin.setBounce(false);
		}
	}

	/**
	 * Returns true only when the login cache holds an item for the ID. A cache failure goes to
	 * handleException, and anything that throws is swallowed, so the method falls through to false
	 * instead of propagating.
	 */
	public boolean verifyLoginID(String pID) {
		try {
			return (CacheUtils.getLoginCache().getMarshalledItem(pID) != null);
		} catch (BasinException e) {
			try {
				handleException(e);
			} catch (Exception ex) {
				;
			}
		}
		return false;
	}

	/**
	 * The string-in, string-out login. Because it is synchronized, calls on the same bean instance
	 * run one at a time.
	 */
	@WebMethod()
	public synchronized String Login(String pRequest) throws BasinException {
		return runAttempt(new LoginAttempt(pRequest)).getResult();
	}

	/**
	 * An object variant that is excluded from the web service. It marshals the request, runs
	 * LoginAttempt with the given SessionType, and parses the result. A null result string yields
	 * null; exceptions go to handleException, and null is returned if that does not throw.
	 */
	@WebMethod(exclude = true)
	public synchronized TSSLogin Login(TSSLogin pRequest, SessionType pType) throws BasinException {
		TSSLogin result = null;
		try {
			StringWriter writer = new StringWriter();
			pRequest.marshal(writer);

			LoginAttempt attempt = new LoginAttempt(writer.toString(), pType);
			runAttempt(attempt);
			String string = attempt.getResult();
			if (string != null) {
				TSSLogin returnedLogin = TSSLogin.unmarshal(new StringReader(string));
				result = returnedLogin;
			}
		} catch (Exception e) {
			handleException(e);
		}
		return result;
	}

	/**
	 * Throws unless three conditions hold, checked in this order. First, the login ID exists in
	 * the login cache. Second, the session ID maps to a cached login whose session has not
	 * expired. Third, that login's ID equals pLoginID. A passing session check also renews the
	 * session through checkSession.
	 */
	public synchronized void checkLoginAndSessionID(String pLoginID, String pSessionID) throws BasinException {
		// first check if login id is valid
		if (!verifyLoginID(pLoginID)) {
			throw new BasinException("LoginID is invalid");
		}
		// then check if session id is valid and has not expired
		TSSLogin tssLogin = CacheUtils.getLoginCache().getLoginBySessionID(pSessionID);
		if (null == tssLogin) {
			throw new BasinException("sessionid is invalid or expired.");
		}
		// checkSession reads the session ID from the login, so the ID is set from the parameter
		// before the call.
		tssLogin.setSessionID(pSessionID);
		if (!checkSession(tssLogin)) {
			throw new BasinException("sessionid is invalid or expired.");
		}
		// make sure that the loginID and the sessionID are for the same
		// login
		if (!tssLogin.getLoginID().equals(pLoginID)) {
			throw new BasinException("Session not associated with this loginID");
		}
	}

	/**
	 * Runs the administrator login attempt with SessionType.Admin and returns its result directly
	 * as a TSSLogin.
	 */
	public synchronized TSSLogin AdministratorLogin(TSSLogin pRequest) throws BasinException {

		return runAttempt(new AdministratorLoginAttempt(pRequest, SessionType.Admin)).getResult();

	}

	/**
	 * Authenticates the username and password, then fetches an encrypted certificate keyed by the
	 * username and the MD5 hash of the password. An unknown username or failed authentication
	 * throws inside the try and goes to handleException; if that returns, the result stays an
	 * empty string.
	 */
	@WebMethod
	public String getEncryptedLoginCertificate(String username, String pPassword) throws BasinException {
		String result = "";

		try {
			TSSLogin login = CacheUtils.getLoginCache().getLoginByUsername(username);
			if (null == login) {
				throw new BasinException("Username not found!");
			}

			// make a clone login for authenticating pupose.
			TSSLogin cloneLogin = TSSLogin.unmarshal(new StringReader(LoginXMLEncoder.getInstance().elementToString(login)));

			cloneLogin.setPassword(pPassword);
			cloneLogin.setSessionID(null);

			if (null == checkCredentials(cloneLogin)) {
				throw new BasinException("Authentication failed!");
			}

			EncryptedLoginCertificateGetAttempt attempt = new EncryptedLoginCertificateGetAttempt(username, TamaleLoginModule.generateMD5Hash(pPassword));
			runAttempt(attempt);
			result = attempt.getResult();

		} catch (Exception e) {

			handleException(e);
		}

		return result;
	}

	/**
	 * Runs AuthenticateAttempt on the request XML and returns its result string. Calls on one
	 * instance are serialized by synchronized.
	 */
	@WebMethod
	public synchronized String Authenticate(String pRequest) throws BasinException {
		return runAttempt(new AuthenticateAttempt(pRequest)).getResult();
	}

	/**
	 * Converts the login to XML with LoginXMLEncoder, goes through the string Login, and parses
	 * the reply. Any failure goes to handleException with true, and null is returned if that does
	 * not throw.
	 */
	public synchronized TSSLogin LoginElement(TSSLogin pRequest) throws BasinException {
		TSSLogin rLogin = null;
		try {
			String marshalledLogin = LoginXMLEncoder.getInstance().elementToString(pRequest);
			String result = Login(marshalledLogin);
			rLogin = TSSLogin.unmarshal(new StringReader(result));
		} catch (Exception e) {
			handleException(e, true);
		}
		return rLogin;
	}

	/**
	 * Runs in its own REQUIRED transaction. It reads the contact for the loginID from the database
	 * view and builds an update ContactListCacheCommand carrying the matching entity. It then
	 * records contact last-operation data and sends the command to the cache. A login without an
	 * ID does nothing.
	 */
	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public void updateContactAfterLoginChange(TSSLogin pLogin) throws BasinException {
		if (pLogin.getLoginID() != null) {
			try {
				IDBCrud<TSSContact> iCrud = DBViewFactory.generate(TSSContact.class);
				TSSContact contact = iCrud.read(pLogin.getLoginID());
				TSSEntity entity = CacheUtils.getEntityCache().getMarshalledItem(pLogin.getLoginID());
				ContactListCacheCommand comm = new ContactListCacheCommand(contact);
				comm.setIsUpdate();
				TSObject.addToList(comm.marshall(), entity);

				comm.setLastOpData(new LastOperationData(LastOperationDataTypeType.CONTACT, contact.getContactID()));
				comm.sendCommandToCache();
			} catch (Exception e) {
				handleException(e);
			}
		}
	}

	/**
	 * A null login counts as a valid session. Otherwise the session is valid when the session
	 * cache reports it as not expired. Only a valid session is renewed through
	 * LoginSessionService.updateSession.
	 */
	@Override
	public boolean checkSession(TSSLogin pLogin) throws BasinException {
		if (null == pLogin) {
			return true;
		}
		SessionCache sessionCache = CacheUtils.getSessionCache();
		boolean result = !sessionCache.hasSessionExpired(pLogin.getSessionID());
		if (result) {
			LoginSessionService.getInstance().updateSession(pLogin.getSessionID());
		}
		return result;
	}

	/**
	 * Authenticates by marshalling the login and running AuthenticateAttempt, and returns the
	 * parsed reply on success. It returns null for a null input, for a null attempt result, or
	 * when the attempt throws ExpectedBasinException, which is logged only at debug. Other
	 * exceptions go to handleException with true.
	 */
	public TSSLogin checkCredentials(TSSLogin pLogin) throws BasinException {
		TSSLogin log = null;
		if (pLogin == null) {
			return null;
		}
		try {
			StringWriter writer = new StringWriter();
			pLogin.marshal(writer);
			String result = runAttempt(new AuthenticateAttempt(writer.toString())).getResult();
			return result == null ? null : TSSLogin.unmarshal(new StringReader(result));
		} catch (ExpectedBasinException ebe) {
			mLog.debug(ebe.getMessage());
		} catch (Exception e) {
			handleException(e, true);
		}
		return log;
	}

	/**
	 * On success this returns the caller's own login object, not the authenticated reply. Success
	 * requires that authentication passes and that the authenticated loginID holds the admin
	 * credential; otherwise it returns null.
	 */
	public TSSLogin checkAdminCredentials(TSSLogin pLogin) throws BasinException {
		TSSLogin goodLogin = checkCredentials(pLogin);
		if (goodLogin != null) {
			if (loginHasAdminCredential(goodLogin.getLoginID())) {
				return pLogin;
			}
		}
		return null;
	}

	/**
	 * The credential is looked up by its external ID outside the try, so a cache BasinException
	 * propagates to the caller. A missing credential returns false without calling
	 * CredentialListSession. Failures inside that call go to handleException and also yield false.
	 */
	private boolean hasCredential(String loginID, String credID) throws BasinException {
		TSSCredential cred = CacheUtils.getCredentialCache().getCredentialByExternalID(credID);
		try {
			return cred != null && EjbUtil.getInstance(CredentialListSession.class).loginHasCredential(cred, loginID);
		} catch (Exception e) {
			handleException(e, true);
			return false;
		}
	}

	/**
	 * Each of the four wrappers below checks one fixed credential external ID. SUPPORTS means the
	 * check joins the caller's transaction when there is one.
	 */
	@TransactionAttribute(TransactionAttributeType.SUPPORTS)
	public boolean loginHasAdminCredential(String pLoginID) throws BasinException {
		return hasCredential(pLoginID, "TamaleAdmin");
	}

	@TransactionAttribute(TransactionAttributeType.SUPPORTS)
	public boolean loginHasPythonEditorCredential(String pLoginID) throws BasinException {
		return hasCredential(pLoginID, "TamalePythonEditor");
	}

	@TransactionAttribute(TransactionAttributeType.SUPPORTS)
	public boolean loginHasPortfolioViewerCredential(String pLoginID) throws BasinException {
		return hasCredential(pLoginID, "TamalePortfolioViewer");
	}

	@TransactionAttribute(TransactionAttributeType.SUPPORTS)
	public boolean loginHasComplianceCredential(String pLoginID) throws BasinException {
		return hasCredential(pLoginID, "TamaleCompliance");
	}

	/**
	 * The login cache is keyed by the ID given here. findByEntityID uses the same lookup, so
	 * contact and entity IDs serve as the same key.
	 */
	public TSSLogin findByContactID(String pContactID) throws BasinException {
		return CacheUtils.getLoginCache().getMarshalledItem(pContactID);
	}

	public TSSLogin findByUsername(String pUsername) throws BasinException {
		return CacheUtils.getLoginCache().getLoginByUsername(pUsername);
	}

	/**
	 * Never returns null: it returns the cached login if found, and otherwise a new TSSLogin
	 * carrying only the ID.
	 */
	public TSSLogin findByEntityID(String pEntityID) throws BasinException {
		TSSLogin cachedLogin = findByContactID(pEntityID);

		// not cached: fall back to a login carrying only the ID
		if (cachedLogin == null) {
			cachedLogin = new TSSLogin();
			cachedLogin.setLoginID(pEntityID);
		}

		return cachedLogin;
	}

	/**
	 * Reuses updateTWebMobileIdentifiers with null GUID and device ID and with local password
	 * saving set to false.
	 */
	public void clearTWebMobileIdentifiers(TSSLogin pLogin) throws BasinException {
		updateTWebMobileIdentifiers(pLogin, null, null, false);
	}

	/**
	 * Always throws, so no invitation email is sent.
	 */
	public void sendTwmlInvitationEmail(String emailAddress) throws BasinException {

		throw new BasinException("TWML Intivation email service disabled.");
	}

	/**
	 * Returns true only when both arguments are non-null, the stored GUID is non-null, and the
	 * trimmed values are equal. For example, a stored " abc " matches a supplied "abc". Attempt
	 * failures go to handleException and give false.
	 */
	public boolean checkTWebMobileGUIDEqual(TSSLogin pLogin, String pGUID) throws BasinException {

		if (null != pLogin && null != pGUID) {
			try {
				LoginTWebMobileAttempt attempt = new LoginTWebMobileAttempt(pLogin);
				runAttempt(attempt);
				return (null != attempt.getGUID() && pGUID.trim().equals(attempt.getGUID().trim()));
			} catch (Exception e) {
				handleException(e);
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Returns the attempt itself so the caller can read several fields from one lookup. A null
	 * login returns null without running an attempt.
	 */
	public com.pelvatra.basin.contact.login.attempt.LoginTWebMobileAttempt executeTWebMobileAttempt(TSSLogin pLogin) throws BasinException {
		if (null == pLogin) {
			return null;
		}
		LoginTWebMobileAttempt attempt = null;
		try {
			attempt = new LoginTWebMobileAttempt(pLogin);
			runAttempt(attempt);
		} catch (Exception e) {
			handleException(e);
		}

		return attempt;
	}

	/**
	 * Unlike the GUID check, a stored device ID of null counts as a match, so any device passes
	 * until one is recorded. Null arguments still give false.
	 */
	public boolean checkTWebMobileDeviceIDEqual(TSSLogin pLogin, String pDeviceID) throws BasinException {
		if (null != pLogin && null != pDeviceID) {
			try {
				LoginTWebMobileAttempt attempt = new LoginTWebMobileAttempt(pLogin);
				runAttempt(attempt);
				return (null == attempt.getDeviceID() || pDeviceID.trim().equals(attempt.getDeviceID().trim()));
			} catch (Exception e) {
				handleException(e);
				return false;
			}
		} else {
			return false;
		}

	}

	/**
	 * All identifiers are written by one LoginUpdateTMobileAttempt. Failures go to
	 * handleException, and nothing is returned.
	 */
	public void updateTWebMobileIdentifiers(TSSLogin pLogin, String pGUID, String pDeviceID, Boolean pSavePasswordLocally) throws BasinException {
		try {
			runAttempt(new LoginUpdateTMobileAttempt(pLogin, pGUID, pDeviceID, pSavePasswordLocally));
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * Extracts the logins from a cache command. Returns null when the command or its login list is
	 * absent.
	 */
	protected List getItems(TSSCacheCommand command) {
		if (command != null && command.getTSSLoginList() != null) {
			return command.getTSSLoginList().getTSSLoginAsReference();
		}
		return null;
	}

	protected String getTypeName() {
		return TYPE_NAME;
	}

	/**
	 * The request is ignored; the whole login set is reloaded through LoginRefreshAttempt.
	 */
	@WebMethod(exclude = true)
	public CacheCommand refresh(TSSCacheCommand pRequest) throws Exception {
		return refreshCommandInternal();
	}

	public CacheCommand refreshCommandInternal() throws Exception {
		LoginRefreshAttempt attempt = new LoginRefreshAttempt();
		runAttempt(attempt);

		return attempt.getResult();
	}

	/**
	 * Runs one LoginCreateAttempt per login, in list order, and concatenates each attempt's result
	 * list. An exception stops the loop, and creates already run are not undone here.
	 */
	@WebMethod(exclude = true)
	public List create(TSSCacheCommand pRequest) throws Exception {

		TSSLogin curLogin = null;
		List rArrayList = new LinkedList();

		for (int i = 0; i < pRequest.getTSSLoginList().getTSSLoginCount(); i++) {
			curLogin = pRequest.getTSSLoginList().getTSSLogin(i);
			LoginCreateAttempt attempt = new LoginCreateAttempt(curLogin);
			runAttempt(attempt);
			rArrayList.addAll(attempt.getResult());
		}
		return rArrayList;
	}

	/**
	 * Mirrors create with LoginUpdateAttempt, applied to each login in order, with results
	 * concatenated.
	 */
	@WebMethod(exclude = true)
	public List update(TSSCacheCommand pRequest) throws Exception {

		TSSLogin curLogin = null;
		List rArrayList = new LinkedList();

		for (int i = 0; i < pRequest.getTSSLoginList().getTSSLoginCount(); i++) {
			curLogin = pRequest.getTSSLoginList().getTSSLogin(i);
			LoginUpdateAttempt attempt = new LoginUpdateAttempt(curLogin);
			runAttempt(attempt);
			rArrayList.addAll(attempt.getResult());
		}
		return rArrayList;
	}

	/**
	 * Mirrors create with LoginDeleteAttempt, collecting each attempt's result list into one list.
	 */
	@WebMethod(exclude = true)
	public List delete(TSSCacheCommand pRequest) throws Exception {
		TSSLogin curLogin = null;
		List deletes = new LinkedList();
		for (int i = 0; i < pRequest.getTSSLoginList().getTSSLoginCount(); i++) {
			curLogin = pRequest.getTSSLoginList().getTSSLogin(i);
			LoginDeleteAttempt attempt = new LoginDeleteAttempt(curLogin);
			runAttempt(attempt);
			deletes.addAll(attempt.getResult());
		}
		return deletes;
	}

	/**
	 * Tries the logins in order and returns the first non-null LoginCacheCommand, without
	 * searching the rest. Returns null when the list is empty or nothing is found.
	 */
	@WebMethod(exclude = true)
	public CacheCommand find(TSSCacheCommand request) throws Exception {
		TSSLogin curLogin = null;

		for (int i = 0; i < request.getTSSLoginList().getTSSLoginCount(); i++) {
			curLogin = request.getTSSLoginList().getTSSLogin(i);
			LoginFindAttempt attempt = new LoginFindAttempt(curLogin);
			runAttempt(attempt);
			LoginCacheCommand comm = attempt.getResult();
			if (comm != null) {
				return comm;
			}
		}

		return null;
	}

	/**
	 * Resets the login cache by closing it and calling getLoginCache straight after, within the
	 * same call.
	 */
	protected void internalResetCache() throws Exception {
		CacheUtils.closeLoginCache();
		CacheUtils.getLoginCache();
	}

	/**
	 * Returns true when the login has a temporary password that was created
	 * more than an hour ago, so the login should be refused.
	 */
	protected boolean isPasswordTemporaryAndExpired(TSSLogin pLogin) throws Exception {

		// if login is null, let it pass.
		if (null == pLogin) {
			return false;
		}

		// if this password is not flagged as a temporary password, then let it pass through.
		if (!pLogin.getPasswordTemporary()) {
			return false;
		}

		// The temporary password's creation time comes from the same secure-email attempt that
		// SecurePasswordReset uses.
		LoginSecureEmailAttempt emailAddressAttempt = new LoginSecureEmailAttempt(pLogin);
		runAttempt(emailAddressAttempt);
		Date emailCreation = emailAddressAttempt.getPasswordCreate();

		// Worked cases: with no recorded creation date, 7200000 > 3600000, so the password counts
		// as expired. Creation 30 minutes ago gives 1800000, which is not expired. Exactly one
		// hour is not expired because the test is a strict greater-than.
		long difference = 7200000;
		if (null != emailCreation) {
			difference = System.currentTimeMillis() - emailCreation.getTime();
		}
		return (difference > ONE_HOUR_IN_MILLIS);
	}

	/**
	 * Returns null without running the attempt when the login or its loginID is null.
	 */
	public String getSecureEmailAddress(TSSLogin pLogin) throws Exception {
		if (null == pLogin) {
			return null;
		}

		if (null == pLogin.getLoginID()) {
			return null;
		}

		LoginSecureEmailAttempt emailAddressAttempt = new LoginSecureEmailAttempt(pLogin);
		runAttempt(emailAddressAttempt);
		return emailAddressAttempt.getSecureEmailAddress();
	}
	
	/**
	 * A null login does nothing. Otherwise the new address is passed to the update attempt
	 * unchanged, including null or blank values.
	 */
	public void updateSecureEmailAddress(TSSLogin pLogin, String pNewSecureEmailAddress) throws Exception {
		if (null == pLogin) {
			return;
		}
		LoginUpdateSecureEmailAttempt emailAddressAttempt = new LoginUpdateSecureEmailAttempt(pLogin, pNewSecureEmailAddress);
		runAttempt(emailAddressAttempt);
	}
	

	/**
	 * Reads the client password management flag from system configuration through
	 * ConfigListSession. SecurePasswordChange and SecurePasswordReset use it as their gate.
	 */
	private boolean isClientPasswordManagementEnabled() throws Exception {

		ConfigListSession configListSession = EjbUtil.getInstance(ConfigListSession.class);
		return configListSession.getSystemConfigElement().getTSSClientConfig().getClientPasswordManagement();
	}

	/**
	 * One threshold serves two rules: temporary-password expiry at login and the rate limit in
	 * SecurePasswordReset.
	 */
	public static final long ONE_HOUR_IN_MILLIS = 3600000;
	public static final String USERNAME_PROP = "Username";
	/**
	 * Returned by getTypeName as this manager's type name.
	 */
	public static final String TYPE_NAME = "TSSLogin";

	/**
	 * Marks the cache commands produced by this manager as targeting logins.
	 */
	@Override
	protected TSSCacheCommandChangeTargetType getChangeTarget() {
		return TSSCacheCommandChangeTargetType.LOGIN;
	}
}
