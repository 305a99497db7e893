/*
 * Builds the small Courier New footer for notification emails: the inherited splitter rule, a
 * deposit notice and the inherited bracketed ID section, all inside one font tag.
 */
package com.pelvatra.emailspoolerdispatcher.mail.generator;

/**
 * Generates the footer, including the Tamale ID, for notification messages.
 */

public class DefaultNotificationFooterWithIDGenerator extends FooterWithIDGenerator
implements NotificationFooterWithIDGenerator{

    public DefaultNotificationFooterWithIDGenerator() {
        super();
    }

    public String generateFooterForNotification(String pID, boolean pReplyToSubmitter) {
        // When replies go to the submitter, the sentence saying replies will be deposited is left
        // out; otherwise it is included.
        if (pReplyToSubmitter) {
            return getSplitter() + "<font face=\"Courier New\" size=\"1\">" +
                "This message is a notification of a Tamale deposit. " + getIDSection(pID) + "</font>";
        } else {
            return getSplitter() + "<font face=\"Courier New\" size=\"1\">" +
                    "This message is a notification of a Tamale deposit.  Replies will be deposited to Tamale. " +
                    getIDSection(pID) + "</font>";
        }
    }
}
