/*
 * Stand-in for the Cryptix OpenPGP library (no package registry serves it): only the members this
 * project calls, written from those calls; the OpenPGP work is handed on to BouncyCastle.
 */
package cryptix.message;

import cryptix.openpgp.PGPKeyBundle;

import java.io.IOException;
import java.io.InputStream;
import java.security.UnrecoverableKeyException;
import java.util.Iterator;

import org.bouncycastle.openpgp.PGPCompressedData;
import org.bouncycastle.openpgp.PGPEncryptedDataList;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPObjectFactory;
import org.bouncycastle.openpgp.PGPOnePassSignatureList;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSignatureList;
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyDataDecryptorFactory;
import org.bouncycastle.util.io.Streams;

/**
 * A message encrypted to one or more public keys.
 */
public class EncryptedMessage extends Message {

	private PGPEncryptedDataList mEncryptedData;

	EncryptedMessage(PGPEncryptedDataList pEncryptedData) {
		mEncryptedData = pEncryptedData;
	}

	/**
	 * Decrypts with the secret key in the bundle that the message is encrypted to. The result is a
	 * SignedMessage when the content is signed (one-pass signature, literal data, signature), else
	 * a LiteralMessage; compressed content is expanded. The message can be decrypted once.
	 */
	public Message decrypt(PGPKeyBundle pKey, char[] pPassPhrase) throws MessageException, UnrecoverableKeyException, NotEncryptedToParameterException {
		try {
			for (Iterator it = mEncryptedData.getEncryptedDataObjects(); it.hasNext();) {
				Object o = it.next();
				if (!(o instanceof PGPPublicKeyEncryptedData)) {
					continue;
				}
				PGPPublicKeyEncryptedData data = (PGPPublicKeyEncryptedData) o;
				PGPSecretKey secretKey = pKey == null ? null : pKey.getSecretKey(data.getKeyID());
				if (secretKey == null) {
					continue;
				}
				PGPPrivateKey privateKey;
				try {
					privateKey = secretKey.extractPrivateKey(new BcPBESecretKeyDecryptorBuilder(new BcPGPDigestCalculatorProvider()).build(pPassPhrase));
				} catch (PGPException e) {
					throw new UnrecoverableKeyException("cannot unlock the secret key: " + e.getMessage());
				}
				Message m = readContent(data.getDataStream(new BcPublicKeyDataDecryptorFactory(privateKey)));
				if (data.isIntegrityProtected() && !data.verify()) {
					throw new MessageException("message failed its integrity check");
				}
				return m;
			}
		} catch (PGPException e) {
			throw new MessageException(e);
		} catch (IOException e) {
			throw new MessageException(e);
		}
		throw new NotEncryptedToParameterException("message is not encrypted to the given key");
	}

	private static Message readContent(InputStream pClear) throws IOException, PGPException, MessageException {
		PGPObjectFactory factory = new PGPObjectFactory(pClear, new BcKeyFingerprintCalculator());
		Object o = factory.nextObject();
		if (o instanceof PGPCompressedData) {
			factory = new PGPObjectFactory(((PGPCompressedData) o).getDataStream(), new BcKeyFingerprintCalculator());
			o = factory.nextObject();
		}
		if (o instanceof PGPLiteralData) {
			return new LiteralMessage(readLiteral(o));
		}
		if (o instanceof PGPOnePassSignatureList) {
			Object literal = factory.nextObject();
			if (literal instanceof PGPCompressedData) {
				literal = new PGPObjectFactory(((PGPCompressedData) literal).getDataStream(), new BcKeyFingerprintCalculator()).nextObject();
			}
			byte[] data = readLiteral(literal);
			Object signatures = factory.nextObject();
			if (!(signatures instanceof PGPSignatureList)) {
				throw new MessageException("signed message without its signature");
			}
			return new SignedMessage(((PGPOnePassSignatureList) o).get(0), data, ((PGPSignatureList) signatures).get(0));
		}
		throw new MessageException("unsupported message content: " + (o == null ? "none" : o.getClass().getName()));
	}

	private static byte[] readLiteral(Object pLiteral) throws IOException, MessageException {
		if (!(pLiteral instanceof PGPLiteralData)) {
			throw new MessageException("message holds no literal data");
		}
		return Streams.readAll(((PGPLiteralData) pLiteral).getInputStream());
	}
}
