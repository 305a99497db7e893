/*
 * Builds a refresh command that holds every idle message in the local idle cache. getResult reads
 * the command once performAttempt has run, and the attempt is not replicated.
 */
package com.pelvatra.basin.idle.attempt;

import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.idle.IdleCacheCommand;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.Collection;

public class IdleRefreshAttempt implements IAttempt {

    CacheCommand mResult;

    public IdleRefreshAttempt() {
    }

    public void performAttempt() throws Exception {
        // Create the command from the local cache
        IdleCacheCommand command = new IdleCacheCommand();
        command.setIsRefresh();
        Collection allMsgs = CacheUtils.getIdleCache().getAllMarshalledItemsSync();
        // Holds the collection's monitor while copying, so code that locks the same collection
        // cannot change it during the copy.
        synchronized (allMsgs) {
            command.addMarshalledCollection( allMsgs );
        }
        mResult = command;
    }

    public CacheCommand getResult() {
        return mResult;
    }

    public boolean isReplicated() {
        return false;
    }
}
