/*
 * Exercises sign-in, sessions, password self-service, login management and credentials against the
 * running server, acting both as the administrator Cmd.ADMIN and as a contact-with-login that each
 * test creates for itself. createUser makes the contact and its login with password "pw-1" before
 * every test, and removeUser deletes both afterwards, so each test starts from the same fresh
 * user. Tests drive the server through Soap.call, using helpers that build TSSLogin and
 * TSSCacheCommand XML. Secure operations pass payloads encrypted with AES.encryptData, keyed by
 * the session password from a secure sign-in. The password reset path reads the temporary password
 * from the local mailbox that MailIT also uses.
 */
package com.pelvatra.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelvatra.basin.contact.login.loginmodules.TamaleLoginModule;
import com.pelvatra.basin.crypt.AES;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Element;

/**
 * Sign in and out, password self-service and login management through /svc/SessionLogin, and
 * credentials through /svc/CredentialList, as the administrator admin/admin and a user of the
 * test's own (a contact with a login, removed again afterwards).
 */
public class LoginIT
{
	/**
	 * Namespace of TSSLogin elements, used both in the plain sign-in XML and in the prefixed
	 * TSSLoginList of cache commands.
	 */
	static final String SESSION_NS = "http://www.pelvatra.com/schema/session";

	/**
	 * ID shared by the test contact, its entity and its login; set freshly for each test.
	 */
	String mID;
	/**
	 * Username of the test login; manageLogins renames it, and loginXml and login always read the
	 * current value.
	 */
	String mName;
	/**
	 * Set once manageLogins has deleted the login itself, so removeUser skips a second delete of a
	 * login that no longer exists.
	 */
	boolean mLoginDeleted;

	@Before
	public void createUser() throws Exception
	{
		// mName takes the first 8 characters of the ID, so Cmd.id() must yield at least 8
		// characters or substring throws.
		mID = Cmd.id();
		mName = "it-" + mID.substring(0, 8);
		// The contact and its public entity share mID and must exist before the login is created
		// for the same ID.
		Soap.call("ContactList", "create", "<TSSCacheCommand TSSCommand=\"Create\" ChangeTarget=\"Contact\"><login-iD>" + Cmd.ADMIN + "</login-iD>"
				+ "<c:TSSContactList xmlns:c=\"http://www.pelvatra.com/schema/contact\"><c:TSSContact><contact-iD>" + mID + "</contact-iD>"
				+ "<default-type-iD>" + Cmd.OTHER_RELATIONSHIP + "</default-type-iD></c:TSSContact></c:TSSContactList>"
				+ "<e:TSSEntityList xmlns:e=\"http://www.pelvatra.com/schema/entity\"><e:TSSEntity _public=\"true\"><entity-iD>" + mID + "</entity-iD>"
				+ "<name>" + mName + "</name><shortname>" + mName + "</shortname><entity-type-iD>" + Cmd.CONTACT_TYPE + "</entity-type-iD>"
				+ "</e:TSSEntity></e:TSSEntityList></TSSCacheCommand>");
		// The create answer echoes the stored login; first picks its TSSLogin in any namespace.
		final Element myLogin = first(Soap.call("SessionLogin", "create", loginCommand("Create", "LoginID=\"" + mID + "\" Username=\"" + mName + "\" Password=\"pw-1\"")), "TSSLogin");
		// The stored Password attribute is the MD5 hash from TamaleLoginModule, not the plain
		// "pw-1".
		assertEquals(TamaleLoginModule.generateMD5Hash("pw-1"), myLogin.getAttribute("Password"));
		// A new login must receive a LoginSequence greater than 1 rather than a default.
		assertTrue("a sequence number of its own (LoginSequenceSession)", Integer.parseInt(myLogin.getAttribute("LoginSequence")) > 1);
	}

