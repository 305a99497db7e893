/*
 * Stand-in for the Cryptix OpenPGP library (no package registry serves it): only the members this
 * project calls, written from those calls; the OpenPGP work is handed on to BouncyCastle.
 */
package cryptix.message;

import cryptix.openpgp.PGPKeyBundle;

/**
 * A key block found in a stream by MessageFactory.
 */
public class KeyBundleMessage extends Message {

	private PGPKeyBundle mKeyBundle;

	KeyBundleMessage(PGPKeyBundle pKeyBundle) {
		mKeyBundle = pKeyBundle;
	}

	public PGPKeyBundle getKeyBundle() {
		return mKeyBundle;
	}
}
