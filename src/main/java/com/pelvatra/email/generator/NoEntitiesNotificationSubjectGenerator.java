/*
 * Builds the notification subject from the inherited subject part alone, without the bracketed
 * entity shortname list that the other subject generators add.
 */
package com.pelvatra.email.generator;

import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryList;

public class NoEntitiesNotificationSubjectGenerator extends SubjectGenerator implements NotificationSubjectGenerator {

	/**
	 * 
	 * Create a new notification subject without any entity
	 */
	public String generateNotificationSubject(TSSEntry pNote, TSSEntryList pDocuments) throws Exception {
		return createSubjectPart(pNote, pDocuments);
	}

}
