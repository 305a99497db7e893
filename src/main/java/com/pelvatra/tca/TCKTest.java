/*
 * Runs a JUnit 3 smoke test against a server: setUp builds a TamaleConnectorKit for the static
 * hostname, then test_login sends an admin login, checks that the parsed reply carries login and
 * session IDs, and logs out.
 */
package com.pelvatra.tca;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class TCKTest extends TestCase {
	private static String hostname = "localhost";
	private TamaleConnectorKit tck = null;

	public static void main(String[] argv) {
		// This must run before the suite starts, since setUp reads the static hostname again for
		// each test.
		if (argv.length > 0)
			hostname = argv[0];

		junit.textui.TestRunner.run(suite());
	}

	public static Test suite() {

		TestSuite suite = new TestSuite("TCK tests");
		suite.addTestSuite(TCKTest.class);

		return suite;
	}

	public void setUp() {
		tck = new TamaleConnectorKit(hostname);
	}

	/**
	 * Fails the test on a null reply or on XML that parses to null; otherwise returns the parsed
	 * object of class c.
	 */
	protected <T extends com.pelvatra.basin.MarshalledObject> T validateResponse(String s, Class<T> c) throws Exception {
		assertNotNull("Null response from server", s);

		T obj = com.pelvatra.util.CastorUtils.fromString(s, c);
		assertNotNull("XML response parsed to null: " + s, obj);

		return obj;
	}

	public void test_login() throws Exception {
		com.pelvatra.basin.interfaces.LoginSession ls = tck.getLoginSession();
		com.pelvatra.basin.encoding.TSSLogin req = new com.pelvatra.basin.encoding.TSSLogin();

		req.setUsername("admin");
		req.setPassword("admin");

		com.pelvatra.basin.encoding.TSSLogin res =
			validateResponse(ls.Login(com.pelvatra.util.CastorUtils.toString(req)), com.pelvatra.basin.encoding.TSSLogin.class);

		assertNotNull("Null entity id in login object", res.getLoginID());
		assertNotNull("Null session id in login object", res.getSessionID());

		// The login reply itself, marshalled back to XML, identifies the session to end.
		ls.SessionLogout(com.pelvatra.util.CastorUtils.toString(res));
	}
}
