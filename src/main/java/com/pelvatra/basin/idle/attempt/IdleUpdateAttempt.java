/*
 * Cascades one idle message update through CascadeManager and keeps the returned items as the
 * result. The attempt reports itself as replicated.
 */
package com.pelvatra.basin.idle.attempt;

import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSIdleMessage;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.LinkedList;
import java.util.List;

public class IdleUpdateAttempt implements IAttempt {

    TSSIdleMessage mIdleMsg;

    List mResult;

    public IdleUpdateAttempt( TSSIdleMessage pIdleMsg ) {
        mIdleMsg = pIdleMsg;
    }

    public void performAttempt() throws Exception {
        // A new list is made on each run, so getResult returns null before performAttempt and
        // holds only the latest cascade after it.
        mResult = new LinkedList();
        // Cascade the update
        mResult.addAll( CascadeManager.updateCascade( mIdleMsg, false ) );
    }

    public List getResult() {
        return mResult;
    }

    public boolean isReplicated() {
        return true;
    }
}
