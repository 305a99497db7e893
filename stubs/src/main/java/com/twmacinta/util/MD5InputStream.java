/*
 * Stand-in for com.twmacinta.util.MD5InputStream of the Fast MD5 library (no package registry
 * serves it): only the members this project calls, written from those calls, over
 * java.security.MessageDigest.
 */
package com.twmacinta.util;

import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Passes bytes through unchanged while taking their MD5 digest.
 */
public class MD5InputStream extends DigestInputStream {

	public MD5InputStream(InputStream pIn) {
		super(pIn, newMD5());
	}

	/**
	 * The MD5 of all bytes read so far (16 bytes); the digest then starts again.
	 */
	public byte[] hash() {
		return getMessageDigest().digest();
	}

	static MessageDigest newMD5() {
		try {
			return MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			// every Java platform has MD5
			throw new IllegalStateException(e);
		}
	}
}
