/*
 * Stand-in for com.twmacinta.util.MD5OutputStream of the Fast MD5 library (no package registry
 * serves it): only the members this project calls, written from those calls, over
 * java.security.MessageDigest.
 */
package com.twmacinta.util;

import java.io.OutputStream;
import java.security.DigestOutputStream;

/**
 * Passes bytes through unchanged while taking their MD5 digest.
 */
public class MD5OutputStream extends DigestOutputStream {

	public MD5OutputStream(OutputStream pOut) {
		super(pOut, MD5InputStream.newMD5());
	}

	/**
	 * The MD5 of all bytes written so far (16 bytes); the digest then starts again.
	 */
	public byte[] hash() {
		return getMessageDigest().digest();
	}
}
