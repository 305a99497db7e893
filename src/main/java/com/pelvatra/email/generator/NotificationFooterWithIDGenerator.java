package com.pelvatra.email.generator;

public interface NotificationFooterWithIDGenerator {

	/**
	 * 
	 * Get the footer HTML for notification
	 * @param pID note/event ID
	 * @return HTML for footer of notification
	 */
	public String generateFooterForNotification(String pID, boolean pReplyToSubmitter);
}
