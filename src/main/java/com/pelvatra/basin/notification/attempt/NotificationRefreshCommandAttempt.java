/*
 * Builds a command from every marshalled notification currently in the cache, with no login
 * filtering and no size cap.
 */
package com.pelvatra.basin.notification.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.notification.NotificationCacheCommand;

import java.util.Collection;

/**
 * Used by the <code>CacheCommand</code> to get all <code>Notifications</code>
 * currently in cache.
 *
 */
public class NotificationRefreshCommandAttempt implements IAttempt {

    NotificationCacheCommand mResult;

    @Override
    public boolean isReplicated() {
        return false;
    }

    public void performAttempt() throws Exception {
        @SuppressWarnings("unchecked") // the cache returns a raw Collection.
        Collection<String> all = CacheUtils.getNotificationCache().getAllMarshalledItemsSync();
        // Locks the collection the cache returned while the command is built from it. Other code
        // that locks the same collection cannot change it mid-read.
        synchronized (all) {
            mResult = NotificationCacheCommand.getMarshalledCommand(all);
        }
    }

    /**
     * Null until performAttempt has run.
     */
    public NotificationCacheCommand getResult() {
        return mResult;
    }
}
