package com.pelvatra.emailspoolerdispatcher.mail.generator;

import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryList;

/**
 * Contract for the subject line. pDocuments supplies a fallback when the note has no blurb.
 */
public interface NotificationSubjectGenerator {

	/**
	 * 
	 * @param pNote Contains metadata about the note, used for things like shortnames
	 * @param pDocuments Used in case there isn't actually a blurb to display in the subject
	 * @return produces a conventional subject line
	 * @throws Exception
	 */
	public String generateNotificationSubject(TSSEntry pNote, TSSEntryList pDocuments) throws Exception;
	
}
