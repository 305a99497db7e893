package com.pelvatra.basin.notification.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedMultiKeyHashOfLists;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.notification.cache.NotificationIDComparator;

import java.util.Comparator;

/**
 * Hashed list of data that will cache notification data based on notifications
 * entity ids. <br>
 * To get a list of Notifications for a particular entity, call
 * getListByKey(entityID) on a notification list.
 */
public class NotificationSortedByEntity extends CachedMultiKeyHashOfLists {
    public NotificationSortedByEntity() {
        super();
    }

    /**
     * A notification is listed under every entity ID it carries, so one notification can appear in
     * several entity lists.
     */
    public String[] getKeysFromObject(MarshalledObject pObject) {
        TSSNotification notif = (TSSNotification) pObject;
        return notif.getEntityID();
    }

    /**
     * Entries within each entity's list are compared by notification ID.
     */
    public Comparator getIDComparator() {
        return NotificationIDComparator.GetInstance();
    }

    public String getIDFromObject(MarshalledObject object) {
        TSSNotification con = (TSSNotification) object;
        return con.getNotificationID();
    }
}
