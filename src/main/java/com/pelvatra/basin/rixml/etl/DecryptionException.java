/*
 * Checked exception for a failed decryption; its only constructor always sets the message "failed
 * to decrypt file" and keeps the causing exception.
 */
package com.pelvatra.basin.rixml.etl;

public class DecryptionException extends Exception {
	private static final long serialVersionUID = 1L;
	public DecryptionException(Exception pCause) {
		super("failed to decrypt file", pCause);
	}
}
