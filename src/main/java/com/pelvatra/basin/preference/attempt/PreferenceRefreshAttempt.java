/*
 * Builds a refresh command holding every preferences record currently in the preference cache,
 * which callers fetch through getResult. It is not replicated.
 */
package com.pelvatra.basin.preference.attempt;

import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.preference.PreferenceCacheCommand;

import java.util.Collection;

public class PreferenceRefreshAttempt implements IAttempt {

    CacheCommand mResult;

    public PreferenceRefreshAttempt() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void performAttempt() throws Exception {
        PreferenceCacheCommand command = new PreferenceCacheCommand();
        command.setIsRefresh();
        Collection allPreferences = CacheUtils.getPreferenceCache().getAllMarshalledItemsSync();
        // Locks the returned collection while copying it into the command, so code holding the
        // same lock cannot change it during the copy.
        synchronized (allPreferences) {
            command.addMarshalledCollection(allPreferences);
        }
        mResult = command;
    }

    public CacheCommand getResult() {
        return mResult;
    }

    @Override
    public boolean isReplicated() {
        return false;
    }

}
