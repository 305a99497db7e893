/*
 * Stand-in for the Cryptix OpenPGP library (no package registry serves it): only the members this
 * project calls, written from those calls; the OpenPGP work is handed on to BouncyCastle.
 */
package cryptix.openpgp.provider;

import java.security.Provider;

/**
 * The Cryptix OpenPGP provider. In the stand-in, MessageFactory.getInstance("OpenPGP") works
 * without it, so this provider offers no services of its own: registering it changes nothing.
 */
public class CryptixOpenPGP extends Provider {

	private static final long serialVersionUID = 1L;

	public CryptixOpenPGP() {
		super("CryptixOpenPGP", 1.0, "Cryptix OpenPGP provider (stand-in, no services)");
	}
}
