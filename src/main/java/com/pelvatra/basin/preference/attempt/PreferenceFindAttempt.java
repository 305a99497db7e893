/*
 * Looks up the cached preferences for the given record's login ID and, if they are found, wraps
 * them in a marshalled find command. It is not replicated.
 */
package com.pelvatra.basin.preference.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSUserPreferences;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.preference.PreferenceCacheCommand;

public class PreferenceFindAttempt implements IAttempt {

    TSSUserPreferences mPreference;
    PreferenceCacheCommand mResult;

    public PreferenceFindAttempt(TSSUserPreferences pPreference) {
        mPreference = pPreference;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.pelvatra.basin.interfaces.IAttempt#performAttempt()
     */
    @Override
    public void performAttempt() throws Exception {
        String loginID = mPreference.getLoginID();
        TSSUserPreferences pref = CacheUtils.getPreferenceCache().getByLoginID(loginID);
        // When nothing is cached for the login, mResult is left as it was, so getResult returns
        // null on a first run.
        if (pref != null) {
            mResult = new PreferenceCacheCommand((pref));
            // The command is marked as a find and marshalled before it is stored, so callers get a
            // command that is already encoded.
            mResult.setIsFind();
            mResult.marshall();
        }
    }

    public PreferenceCacheCommand getResult() {
        return mResult;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.pelvatra.basin.interfaces.IAttempt#isReplicated()
     */
    @Override
    public boolean isReplicated() {
        return false;
    }

}
