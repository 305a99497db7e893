/*
 * Refresh attempt for entry files: performAttempt only touches the entry file cache, and getResult
 * hands back a new EntryCacheCommand whether or not performAttempt ran.
 */
package com.pelvatra.basin.entry.file.attempt;

import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.entry.EntryCacheCommand;
import com.pelvatra.basin.interfaces.IAttempt;

public class EntryFileRefreshCommandAttempt implements IAttempt
{
    public void performAttempt() throws Exception
    {
        // Prime the pump for direct access
        CacheUtils.getEntryFileCache();
    }

    public boolean isReplicated()
    {
        return false;
    }

    public CacheCommand getResult()
    {
        return new EntryCacheCommand();
    }
}
