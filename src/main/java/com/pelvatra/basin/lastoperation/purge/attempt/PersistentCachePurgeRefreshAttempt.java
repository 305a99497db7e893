/*
 * Takes a snapshot of every entry in the persistent purge cache and returns it as a refresh-mode
 * PersistentCachePurgeCacheCommand. The attempt is not replicated.
 */
package com.pelvatra.basin.lastoperation.purge.attempt;

import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.lastoperation.purge.PersistentCachePurgeCacheCommand;

import java.util.Collection;

public class PersistentCachePurgeRefreshAttempt implements IAttempt
{
    CacheCommand mResult;

    public PersistentCachePurgeRefreshAttempt()
    {
    }

    public void performAttempt() throws Exception
    {
        PersistentCachePurgeCacheCommand command = new PersistentCachePurgeCacheCommand();
        command.setIsRefresh();
        Collection allOperations = CacheUtils.getPersistentCachePurgeCache().getAllMarshalledItemsSync();
        
        // Holds the collection's monitor during the copy, so the copy can't interleave with other
        // code that locks the same collection.
        synchronized(allOperations)
        {
            command.addMarshalledCollection(allOperations);
        }
        
        // Stays null until performAttempt has run.
        mResult = command;
    }

    public CacheCommand getResult()
    {
        return mResult;
    }

    public boolean isReplicated()
    {
        return false;
    }

}