	@After
	public void removeUser() throws Exception
	{
		// The finally block removes the contact even when the login delete throws.
		try
		{
			if (!mLoginDeleted)
				Soap.call("SessionLogin", "delete", loginCommand("Delete", "LoginID=\"" + mID + "\""));
		}
		finally
		{
			Soap.call("ContactList", "delete", "<TSSCacheCommand TSSCommand=\"Delete\" ChangeTarget=\"Contact\"><login-iD>" + Cmd.ADMIN + "</login-iD>"
					+ "<c:TSSContactList xmlns:c=\"http://www.pelvatra.com/schema/contact\"><c:TSSContact><contact-iD>" + mID
					+ "</contact-iD></c:TSSContact></c:TSSContactList></TSSCacheCommand>");
		}
	}

	@Test
	public void signInCheckSessionAndSignOut() throws Exception
	{
		// plain sign-in through JAAS (TamaleAuthentication), session check, sign-out
		final Element myLogin = login("Login", "pw-1");
		assertEquals(mID, myLogin.getAttribute("LoginID"));
		final String mySession = myLogin.getAttribute("SessionID");
		// Returns normally only while the session is live; after SessionLogout the same call must
		// fault (checked further down).
		Soap.call("SessionLogin", "checkLoginAndSessionID", mID, mySession);
		assertEquals(mID, login("Authenticate", "pw-1").getAttribute("LoginID"));
		refused("INVALID_LOGIN", "Login", loginXml(mName, "wrong"));
		refused("INVALID_LOGIN", "Authenticate", loginXml(mName, "wrong"));
		// Plain sign-out needs only the session ID, sent unencrypted.
		Soap.call("SessionLogin", "SessionLogout", "<TSSLogin xmlns=\"" + SESSION_NS + "\" SessionID=\"" + mySession + "\"/>");
		refused("sessionid is invalid or expired", "checkLoginAndSessionID", mID, mySession);

		// secure sign-in: the answer is encrypted with the user's password and carries the session
		// password, which encrypts the secure sign-out
		final Element mySecure = secureLogin("SecureUnTrustedLogin", "pw-1");
		Soap.call("SessionLogin", "checkLoginAndSessionID", mID, mySecure.getAttribute("SessionID"));
		// SecureLogout sends the session ID in clear plus the same TSSLogin encrypted with that
		// session's SessionPassword.
		Soap.call("SessionLogin", "SecureLogout", mySecure.getAttribute("SessionID"), AES.encryptData(mySecure.getAttribute("SessionPassword"),
				"<TSSLogin xmlns=\"" + SESSION_NS + "\" SessionID=\"" + mySecure.getAttribute("SessionID") + "\"/>"));
		refused("sessionid is invalid or expired", "checkLoginAndSessionID", mID, mySecure.getAttribute("SessionID"));
		// A wrong password is refused by SecureTrustedLogin as well, not only by the plain
		// operations.
		refused("INVALID_LOGIN", "SecureTrustedLogin", loginXml(mName, "wrong"));
	}

