/*
 * Prepares a notification update. It first recalculates the notification's mask from the caller's
 * credential, then puts what the cascade manager returns for this notification into mResult. The
 * attempt is replicated.
 */
package com.pelvatra.basin.notification.attempt;

import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSCredential;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.notification.NotificationXMLEncoder;

import java.util.LinkedList;
import java.util.List;

/**
 * Used to update a <code>Notification</code> and perform all updates
 * required prior to db commit.
 */
public class NotificationUpdateAttempt implements IAttempt {

    TSSCredential mCred;
    TSSNotification mNotification;
    List mResult;

    public NotificationUpdateAttempt(TSSCredential pCred, TSSNotification pNotification) {
        this.mCred = pCred;
        this.mNotification = pNotification;
    }

    @Override
    public boolean isReplicated() {
        return true;
    }

    public void performAttempt() throws Exception {
        // A fresh list on each run, so a repeated performAttempt does not keep earlier results.
        mResult = new LinkedList();
        NotificationXMLEncoder.getInstance().calculateMask(mCred, mNotification);

        // collect the attempts of the cascade update
        mResult.addAll(CascadeManager.updateCascade(mNotification, false));
    }

    public List getResult() {
        return mResult;
    }
}
