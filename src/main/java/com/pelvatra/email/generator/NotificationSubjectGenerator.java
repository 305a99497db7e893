/*
 * Contract for turning a submitted note and its documents into a notification subject line.
 */
package com.pelvatra.email.generator;

import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryList;

public interface NotificationSubjectGenerator {

	/**
	 * 
	 * Create a new notification subject
	 */
	public String generateNotificationSubject(TSSEntry pNote, TSSEntryList pDocuments) throws Exception;
}
