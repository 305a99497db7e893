/*
 * Builds the notification footer from the inherited splitter and ID section. pReplyToSubmitter
 * changes only one space, for example "deposit. TAMALE-ID: [42]" when true versus
 * "deposit.TAMALE-ID: [42]" when false.
 */
package com.pelvatra.email.generator;

public class DefaultNotificationFooterWithIDGenerator extends FooterWithIDGenerator implements NotificationFooterWithIDGenerator {

	/**
	 * For a rep-able notification make footer
	 */
	public String generateFooterForNotification(String pID, boolean pReplyToSubmitter) {
		if (pReplyToSubmitter) {
			return new StringBuilder().append(getSplitter()).append("<font face=\"Courier New\" size=\"1\">")
															 .append("This message is a notification of a Tamale deposit. ")
															 .append(getIDSection(pID))
															 .append("</font>").toString();
		}
		else {
			return new StringBuilder().append(getSplitter()).append("<font face=\"Courier New\" size=\"1\">")
						                    .append( "This message is a notification of a Tamale deposit.")
						                    .append(getIDSection(pID))
						                    .append("</font>").toString();
		}
	}
}
