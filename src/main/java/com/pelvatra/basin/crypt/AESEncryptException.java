/*
 * Checked exception that either wraps a caught exception as its cause or carries a message.
 */
package com.pelvatra.basin.crypt;

public class AESEncryptException extends Exception 
{
	public AESEncryptException(Exception pException) {
		super(pException);
	}

	public AESEncryptException(String pMessage) {
		super(pMessage);
	}
}
