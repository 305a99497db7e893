package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;

/**
 * Notification cleanup, persistence and hash checks on top of IManager. convertNotificationToEntry
 * declares no checked exception, so its failures reach callers only as unchecked exceptions.
 */
public interface NotificationListSession extends IManager {

	final static public String WS_NAME = "NotificationList";


	/***************************************************************************
     * Delete old notifications subject to restrictions in the TamaleConfig
     * element by the same name.
     ***************************************************************************
     */

    void cleanUpNotifications() throws Exception;


    /***************************************************************************
     * Persist the notifications the cache is built from to a file
     ***************************************************************************
     */

    void persistNotificationsToFile(String fileToSaveTo) throws Exception;


    /***************************************************************************
     * Persist the notifications.
     ***************************************************************************
     */

    void persistNotifications() throws Exception;


    /***************************************************************************
     * This method checks the supplied hash and returns false if the hash
     * doesn't match the current hash value.
     ***************************************************************************
     */

    boolean checkNewsNotifHash(String hash) throws BasinException;


    /***************************************************************************
     * Creates a Compliance archived entry based on the notificationID of the
     * selected notification.
     ***************************************************************************
     */

    void convertNotificationToEntry(String sessionID, String notificationID);


    /***************************************************************************
     * Return the text from a file in the notification cache directory
     ***************************************************************************
     */

    String getTextFromNotificationCacheFile(String fileName) throws Exception;
}
