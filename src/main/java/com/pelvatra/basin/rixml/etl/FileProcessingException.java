/*
 * Checked exception for file-processing failures, built from a message alone or from a message
 * with its cause.
 */
package com.pelvatra.basin.rixml.etl;

public class FileProcessingException extends Exception {
	private static final long serialVersionUID = 1L;

	public FileProcessingException(String pMessage) {
		super(pMessage);
	}

	public FileProcessingException(String pMessage, Throwable pCause) {
		super(pMessage, pCause);
	}
}
