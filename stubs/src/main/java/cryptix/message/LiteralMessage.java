/*
 * Stand-in for the Cryptix OpenPGP library (no package registry serves it): only the members this
 * project calls, written from those calls; the OpenPGP work is handed on to BouncyCastle.
 */
package cryptix.message;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * The literal data of a message, held in memory.
 */
public class LiteralMessage extends Message {

	private byte[] mData;

	LiteralMessage(byte[] pData) {
		mData = pData;
	}

	/**
	 * A new ByteArrayInputStream over the data on each call.
	 */
	public InputStream getBinaryDataInputStream() {
		return new ByteArrayInputStream(mData);
	}
}
