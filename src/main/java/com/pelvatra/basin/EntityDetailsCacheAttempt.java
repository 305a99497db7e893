/*
 * Attempt that calls CacheUtils.getEntityDetailsCache(), discards the result, and reports itself
 * as not replicated.
 */
package com.pelvatra.basin;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.interfaces.IAttempt;

public class EntityDetailsCacheAttempt implements IAttempt
{

	@Override
	public void performAttempt() throws Exception
	{
		CacheUtils.getEntityDetailsCache();
	}

	@Override
	public boolean isReplicated() { return false; }

}
