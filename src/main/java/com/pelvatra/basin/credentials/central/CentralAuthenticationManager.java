/*
 * Looks up a username and password for one role and builds a Base64 "username:password" header
 * value from them. The constructor does the lookup once, from the two properties files or, failing
 * those, from built-in defaults, so later calls to the getters and getHeader only read the stored
 * values.
 */
package com.pelvatra.basin.credentials.central;

import com.pelvatra.util.Util;

import java.io.File;
import java.util.Hashtable;
import java.util.Properties;

import org.castor.util.Base64Encoder;

public class CentralAuthenticationManager 
{
	public static final String ROLE_DELTA 		= "delta";
	public static final String ROLE_WEBSITES 	= "websites";
	
	private static final String AUTH_FILE = 
			"/home/tsdata/etc/central-auth.properties";
	private static final String AUTH_FILE2 = 
			"/home/tsdata/etc/central-auth-override.properties";

	private String mUsername 	= "";
	private String mPassword 	= "";
	private String mRole;
	/**
	 * Shared by all instances and filled once in the static block, keyed as role plus ".username"
	 * or ".passwd".
	 */
	private static Hashtable<String, String> mDefaults;
	
	static
	{
		mDefaults = new Hashtable<String, String>();
		mDefaults.put(ROLE_WEBSITES + ".username", 	"websites");
		mDefaults.put(ROLE_WEBSITES + ".passwd", 	"WEBSITES_PASSWORD_PLACEHOLDER");
		mDefaults.put(ROLE_DELTA + ".username", 	"delta");
		mDefaults.put(ROLE_DELTA + ".passwd", 		"DELTA_PASSWORD_PLACEHOLDER");
	}
	
	public CentralAuthenticationManager(String pRole) 
	{
		mRole = pRole;
		initialize();
	}

	private void initialize() 
	{
		Properties props = new Properties();
		// The files are read only if at least one exists; otherwise props stays empty and every
		// lookup below falls back to mDefaults.
		if (new File(AUTH_FILE).exists() || new File(AUTH_FILE2).exists())
		{
			props = Util.readProperties(AUTH_FILE, AUTH_FILE2);
		}

		// Keys use the trimmed role, so a role of " delta " looks up "delta.username"; a null role
		// throws NullPointerException here.
		String userKey = mRole.trim() + ".username";
		String userPass = mRole.trim() + ".passwd";
		// A role found neither in the files nor in mDefaults gives null, because the fallback
		// itself is null.
		mUsername = props.getProperty(userKey, mDefaults.get(userKey));
		mPassword = props.getProperty(userPass, mDefaults.get(userPass));

	}

	public String getUsername() {
		return mUsername;
	}

	public String getPassword() {
		return mPassword;
	}

	public String getHeader() 
	{
		// Both parts are trimmed before joining, and getBytes uses the platform default charset.
		String header = mUsername.trim() + ":" + mPassword.trim();
		return new String(Base64Encoder.encode(header.getBytes()));
	}
}
