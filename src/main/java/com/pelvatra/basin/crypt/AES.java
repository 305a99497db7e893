package com.pelvatra.basin.crypt;

import com.pelvatra.util.HexByteConverter;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Password-based AES for the secure login calls (keyed by the user's or the session's password)
 * and for secrets kept in configuration files.
 * <br/>
 * The scheme is the one EncryptedLoginCertificateGetAttempt uses for the login certificate, applied
 * to the password's MD5 hash in the form TamaleLoginModule.generateMD5Hash gives: that 32-character
 * hash is the 256-bit key, the MD5 of the hash is the IV, and the cipher is AES/CBC/ISO10126Padding.
 * Text is UTF-8; the cipher text travels as Base64.
 */
public class AES {

	private static final String TRANSFORMATION = "AES/CBC/ISO10126Padding";

	public static String encryptData(String pPassword, String pData) throws AESEncryptException {
		if (null == pData) {
			throw new AESEncryptException("No data to encrypt");
		}
		try {
			byte[] cipherText = getCipher(Cipher.ENCRYPT_MODE, pPassword).doFinal(pData.getBytes("UTF-8"));
			return Base64.getEncoder().encodeToString(cipherText);
		} catch (GeneralSecurityException e) {
			throw new AESEncryptException(e);
		} catch (UnsupportedEncodingException e) {
			throw new AESEncryptException(e);
		}
	}

	public static String decryptData(String pPassword, String pData) throws AESEncryptException {
		if (null == pData) {
			throw new AESEncryptException("No data to decrypt");
		}
		try {
			byte[] clearText = getCipher(Cipher.DECRYPT_MODE, pPassword).doFinal(Base64.getMimeDecoder().decode(pData.trim()));
			return new String(clearText, "UTF-8");
		} catch (GeneralSecurityException e) {
			throw new AESEncryptException(e);
		} catch (UnsupportedEncodingException e) {
			throw new AESEncryptException(e);
		} catch (IllegalArgumentException e) {
			// not Base64
			throw new AESEncryptException(e);
		}
	}

	private static Cipher getCipher(int pMode, String pPassword) throws GeneralSecurityException, UnsupportedEncodingException, AESEncryptException {
		if (null == pPassword) {
			throw new AESEncryptException("No password");
		}
		MessageDigest digest = MessageDigest.getInstance("MD5");
		byte[] key = HexByteConverter.ByteArrayToHex(digest.digest(pPassword.getBytes("UTF-8")), "").getBytes("UTF-8");
		byte[] iv = digest.digest(key);

		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(pMode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
		return cipher;
	}
}