	@Test
	public void changeAndResetPassword() throws Exception
	{
		// change: old and new password encrypted with the session password
		final Element mySession = secureLogin("SecureTrustedLogin", "pw-1");
		// A wrong old password is refused with INVALID_USER_PASSWORD before the correct change
		// succeeds, so the login still has "pw-1" at that point.
		refused("INVALID_USER_PASSWORD", "SecurePasswordChange", mySession.getAttribute("SessionID"), passwordChange(mySession, "wrong", "pw-2"));
		Soap.call("SessionLogin", "SecurePasswordChange", mySession.getAttribute("SessionID"), passwordChange(mySession, "pw-1", "pw-2"));
		// After the change the old password must fail and the new one must work.
		refused("INVALID_LOGIN", "Login", loginXml(mName, "pw-1"));
		login("Login", "pw-2");

		// the encrypted login certificate: MD5 of the cipher text, then the cipher text, in hex
		final String myCertificate = Soap.call("SessionLogin", "getEncryptedLoginCertificate", mName, "pw-2");
		// The answer is 32 hex characters of the cipher text's MD5 followed by the cipher text
		// itself, so substring(32) keeps only the cipher text; its key is the MD5 hash of "pw-2".
		assertTrue(decryptCertificate(myCertificate.substring(32), TamaleLoginModule.generateMD5Hash("pw-2")).contains("name=\"SqlCEPassword\""));
		// The certificate is only issued for the current password.
		refused("Authentication failed", "getEncryptedLoginCertificate", mName, "pw-1");

		// reset: a temporary password mailed to the secure address, usable once to sign in
		final String myAddress = mName + "@example.com";
		// The reset mail is only sent once the login has a secure address, so this must precede
		// SecurePasswordReset, which returns that address.
		Soap.invoke("SessionLogin", "updateSecureEmailAddress", "<arg0><loginID>" + mID + "</loginID></arg0><arg1>" + myAddress + "</arg1>");
		assertEquals(myAddress, Soap.call("SessionLogin", "SecurePasswordReset", "<TSSPasswordManage><username>" + mName + "</username></TSSPasswordManage>"));
		final String myTemporary = mailedPassword(myAddress);
		// The temporary password is refused by SecureUnTrustedLogin yet accepted by plain Login;
		// once it has been used, a second reset is refused.
		refused("TEMPORARY_PASSWORD_DETECTED", "SecureUnTrustedLogin", loginXml(mName, myTemporary));
		login("Login", myTemporary);
		refused("TEMP_PASSWORD_ALREADY_CHANGED", "SecurePasswordReset", "<TSSPasswordManage><username>" + mName + "</username></TSSPasswordManage>");
	}

	@Test
	public void manageLogins() throws Exception
	{
		// find returns the login with its current LoginSequence, which the update below must send
		// back.
		final Element myFound = first(Soap.call("SessionLogin", "find", loginCommand("Find", "LoginID=\"" + mID + "\"")), "TSSLogin");
		assertEquals(mName, myFound.getAttribute("Username"));
		// The update renames the login by appending "x" and sets "pw-3"; mName follows on the next
		// line so later helpers sign in under the new name.
		Soap.call("SessionLogin", "update", loginCommand("Update", "LoginID=\"" + mID + "\" Username=\"" + mName + "x\" Password=\"pw-3\" LoginSequence=\""
				+ myFound.getAttribute("LoginSequence") + "\""));
		mName = mName + "x";
		login("Login", "pw-3");
		// refreshCommand lists the logins, and the renamed one must appear among them.
		assertTrue(Soap.call("SessionLogin", "refreshCommand").contains("Username=\"" + mName + "\""));
		Soap.call("SessionLogin", "delete", loginCommand("Delete", "LoginID=\"" + mID + "\""));
		// Set right after the delete succeeds, so removeUser only deletes the contact.
		mLoginDeleted = true;
		refused("does not exist", "Login", loginXml(mName, "pw-3"));
		// After the delete, find yields null rather than an empty list.
		assertEquals(null, Soap.call("SessionLogin", "find", loginCommand("Find", "LoginID=\"" + mID + "\"")));
	}

