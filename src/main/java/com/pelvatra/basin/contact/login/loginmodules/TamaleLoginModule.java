package com.pelvatra.basin.contact.login.loginmodules;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCredential;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.types.TSSLoginErrorEnumerationType;
import com.pelvatra.util.HexByteConverter;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import org.apache.log4j.Logger;

/**
 * Login module that checks a username and password against the login cache.
 */
public class TamaleLoginModule implements LoginModule {

	private static Logger mLog = Logger.getLogger( TamaleLoginModule.class );
	
	// initial state
	private Subject mSubject;
	private CallbackHandler mCallbackHandler;
	Map mOptions;
	
	// the authenticated user
	private Principal mUser = null;
	
	// the authentication status
	private boolean mVerification = false;
	
	// the principals added to the subject by commit
	private Principal mCommittedUser = null;
	private Roles mCommittedRoles = null;
	
	public TamaleLoginModule() {
		mLog.debug("Creating module");
	}
	
	/**
	 * Initialize this Login Module
	 * 
	 * @param pSubject the Subject to be authenticated.
	 * @param pCallBackHandler a CallbackHandler for communicating
	 * with the end user (prompting for user names and passwords, for example).
	 * @param pSharedState state shared with other configured Login Modules.
	 * @param  pOptions options specified in the login Configuration for this LoginModule.
	 * 
	 */
	public void initialize(
			Subject pSubject, CallbackHandler pCallBackHandler, Map pSharedState, Map pOptions) {

		mLog.debug("TamaleLoginModule initialize() invoked.");

		// save the initial state
		mOptions 		  = pOptions;
		mSubject		  = pSubject;
		mCallbackHandler  = pCallBackHandler;
		

		
		mLog.debug("TamaleLoginModule has been initialized.");
	}
	
	
	protected void clear() {
		mUser = null;
		mVerification = false;
	}
	
	
	/**
	 * Login method is where the authentication steps take place.
	 * checks the user and password and expects them to not be null
	 * 
	 * the LoginException should be thrown for the following reasons: 
     * The TamaleLoginModule is not initialized.
     * Unable to obtain authentication data required for the authentication. 
     * Authentication data is either improperly specified or the authentication failed.
	 */
	public boolean login() throws LoginException {

		mLog.debug("TamaleLoginModule login() invoked.");
		
		// Get the username and password so we can see if they exist.
		// In this case, we are allowed two callback forms so we get an array
		Callback[] calls = new Callback[2];
		// place results in the callback
		calls[0] = new NameCallback("name");
		calls[1] = new PasswordCallback("Password", false);
		mLog.debug("calls[0]: " + calls[0]);
		mLog.debug("calls[1]: " + calls[1]);
		mLog.debug("mCallbackHandler: " + mCallbackHandler);

		if (mCallbackHandler == null) {
			throw new LoginException("callback is null");
		}
		
		try {
			mCallbackHandler.handle(calls);
		} catch(IOException e) {
			mLog.debug("IOException with callback handler", e);
			throw new LoginException(e.toString());
		} catch( UnsupportedCallbackException e ) {
			mLog.debug("UnsupportedCallbackException", e);
			throw new LoginException(e.toString() +
				": callbackHandler does not support name or password callback");
		}
		
		// cast the callbacks to the actuals:
		String name = ((NameCallback)calls[0]).getName();
		mLog.debug("name: " + name);
		// make sure the name is not null
		if (name == null) {
			throw new LoginException("name must not be null");
		}
		
		char[] passwordChars = ((PasswordCallback)calls[1]).getPassword();
		// make sure the password is not null
		if (passwordChars == null) {
			throw new LoginException("password must not be null");
		}
		String password = String.valueOf(passwordChars);
		
		try
		{
			// Get the login for the username supplied.
			// It is expected that the LoginCache is already populated.
			TSSLogin cachedLogin = CacheUtils.getLoginCache().getLoginByUsername(name);
			mLog.debug("cachedLogin: " + cachedLogin);
			
			// check to see if it exists:
			if(cachedLogin == null) { 
				mLog.debug("Invalid user name " + name );
				throw new LoginException(TSSLoginErrorEnumerationType.INVALID_LOGIN.toString());
			  } 
				
			
			// See if the hashed password is correct (only the hash is kept)
			
			if (!cachedLogin.getPassword().equals(generateMD5Hash(password))) {
				// it is incorrect
				mLog.debug("Password for " + name + " incorrect.");
				throw new LoginException(TSSLoginErrorEnumerationType.INVALID_LOGIN.toString());
				
			} else {
				mVerification = true;
				mLog.debug("mVerification is true ");
				
				// create the user principal based on the cachedlogin
				mUser = new Principal(cachedLogin);
				mLog.debug("mUser: " + mUser);
			}
			
		} catch( BasinException e ) {
			mLog.debug("Basin Exception received", e);
			throw new LoginException(e.getMessage());
		} catch( NoSuchAlgorithmException e ) {
			mLog.debug("NoSuchAlgorithmException received", e);
			throw new LoginException( e.getMessage() );
		}
		
		return mVerification;
	}
	
	
	public static String generateMD5Hash(String pPassword) throws NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance("MD5");
		byte [] hash = md.digest(pPassword.getBytes());
		String hashStr = HexByteConverter.ByteArrayToHex( hash, "" );
		md.reset();
		return hashStr;
	}
	
	
	/**
	 * Method is called if login succeeded.
	 * 
	 * @return true, if login succeeded.
	 */
	public boolean commit() throws LoginException {

		mLog.debug("TamaleLoginModule commit() invoked.");
		mLog.debug("mVerification: " + mVerification);
		if( !mVerification ) {
			return false;
		}

			// now we associate a user with it if we id'ed a user
			Set ps = mSubject.getPrincipals();
			Roles roles = new Roles();
			ps.add( mUser );
			ps.add( roles );
			
			try {
				// add any roles and/or groups
				Collection<TSSCredential> cs = CacheUtils.getCredentialCache().getCredentialsForLogin(mUser.getID());
				mLog.debug("cs: " + cs);
				for( TSSCredential t : cs  ) {
					mLog.debug("Got credential: " + t.getCredentialName() );
					Principal p = new Principal( t );
					mLog.debug("Got principal: " + p.getName() );
					roles.addMember(p);
				}
			} catch( BasinException be) {
				mLog.error("Failed to get user roles: ", be );
			}
			
			// remember what was added so that abort or logout can remove it
			mCommittedUser = mUser;
			mCommittedRoles = roles;
			
			// now we clear the state as we believe everything was ok
			clear();
			
			return true;
	}
	
	/**
	 * If the overall login failed, the abort method gets called.
	 */
	public boolean abort() throws LoginException {
		
		mLog.debug("TamaleLoginModule abort() invoked.");
		mLog.debug("mVerification: " + mVerification);
		
	  // determine if previous login failed or succeeded
	  boolean shouldLogout = mVerification || mCommittedUser != null;
	 
      clear();
      
      // if we should logout, do so
      if(shouldLogout) {
     	 logout();
      }

      return true;
   }
	
	/**
	 * Logout method is called to logout this user.
	 * 
	 * @return true, unless logging out fails.
	 */
	public boolean logout() throws LoginException {

		mLog.debug("TamaleLoginModule logout() invoked.");
		
		try {
			
			mLog.debug("mVerification: " + mVerification);
			// remove the principals this module added to the subject
			if (mCommittedUser != null) {
				mSubject.getPrincipals().remove(mCommittedUser);
			}
			if (mCommittedRoles != null) {
				mSubject.getPrincipals().remove(mCommittedRoles);
			}
			mCommittedUser = null;
			mCommittedRoles = null;
			
			// finally we clear the state
			clear();
	
			return true;
		} catch(Exception e) {
			mLog.error("Error logging out", e);
			throw new LoginException(e.toString());
		}
	}
	
	static class Principal implements java.security.Principal {
		
		private String name;		// we hold two member values, a 
									// username, and a login guid
		private String guid;
		
		public String getName() { return name; }
		public String getID() { return guid; }
		public int hashCode() { return guid.hashCode(); }  
		public String toString() { return guid + ":" + name; }
		
		public boolean equals( Object obj ) { 
			return obj instanceof Principal && guid.equals( ((Principal)obj).getID() );
		}
		
		
		Principal(String name, String guid) {
			this.name = name;
			this.guid = guid;
		}
		
		public Principal( TSSLogin login ) { 
			this( login.getUsername() , login.getLoginID() );
		}
		
		public Principal( TSSCredential cred ) {
			name = cred.getCredentialName().replaceAll("^Tamale( Report)?", "").replaceAll(" Credential$","").replaceAll(" ", "");
			guid = cred.getCredentialID();
		}
	} 
	
	static class Roles extends Principal {
		Set<java.security.Principal> roles = new HashSet<java.security.Principal>();

		public Roles() {
			super("Roles","");
		}
		
		public boolean addMember(java.security.Principal role) {
			return roles.add(role);
		}

		public boolean removeMember(java.security.Principal role) {
			return roles.remove(role);
		}

		public boolean isMember(java.security.Principal role) {
			return roles.contains(role);
		}

		public Enumeration<? extends java.security.Principal> members() {
			return Collections.enumeration(roles);
		}
	}	
}
