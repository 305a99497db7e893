/*
 * Checked exception for a file that is not PGP-encrypted; both constructors give the same message,
 * and one also keeps the underlying cause.
 */
package com.pelvatra.basin.rixml.etl;

public class UnrecognizedEncryptedFile extends Exception
{
	private static final long serialVersionUID = 1;

	public UnrecognizedEncryptedFile(Exception pCause)
	{
		super("File is not a PGP Encrypted file.", pCause);
	}

	public UnrecognizedEncryptedFile()
	{
		super("File is not a PGP Encrypted file.");
	}

}
