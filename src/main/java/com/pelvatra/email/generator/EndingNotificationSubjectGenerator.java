package com.pelvatra.email.generator;

import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryList;

public class EndingNotificationSubjectGenerator extends SubjectGenerator implements NotificationSubjectGenerator {

	/**
	 * 
	 * Create a new notification subject with an appended entity list
	 */
	public String generateNotificationSubject(TSSEntry pNote, TSSEntryList pDocuments) throws Exception {
		// This produces "<subject part> [<shortnames>]", with one space before the bracket.
		return createSubjectPart(pNote, pDocuments) + " ["+getShortnamesForSubjectLine(pNote)+"]";
	}

}
