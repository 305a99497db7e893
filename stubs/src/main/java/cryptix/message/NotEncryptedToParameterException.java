/*
 * Stand-in for the Cryptix OpenPGP library (no package registry serves it): only the members this
 * project calls, written from those calls; the OpenPGP work is handed on to BouncyCastle.
 */
package cryptix.message;

/**
 * Thrown by EncryptedMessage.decrypt when the message is not encrypted to the given key.
 */
public class NotEncryptedToParameterException extends Exception {

	private static final long serialVersionUID = 1L;

	public NotEncryptedToParameterException(String pMessage) {
		super(pMessage);
	}
}
