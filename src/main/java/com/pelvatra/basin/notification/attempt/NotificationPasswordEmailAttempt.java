/*
 * Sends a password email through the priority notification session bean and wraps any failure in a
 * BasinException. The attempt reports itself as replicated.
 */
package com.pelvatra.basin.notification.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSPasswordEmail;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.interfaces.PriorityNotificationListSession;

/**
 * Sends a password email.
 *
 */
public class NotificationPasswordEmailAttempt implements IAttempt {

    private TSSPasswordEmail mPasswordEmail = null;

    public NotificationPasswordEmailAttempt(TSSPasswordEmail pPasswordEmail) {
        this.mPasswordEmail = pPasswordEmail;
    }

    @Override
    public boolean isReplicated() {
        return true;
    }

    public void performAttempt() throws BasinException {
        try {
            // A null email turns the attempt into a no-op rather than an error.
            if (null != mPasswordEmail) {
                PriorityNotificationListSession session =
                        EjbUtil.getInstance(PriorityNotificationListSession.class);
                session.generatePriorityEmail(mPasswordEmail);
            }
        } catch (Exception e) {
            // Each exception is rethrown wrapped, including a failed session lookup, so callers
            // only see BasinException.
            throw new BasinException(e);
        }
    }
}
