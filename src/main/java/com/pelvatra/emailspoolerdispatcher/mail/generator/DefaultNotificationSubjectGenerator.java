package com.pelvatra.emailspoolerdispatcher.mail.generator;

import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryList;

/**
 * Generates notification subjects prefixed with the entry's shortnames.
 */

public class DefaultNotificationSubjectGenerator extends SubjectGenerator
    implements NotificationSubjectGenerator {

    public DefaultNotificationSubjectGenerator() {
        super();
    }

    /**
     * Generate a notification subject with a subject part
     *
     * @param pNote the imported Tamale entry
     * @param pDocuments the documents associated with this entry
     * @return the subject of the notification
     * @throws Exception
     */
    public String generateNotificationSubject(TSSEntry pNote, TSSEntryList pDocuments) throws Exception {
        // Produces "[<shortnames>] <subject part>". The shortnames come from the same helper that
        // the notification body heading uses.
        return "[" + getShortnamesForSubjectLine(pNote) + "] " +
            createSubjectPart(pNote, pDocuments);
    }

}
