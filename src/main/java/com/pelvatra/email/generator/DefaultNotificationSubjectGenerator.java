package com.pelvatra.email.generator;

import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.emailspoolerdispatcher.configuration.EmailAdapterConfiguration;

/**
 * 
 * Default notification subject generator. 
 *
 */
public class DefaultNotificationSubjectGenerator extends SubjectGenerator implements NotificationSubjectGenerator {

	public String generateNotificationSubjectWithPosConf(TSSEntry pNote, TSSEntryList pDocuments) throws Exception {
	  
	  // Only the exact string "AFTER" moves the entity list to the end. Any other value, including
	  // "after", puts it first.
	  String position = EmailAdapterConfiguration.getInstance().getEntityListPositionInSubject().toString();
	  if (position.equals("AFTER")) { // The entity list is positioned AFTER the subject.
	    return createSubjectPart(pNote, pDocuments)+" ["+getShortnamesForSubjectLine(pNote)+"]";
	  } else {  // The ENTITY list is positioned BEFORE the subject.
	    return "["+getShortnamesForSubjectLine(pNote)+"] " + createSubjectPart(pNote, pDocuments);
	  } 
  }
	
	/**
	 * 
	 * Create a new notification subject with a leading entity list
	 */
	public String generateNotificationSubject(TSSEntry pNote, TSSEntryList pDocuments) throws Exception {
		// The list is always leading here, whatever position is configured.
		return "["+getShortnamesForSubjectLine(pNote)+"] " + createSubjectPart(pNote, pDocuments);
	}

}
