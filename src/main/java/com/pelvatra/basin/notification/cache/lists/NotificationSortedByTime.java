package com.pelvatra.basin.notification.cache.lists;

import com.pelvatra.basin.cache.CachedSortedList;
import com.pelvatra.basin.notification.NotificationDateComparator;
import com.pelvatra.basin.notification.cache.NotificationIDComparator;

import java.util.Comparator;

/**
 * Sorted list of data that will cache notification data ordered by
 * notification date. <br>
 * To get the notifications in date order, call getSortedList() on an
 * instance of this list.
 */
public class NotificationSortedByTime extends CachedSortedList {
    /**
     * List order comes from the date comparator, while getIDComparator compares entries by
     * notification ID.
     */
    private NotificationDateComparator mSortComparator = new NotificationDateComparator();

    public NotificationSortedByTime() {
        super();
    }

    @Override
    public Comparator getIDComparator() {
        return NotificationIDComparator.GetInstance();
    }

    @Override
    public Comparator getSortComparator() {
        return mSortComparator;
    }

}
