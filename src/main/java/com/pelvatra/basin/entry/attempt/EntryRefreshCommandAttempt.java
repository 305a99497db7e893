/*
 * performAttempt only calls CacheUtils.getEntryCache and keeps nothing. getResult returns a newly
 * constructed EntryCacheCommand on each call, whatever performAttempt did.
 */
package com.pelvatra.basin.entry.attempt;

import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.entry.EntryCacheCommand;
import com.pelvatra.basin.interfaces.IAttempt;

public class EntryRefreshCommandAttempt implements IAttempt
{
    @Override
    public void performAttempt ()
            throws Exception
    {
        CacheUtils.getEntryCache();
    }

    @Override
    public boolean isReplicated ()
    {
        return false;
    }

    public CacheCommand getResult()
    {
        return new EntryCacheCommand();
    }
}
