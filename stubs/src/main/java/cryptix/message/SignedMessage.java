/*
 * Stand-in for the Cryptix OpenPGP library (no package registry serves it): only the members this
 * project calls, written from those calls; the OpenPGP work is handed on to BouncyCastle.
 */
package cryptix.message;

import cryptix.openpgp.PGPKeyBundle;

import org.bouncycastle.openpgp.PGPOnePassSignature;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.operator.bc.BcPGPContentVerifierBuilderProvider;

/**
 * Literal data with its one-pass signature, as found inside a decrypted message.
 */
public class SignedMessage extends Message {

	private PGPOnePassSignature mOnePassSignature;
	private byte[] mData;
	private PGPSignature mSignature;

	SignedMessage(PGPOnePassSignature pOnePassSignature, byte[] pData, PGPSignature pSignature) {
		mOnePassSignature = pOnePassSignature;
		mData = pData;
		mSignature = pSignature;
	}

	/**
	 * True if the signature was made by this key and matches the data; false if it does not match
	 * or was made by another key.
	 */
	public boolean verify(PGPKeyBundle pKey) throws MessageException {
		PGPPublicKey key = pKey == null ? null : pKey.getPublicKey(mOnePassSignature.getKeyID());
		if (key == null) {
			return false;
		}
		try {
			mOnePassSignature.init(new BcPGPContentVerifierBuilderProvider(), key);
			mOnePassSignature.update(mData);
			return mOnePassSignature.verify(mSignature);
		} catch (Exception e) {
			throw new MessageException(e);
		}
	}

	/**
	 * The signed data, whether or not the signature was verified.
	 */
	public Message getContents() {
		return new LiteralMessage(mData);
	}
}
