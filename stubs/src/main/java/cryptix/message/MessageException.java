/*
 * Stand-in for the Cryptix OpenPGP library (no package registry serves it): only the members this
 * project calls, written from those calls; the OpenPGP work is handed on to BouncyCastle.
 */
package cryptix.message;

public class MessageException extends Exception {

	private static final long serialVersionUID = 1L;

	public MessageException(String pMessage) {
		super(pMessage);
	}

	public MessageException(Exception pCause) {
		super(pCause.getMessage(), pCause);
	}
}
