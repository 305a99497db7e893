/*
 * Checks AES.encryptData against a separate JCE decryption, checks that AES.decryptData reverses
 * it, and checks that decryptData refuses unusable input with AESEncryptException.
 */
package com.pelvatra.basin.crypt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.pelvatra.basin.contact.login.loginmodules.TamaleLoginModule;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class AESTest
{
	/** The client decrypts as it does the login certificate: key = the stored password hash, IV = its MD5. */
	@Test
	public void cipherTextFollowsTheLoginCertificateScheme() throws Exception
	{
		final String myHash = TamaleLoginModule.generateMD5Hash("s3cret");
		// The cipher is built directly with JCE rather than through AES. The test therefore checks
		// the exact wire format a client must decode, not just that AES reverses itself.
		final Cipher myCipher = Cipher.getInstance("AES/CBC/ISO10126Padding");
		myCipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(myHash.getBytes(StandardCharsets.US_ASCII), "AES"),
				new IvParameterSpec(MessageDigest.getInstance("MD5").digest(myHash.getBytes(StandardCharsets.US_ASCII))));
		final String myCipherText = AES.encryptData("s3cret", "<TSSLogin Username=\"\u00e9\"/>");
		// The plaintext contains a non-ASCII é, so comparing raw bytes confirms that the text was
		// encrypted as UTF-8.
		assertArrayEquals("<TSSLogin Username=\"\u00e9\"/>".getBytes(StandardCharsets.UTF_8), myCipher.doFinal(Base64.getDecoder().decode(myCipherText)));
		assertEquals("<TSSLogin Username=\"\u00e9\"/>", AES.decryptData("s3cret", myCipherText));
	}

	@Test
	public void refusesWhatItCannotWorkWith() throws Exception
	{
		// The four cases are a null password, null data, text that is not Base64, and "AAAA",
		// which decodes to only three bytes, less than one 16-byte AES block. Each must raise
		// AESEncryptException, and any other exception type also fails the test.
		for (final String[] myCase : new String[][] { { null, "data" }, { "pw", null }, { "pw", "not base64!" }, { "pw", "AAAA" } })
			try
			{
				AES.decryptData(myCase[0], myCase[1]);
				fail("decrypted " + myCase[1] + " with " + myCase[0]);
			}
			catch (final AESEncryptException myE)
			{
			}
	}
}
