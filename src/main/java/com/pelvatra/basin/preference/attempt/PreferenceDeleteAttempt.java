/*
 * Runs a cascading delete for one preferences record and collects the items the cascade returns
 * into a new list. It reports itself as replicated.
 */
package com.pelvatra.basin.preference.attempt;

import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSUserPreferences;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.LinkedList;
import java.util.List;

public class PreferenceDeleteAttempt implements IAttempt {

    TSSUserPreferences mPreference;
    List mResult;

    public PreferenceDeleteAttempt(TSSUserPreferences pPreference) {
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
        mResult = new LinkedList();
        // The second argument is false, matching the create and update attempts.
        mResult.addAll(CascadeManager.deleteCascade(mPreference, false));
    }

    /**
     * Null until performAttempt has run; after that, the list from the most recent run.
     */
    public List getResult() {
        return mResult;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.pelvatra.basin.interfaces.IAttempt#isReplicated()
     */
    @Override
    public boolean isReplicated() {
        return true;
    }
}
