/*
 * performAttempt only obtains the entry version cache, and getResult returns a new, empty
 * EntryCacheCommand on each call; the attempt is not replicated.
 */
package com.pelvatra.basin.entry.version.attempt;

import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.entry.EntryCacheCommand;
import com.pelvatra.basin.interfaces.IAttempt;

public class EntryVersionRefreshCommandAttempt implements IAttempt
{
	@Override
	public void performAttempt() throws Exception
	{
		CacheUtils.getEntryVersionCache();
	}
	
	@Override
	public boolean isReplicated()
	{
		return false;
	}	
	
	public CacheCommand getResult()
	{
		return new EntryCacheCommand();
	}	
}
