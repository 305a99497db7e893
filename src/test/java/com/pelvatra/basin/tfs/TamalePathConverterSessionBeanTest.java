/*
 * Calls getTFSName and getDir directly on a new TamalePathConverterSessionBean to check title
 * cleanup and the /tamale/ path rule.
 */
package com.pelvatra.basin.tfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Path names: an entry title becomes a file name, and a path must lie under /tamale/.
 */
public class TamalePathConverterSessionBeanTest
{
	private final TamalePathConverterSessionBean mPaths = new TamalePathConverterSessionBean();

	@Test
	public void titleLosesInvalidCharactersAndIsCutAtAHundred() throws Exception
	{
		// The colon and each of \ * ? / " | < > ! become _, while the space after the colon stays.
		assertEquals("Q3_ a_b_c_d_e_f_g_h_i_j", mPaths.getTFSName("Q3: a\\b*c?d/e\"f|g<h>i!j"));
		// A string of 120 'x' characters, which must come back cut to 100.
		final String myLong = new String(new char[120]).replace('\0', 'x');
		assertEquals(100, mPaths.getTFSName(myLong).length());
	}

	@Test
	public void pathOutsideTamaleIsRefused() throws Exception
	{
		// The second path lacks the leading slash, so containing "tamale/" alone is not enough.
		for (final String myPath : new String[] {"/other/Entity", "tamale/Entity/file.txt"})
			try
			{
				mPaths.getDir(myPath);
				fail(myPath);
			}
			catch (final Exception e)
			{
				assertTrue(e.getMessage(), e.getMessage().startsWith("Invalid Path, could not find /tamale/"));
			}
	}
}
