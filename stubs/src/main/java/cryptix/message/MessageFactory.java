/*
 * Stand-in for the Cryptix OpenPGP library (no package registry serves it): only the members this
 * project calls, written from those calls; the OpenPGP work is handed on to BouncyCastle.
 */
package cryptix.message;

import cryptix.openpgp.PGPKeyBundle;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.bouncycastle.openpgp.PGPEncryptedDataList;
import org.bouncycastle.openpgp.PGPObjectFactory;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;
import org.bouncycastle.util.io.Streams;

/**
 * Reads OpenPGP messages (ASCII-armored or binary) from a stream.
 */
public class MessageFactory {

	public static MessageFactory getInstance(String pFormat) throws NoSuchAlgorithmException {
		if (!"OpenPGP".equals(pFormat)) {
			throw new NoSuchAlgorithmException("no message factory for " + pFormat);
		}
		return new MessageFactory();
	}

	/**
	 * The stream is read to its end. Key blocks become KeyBundleMessages and encrypted data an
	 * EncryptedMessage, which ends the list since its data runs to the end of the message.
	 */
	public Collection generateMessages(InputStream pIn) throws IOException, MessageException {
		PGPObjectFactory factory = new PGPObjectFactory(PGPUtil.getDecoderStream(new ByteArrayInputStream(Streams.readAll(pIn))), new BcKeyFingerprintCalculator());
		List<Message> messages = new LinkedList<Message>();
		Object o;
		while ((o = factory.nextObject()) != null) {
			if (o instanceof PGPPublicKeyRing) {
				messages.add(new KeyBundleMessage(new PGPKeyBundle((PGPPublicKeyRing) o)));
			} else if (o instanceof PGPSecretKeyRing) {
				messages.add(new KeyBundleMessage(new PGPKeyBundle((PGPSecretKeyRing) o)));
			} else if (o instanceof PGPEncryptedDataList) {
				messages.add(new EncryptedMessage((PGPEncryptedDataList) o));
				break;
			} else {
				throw new MessageException("unsupported OpenPGP content: " + o.getClass().getName());
			}
		}
		if (messages.isEmpty()) {
			throw new MessageException("no OpenPGP message found");
		}
		return messages;
	}
}
