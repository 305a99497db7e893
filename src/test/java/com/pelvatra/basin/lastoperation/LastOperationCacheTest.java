package com.pelvatra.basin.lastoperation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.pelvatra.basin.lastoperation.cache.LastOperationCache;

public class LastOperationCacheTest
{
	/** Resetting the minimum to the first remaining operation (or restoring it after a failed purge) raises it too. */
	@Test
	public void theMinimumIsSetNotOnlyLowered() throws Exception
	{
		final LastOperationCache myCache = new LastOperationCache();
		myCache.setMinimumSequenceNumber(null, 5);
		assertEquals(5, myCache.getMinimumSequenceNumber(null));
		myCache.setMinimumSequenceNumber(null, -1);
		assertEquals(5, myCache.getMinimumSequenceNumber(null));
	}
}
