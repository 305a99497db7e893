package com.pelvatra.basin.crypt.pgp;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPObjectFactory;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPPublicKeyRingCollection;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPSecretKeyRingCollection;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;

/**
 * Reads OpenPGP keys (ASCII-armored or binary, as exported by PGP or GnuPG) and unlocks secret
 * keys, for the documents MSDocument decrypts and verifies.
 */
public class BasinPGPUtils {

	/**
	 * Every secret key ring in the stream; anything else in it is skipped.
	 */
	public static PGPSecretKeyRingCollection readSecretKeyRing(InputStream pIn) throws IOException, PGPException {
		List<PGPSecretKeyRing> rings = new LinkedList<PGPSecretKeyRing>();
		for (Object o : readObjects(pIn)) {
			if (o instanceof PGPSecretKeyRing) {
				rings.add((PGPSecretKeyRing) o);
			}
		}
		return new PGPSecretKeyRingCollection(rings);
	}

	/**
	 * Every public key ring in the stream; anything else in it is skipped.
	 */
	public static PGPPublicKeyRingCollection readPublicKeyRing(InputStream pIn) throws IOException, PGPException {
		List<PGPPublicKeyRing> rings = new LinkedList<PGPPublicKeyRing>();
		for (Object o : readObjects(pIn)) {
			if (o instanceof PGPPublicKeyRing) {
				rings.add((PGPPublicKeyRing) o);
			}
		}
		return new PGPPublicKeyRingCollection(rings);
	}

	/**
	 * The private key with the given key ID, unlocked with the pass phrase, or null when the
	 * collection has no such key. A wrong pass phrase throws PGPException.
	 */
	public static PGPPrivateKey findSecretKey(PGPSecretKeyRingCollection pKeys, long pKeyID, char[] pPassPhrase) throws PGPException {
		PGPSecretKey key = pKeys.getSecretKey(pKeyID);
		if (key == null) {
			return null;
		}
		return key.extractPrivateKey(new BcPBESecretKeyDecryptorBuilder(new BcPGPDigestCalculatorProvider()).build(pPassPhrase));
	}

	private static List<Object> readObjects(InputStream pIn) throws IOException {
		PGPObjectFactory factory = new PGPObjectFactory(PGPUtil.getDecoderStream(pIn), new BcKeyFingerprintCalculator());
		List<Object> objects = new LinkedList<Object>();
		Object o;
		while ((o = factory.nextObject()) != null) {
			objects.add(o);
		}
		return objects;
	}
}
