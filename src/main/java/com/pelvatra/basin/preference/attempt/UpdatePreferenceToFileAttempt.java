/*
 * Upserts one user's preferences in the preference file on disk. It reads the list, or starts an
 * empty one if the file is absent, and removes every entry for the same login ID plus entries
 * lacking a login ID. It then appends the given preferences and rewrites the file, all under the
 * PreferenceFileAttempt class lock shared with DeletePreferenceFromFileAttempt.
 */
package com.pelvatra.basin.preference.attempt;

import com.pelvatra.basin.encoding.TSSUserPreferences;
import com.pelvatra.basin.encoding.TSSUserPreferencesList;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class UpdatePreferenceToFileAttempt extends PreferenceFileAttempt implements IAttempt {

    private static Logger mLog = Logger.getLogger(UpdatePreferenceToFileAttempt.class);
    private TSSUserPreferences mPref;

    public UpdatePreferenceToFileAttempt(TSSUserPreferences pPref) {
        mPref = pPref;
    }

    @Override
    public void performAttempt() throws Exception {
        synchronized (PreferenceFileAttempt.class) {
        TSSUserPreferencesList prefList;
        // read the file
        File prefFile = new File("/home/tsdata/pref_cache_data.xml");
        if (prefFile.exists()) {
            prefList = readPrefs("/home/tsdata/pref_cache_data.xml");
        } else {
            prefList = new TSSUserPreferencesList();
        }
        // remove
        Iterator prefsItr = prefList.getTSSUserPreferencesAsReference().iterator();
        while (prefsItr.hasNext()) {
            TSSUserPreferences curPref = (TSSUserPreferences) prefsItr.next();
            // Tested before equals so that a stored entry without a login ID is dropped rather
            // than dereferenced.
            if (curPref.getLoginID() == null) {
                mLog.error("Error: encountered a preference that no longer has a login id associated with it. Removing the preference");
                prefsItr.remove();
                continue;
            } else if (curPref.getLoginID().equals(mPref.getLoginID())) {
                prefsItr.remove();
            }

        }
        // Added after the removal loop, so the rewritten list holds this record and no older entry
        // with its login ID; for example, two stale entries for one login become one new entry.
        prefList.addTSSUserPreferences(mPref);
        // write
        writePrefs(prefList, "/home/tsdata/pref_cache_data.xml");
        }
    }

    @Override
    public boolean isReplicated() {
        return true;
    }
}
