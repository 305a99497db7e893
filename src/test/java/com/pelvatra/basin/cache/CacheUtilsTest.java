/*
 * Checks CacheUtils outside a server. A failed alias-cache refresh must leave no cache registered,
 * and close must block while another thread holds the CacheUtils class lock.
 */
package com.pelvatra.basin.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.pelvatra.basin.BasinException;

/**
 * Outside the server there is no data source, so every cache's first refresh fails.
 */
public class CacheUtilsTest
{
	@Test
	public void aFailedRefreshLeavesNoCacheBehind() throws Exception
	{
		try
		{
			CacheUtils.getAliasCache();
			fail();
		}
		catch (final BasinException myExpected) { }
		assertFalse(CacheUtils.hasAliasCache());
	}

	@Test
	public void closeWaitsForAGetterThatHoldsTheLock() throws Exception
	{
		final Thread myClose = new Thread(CacheUtils::close);
		// While this block holds the class monitor, close must still be running after a 500 ms
		// join. Leaving the block releases the lock, and the final join waits for close to finish.
		synchronized (CacheUtils.class)
		{
			myClose.start();
			myClose.join(500);
			assertTrue(myClose.isAlive());
		}
		myClose.join();
	}
}
