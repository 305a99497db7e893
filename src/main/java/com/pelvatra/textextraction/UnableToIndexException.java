/*
 * Checked exception reporting that a file's text could not be extracted, with a message or a
 * cause.
 */
package com.pelvatra.textextraction;

public class UnableToIndexException extends Exception {
	public UnableToIndexException() {
	}

	public UnableToIndexException( String pMsg ) {
		super( pMsg );
	}

	public UnableToIndexException( Exception pEx ) {
		super( pEx );
	}
}
