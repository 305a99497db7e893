/*
 * Stand-in for the Cryptix JCE provider of the Cryptix library (no package registry serves it):
 * only the members this project calls, written from those calls.
 */
package cryptix.jce.provider;

import java.security.Provider;

/**
 * The Cryptix JCE provider. The stand-in's OpenPGP classes call BouncyCastle's lightweight API
 * directly, so this provider offers no services of its own: registering it changes nothing.
 */
public class CryptixCrypto extends Provider {

	private static final long serialVersionUID = 1L;

	public CryptixCrypto() {
		super("CryptixCrypto", 1.0, "Cryptix JCE provider (stand-in, no services)");
	}
}
