/*
 * Builds a refresh command that holds a snapshot of every cached last operation. Callers read it
 * with getResult after performAttempt. isReplicated returns false.
 */
package com.pelvatra.basin.lastoperation.attempt;

import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.lastoperation.LastOperationCacheCommand;

import java.util.Collection;

public class LastOperationRefreshAttempt implements IAttempt
{	
	/**
	 * Null until performAttempt has completed.
	 */
	CacheCommand mResult;
	
	@Override
    public void performAttempt() throws Exception
	{
		LastOperationCacheCommand command = new LastOperationCacheCommand();
		command.setIsRefresh();
		
		Collection allOperations = CacheUtils.getLastOperationCache().getAllMarshalledItemsSync();
		
		// The returned collection is locked while it is copied, so the copy cannot interleave with
		// other code that synchronizes on the same collection.
		synchronized (allOperations)
		{
			command.addMarshalledCollection(allOperations);
		}
		mResult = command;
	}
	
	public CacheCommand getResult()
	{
		return mResult;
	}

	@Override
    public boolean isReplicated()
	{
		return false;
	}
}
