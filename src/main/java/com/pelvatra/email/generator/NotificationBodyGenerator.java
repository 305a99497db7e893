package com.pelvatra.email.generator;

import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryList;

import java.util.List;

/**
 * Turns a submitted note into notification HTML. Callers pass mutable lists for pCIDDocs and
 * pNonCIDDocs, and implementations add documents to them.
 */
public interface NotificationBodyGenerator {

	/**
	 * Create the body of the notification.
	 * 
	 * @param pNote Note that was submitted
	 * @param pDocuments Documents that were contained in the original email message
	 * @param pFooterGen A formatter for the footer of the notification email
	 * @param pReplyToSubmitter Passed on to the footer generator
	 * @param pCIDDocs Out param that receives the documents that will be placed in the body via the CID protocol
	 * @param pNonCIDDocs Out param that receives the documents that are never referenced in the body HTML so just added as attachments
	 * @return Body of email notification message
	 * @throws Exception If some problem occurs
	 */
	public String generateNotificationBody(TSSEntry pNote, 
										   TSSEntryList pDocuments, 
										   NotificationFooterWithIDGenerator pFooterGen, 
							               boolean pReplyToSubmitter, 
										   List<TSSEntry> pCIDDocs, 
										   List<TSSEntry> pNonCIDDocs) throws Exception; 
	
}
