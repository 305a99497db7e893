/*
 * Removes one user's preferences from the preference file on disk. It reads the whole list, drops
 * every entry whose login ID matches the given preferences, also drops entries with no login ID,
 * and writes the list back. The read, change and write all run under a lock on the
 * PreferenceFileAttempt class, the same lock that UpdatePreferenceToFileAttempt takes, so the two
 * do not interleave.
 */
package com.pelvatra.basin.preference.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSUserPreferences;
import com.pelvatra.basin.encoding.TSSUserPreferencesList;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class DeletePreferenceFromFileAttempt extends PreferenceFileAttempt implements IAttempt {

    private static Logger mLog = Logger.getLogger(DeletePreferenceFromFileAttempt.class);
    private TSSUserPreferences mPref;

    public DeletePreferenceFromFileAttempt(TSSUserPreferences pPref) {
        mPref = pPref;
    }

    @Override
    public void performAttempt() throws Exception {
        synchronized (PreferenceFileAttempt.class) {
        // read the file
        File prefFile = new File("/home/tsdata/pref_cache_data.xml");
        // A missing file means there is nothing to delete, so this case throws instead of writing
        // an empty file.
        if (prefFile.exists()) {
            TSSUserPreferencesList prefList = readPrefs("/home/tsdata/pref_cache_data.xml");

            // remove
            Iterator prefsItr = prefList.getTSSUserPreferencesAsReference().iterator();
            while (prefsItr.hasNext()) {
                TSSUserPreferences curPref = (TSSUserPreferences) prefsItr.next();
                // Checked first because equals is called on the stored login ID, and a null one
                // would throw there.
                if (curPref.getLoginID() == null) {
                    mLog.error("Error: encountered a preference that no longer has a login id associated with it. Removing the preference");
                    prefsItr.remove();
                    continue;
                } else if (curPref.getLoginID().equals(mPref.getLoginID())) {
                    prefsItr.remove();
                }
            }

            // write
            writePrefs(prefList, "/home/tsdata/pref_cache_data.xml");

        } else {
            throw new BasinException("Attempt made to try and delete preferences when no preferences exist.");
        }
        }
    }

    @Override
    public boolean isReplicated() {
        return true;
    }
}
