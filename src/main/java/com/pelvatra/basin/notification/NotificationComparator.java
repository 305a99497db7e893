/*
 * Orders notifications by a text key joining type id, entity id array and time, compared ignoring
 * case. Time enters as text, so with equal prefixes time 9 sorts after 10.
 */
package com.pelvatra.basin.notification;

import com.pelvatra.basin.encoding.TSSNotification;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Will compare notifications by type, entity ids and time
 *
 */
public class NotificationComparator implements Comparator {


    @Override
    public int compare(Object o1, Object o2) {
		TSSNotification c1 = (TSSNotification) o1;
		TSSNotification c2 = (TSSNotification) o2;

        // Arrays.toString yields text such as "[a, b]", or "null" for a null array.
        String s1 = c1.getTSSNotificationType().getTypeID() + Arrays.toString(c1.getEntityID()) + Long.toString(c1.getTime());
        String s2 = c2.getTSSNotificationType().getTypeID() + Arrays.toString(c2.getEntityID()) + Long.toString(c2.getTime());

		return s1.compareToIgnoreCase(s2);
	}

}
