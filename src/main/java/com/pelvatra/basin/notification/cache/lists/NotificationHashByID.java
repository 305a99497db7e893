package com.pelvatra.basin.notification.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSNotification;

/**
 * Hash of data that will cache notification data based on notifications
 * notification ids. <br>
 * To get a notification with a specific id, call getMarshalledItem(idString) on
 * an instance of this list. idString should be a string.
 */
public class NotificationHashByID extends CachedHash {
    public NotificationHashByID() {
        super();
    }

    /**
     * The notification ID is the key, so each ID maps to exactly one cached notification.
     */
    public String getKeyFromObject(MarshalledObject pObject) {
        TSSNotification notif = (TSSNotification) pObject;
        return notif.getNotificationID();
    }
}
