/*
 * Runs a cascading create for one preferences record and keeps what the cascade returns as its
 * result. It reports itself as replicated.
 */
package com.pelvatra.basin.preference.attempt;

import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSUserPreferences;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.LinkedList;
import java.util.List;

public class PreferenceCreateAttempt implements IAttempt {

    TSSUserPreferences mPreference;
    List mResult;

    public PreferenceCreateAttempt(TSSUserPreferences pPreference) {
        mPreference = pPreference;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.pelvatra.basin.interfaces.IAttempt#performAttempt()
     */
    @SuppressWarnings("unchecked")
    @Override
    public void performAttempt() throws Exception {
        // A new list is built on each run, so getResult holds only the latest cascade's items and
        // is null before performAttempt runs.
        mResult = new LinkedList();
        mResult.addAll(CascadeManager.createCascade(mPreference, false));
    }

    public List getResult() {
        return mResult;
    }

    @Override
    public boolean isReplicated() {
        return true;
    }

}