	@Test
	public void manageCredentials() throws Exception
	{
		// The credential is built with the administrator as actor; the first create attempt uses
		// the test login mID, which must fault.
		final String myCredential = Cmd.id();
		final String myCreate = credentialCommand("Create", Cmd.ADMIN, "<credential-iD>" + myCredential + "</credential-iD><external-identifier>" + mName
				+ "</external-identifier><credential-name>" + mName + "</credential-name><credential-provider>IT</credential-provider>");
		// only a holder of ALLOW_CHANGE_PERMISSION may change credentials
		try
		{
			Soap.call("CredentialList", "create", credentialCommand("Create", mID, "<credential-iD>" + myCredential + "</credential-iD>"));
			fail("a login without ALLOW_CHANGE_PERMISSION created a credential");
		}
		catch (final Soap.Fault myE)
		{
		}
		// The finally block deletes this credential whatever fails in between; the last assertion
		// then checks that find no longer returns it.
		Soap.call("CredentialList", "create", myCreate);
		try
		{
			final String myFind = credentialCommand("Find", Cmd.ADMIN, "<external-identifier>" + mName + "</external-identifier>");
			assertTrue(Soap.call("CredentialList", "find", myFind).contains(myCredential));
			Soap.call("CredentialList", "update", credentialCommand("Update", Cmd.ADMIN, "<credential-iD>" + myCredential + "</credential-iD><external-identifier>" + mName
					+ "</external-identifier><credential-name>renamed</credential-name><credential-provider>IT</credential-provider>"));
			assertTrue(Soap.call("CredentialList", "refreshCommand").contains("<credential-name>renamed</credential-name>"));

			// grant a seeded credential to the login, then take it back
			final String myEditor = EntryIT.md5("credential:TamalePythonEditor".getBytes(StandardCharsets.UTF_8)).toLowerCase();
			// Built with an empty TSSCommand so one body serves both the grant and the revoke, by
			// replacing the empty attribute with Create or Delete.
			final String myGrant = credentialCommand("", Cmd.ADMIN, "<credential-iD>" + myEditor + "</credential-iD><login-iD>" + mID + "</login-iD>");
			assertEquals("false", Soap.call("SessionLogin", "loginHasPythonEditorCredential", mID));
			Soap.call("CredentialList", "create", myGrant.replace("TSSCommand=\"\"", "TSSCommand=\"Create\""));
			assertEquals("true", Soap.call("SessionLogin", "loginHasPythonEditorCredential", mID));
			Soap.call("CredentialList", "delete", myGrant.replace("TSSCommand=\"\"", "TSSCommand=\"Delete\""));
			assertEquals("false", Soap.call("SessionLogin", "loginHasPythonEditorCredential", mID));
		}
		finally
		{
			Soap.call("CredentialList", "delete", credentialCommand("Delete", Cmd.ADMIN, "<credential-iD>" + myCredential + "</credential-iD>"));
		}
		assertEquals(null, Soap.call("CredentialList", "find", credentialCommand("Find", Cmd.ADMIN, "<credential-iD>" + myCredential + "</credential-iD>")));
	}

	private String loginXml(final String pName, final String pPassword)
	{
		return "<TSSLogin xmlns=\"" + SESSION_NS + "\" Username=\"" + pName + "\" Password=\"" + pPassword + "\"/>";
	}

	private Element login(final String pOperation, final String pPassword) throws Exception
	{
		// Sends TSSLogin with the current mName and returns the root of the unencrypted answer.
		return Soap.parse(Soap.call("SessionLogin", pOperation, loginXml(mName, pPassword))).getDocumentElement();
	}

	private Element secureLogin(final String pOperation, final String pPassword) throws Exception
	{
		// Secure sign-in answers are encrypted with the plain password; after decrypting, the
		// login ID and a 32-character SessionPassword are asserted.
		final Element myLogin = Soap.parse(AES.decryptData(pPassword, Soap.call("SessionLogin", pOperation, loginXml(mName, pPassword)))).getDocumentElement();
		assertEquals(mID, myLogin.getAttribute("LoginID"));
		assertEquals(32, myLogin.getAttribute("SessionPassword").length());
		return myLogin;
	}

	private String passwordChange(final Element pSession, final String pOld, final String pNew) throws Exception
	{
		// The payload holds both passwords and is encrypted with the session's SessionPassword, so
		// it only works for the session that secureLogin returned.
		return AES.encryptData(pSession.getAttribute("SessionPassword"), "<TSSPasswordManage><login-iD>" + mID + "</login-iD><username>" + mName
				+ "</username><oldpassword>" + pOld + "</oldpassword><newpassword>" + pNew + "</newpassword></TSSPasswordManage>");
	}

