package com.pelvatra.emailspoolerdispatcher.mail.generator;

/**
 * Builds a notification footer from its series ID, with the pEncrypt flag passed through.
 */
public interface NotificationFooterWithIDGenerator {

	/**
	 * Generates the footer for a notification.
	 * 
	 * @param pSeriesID
	 * @param pEncrypt
	 */
	public String generateFooterForNotification(String pSeriesID, boolean pEncrypt);

}
