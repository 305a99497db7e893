/*
 * Stand-in for the Cryptix OpenPGP library (no package registry serves it): only the members this
 * project calls, written from those calls; the OpenPGP work is handed on to BouncyCastle.
 */
package cryptix.openpgp;

import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRing;

/**
 * One OpenPGP key (primary key and subkeys) as read from a key block: public only, or with its
 * secret parts.
 */
public class PGPKeyBundle {

	private PGPPublicKeyRing mPublicKeys;
	private PGPSecretKeyRing mSecretKeys;

	public PGPKeyBundle(PGPPublicKeyRing pPublicKeys) {
		mPublicKeys = pPublicKeys;
	}

	public PGPKeyBundle(PGPSecretKeyRing pSecretKeys) {
		mSecretKeys = pSecretKeys;
	}

	/**
	 * The public key (primary or subkey) with this key ID, or null.
	 */
	public PGPPublicKey getPublicKey(long pKeyID) {
		if (mPublicKeys != null) {
			return mPublicKeys.getPublicKey(pKeyID);
		}
		PGPSecretKey secretKey = getSecretKey(pKeyID);
		return secretKey == null ? null : secretKey.getPublicKey();
	}

	/**
	 * The secret key (primary or subkey) with this key ID, or null (always null for a public key).
	 */
	public PGPSecretKey getSecretKey(long pKeyID) {
		return mSecretKeys == null ? null : mSecretKeys.getSecretKey(pKeyID);
	}
}