	/**
	 * Calls pOperation on SessionLogin and passes only if it raises a Soap.Fault whose message
	 * contains pReason; the full message is the assertion text.
	 */
	private static void refused(final String pReason, final String pOperation, final String... pArgs) throws Exception
	{
		try
		{
			Soap.call("SessionLogin", pOperation, pArgs);
			fail(pOperation + " was not refused");
		}
		catch (final Soap.Fault myE)
		{
			assertTrue(myE.getMessage(), myE.getMessage().contains(pReason));
		}
	}

	private static String loginCommand(final String pCommand, final String pAttributes)
	{
		// Always issued as Cmd.ADMIN; pAttributes is spliced raw into the TSSLogin element.
		return "<TSSCacheCommand TSSCommand=\"" + pCommand + "\" ChangeTarget=\"Login\"><login-iD>" + Cmd.ADMIN + "</login-iD><s:TSSLoginList xmlns:s=\""
				+ SESSION_NS + "\"><s:TSSLogin " + pAttributes + "/></s:TSSLoginList></TSSCacheCommand>";
	}

	private static String credentialCommand(final String pCommand, final String pActor, final String pCredential)
	{
		// pActor is the login the command runs as, which is what lets manageCredentials test
		// permission checks; unlike loginCommand it carries no ChangeTarget.
		return "<TSSCacheCommand TSSCommand=\"" + pCommand + "\"><login-iD>" + pActor + "</login-iD><TSSCredentialList><TSSCredential>"
				+ pCredential + "</TSSCredential></TSSCredentialList></TSSCacheCommand>";
	}

	private static Element first(final String pXml, final String pName) throws Exception
	{
		// Yields null when pXml has no element named pName.
		return (Element) Soap.parse(pXml).getElementsByTagNameNS("*", pName).item(0);
	}

	/** Waits (up to 20 s) for the reset mail to pAddress in the local mailbox; answers its password. */
	private static String mailedPassword(final String pAddress) throws Exception
	{
		// Anchors on the To line for pAddress and lazily takes the first temporary password after
		// it, so mail to other addresses earlier in the mailbox is skipped.
		final Pattern myPattern = Pattern.compile("\nTo: " + Pattern.quote(pAddress) + "\n[\\s\\S]*?Your temporary password is: (\\S+)");
		// 40 tries with 500 ms pauses give about 20 s; the whole mailbox is reread each time.
		for (int i = 0; i < 40; i++)
		{
			final Matcher myMatch = myPattern.matcher(new String(Files.readAllBytes(Paths.get(MailIT.MAILBOX)), StandardCharsets.ISO_8859_1));
			if (myMatch.find())
				return myMatch.group(1);
			Thread.sleep(500);
		}
		throw new AssertionError("no reset mail to " + pAddress + " in " + MailIT.MAILBOX);
	}

	/** The client's side of EncryptedLoginCertificateGetAttempt. */
	private static String decryptCertificate(final String pHex, final String pHashedPassword) throws Exception
	{
		// Two hex digits per byte; for example "0aff" becomes the bytes 0x0a and 0xff.
		final byte[] myCipherText = new byte[pHex.length() / 2];
		for (int i = 0; i < myCipherText.length; i++)
			myCipherText[i] = (byte) Integer.parseInt(pHex.substring(2 * i, 2 * i + 2), 16);
		final Cipher myCipher = Cipher.getInstance("AES/CBC/ISO10126Padding");
		// The key is the ASCII bytes of the hashed password; the IV is the first 16 bytes of that
		// string's MD5 digest, which is exactly 16 bytes long.
		myCipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(pHashedPassword.getBytes(StandardCharsets.US_ASCII), "AES"),
				new IvParameterSpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(pHashedPassword.getBytes(StandardCharsets.US_ASCII)), 16)));
		return new String(myCipher.doFinal(myCipherText), StandardCharsets.UTF_8);
	}
}
