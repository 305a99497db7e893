/*
 * Orders client statuses by timestamp, oldest first, by boxing each long into a Long; for
 * timestamps 5 and 12 it returns a negative number.
 */
package com.pelvatra.basin.clientstatus.cache;

import com.pelvatra.basin.encoding.TSSClientStatus;

import java.util.Comparator;

public class ClientStatusTimestampComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        TSSClientStatus s1 = (TSSClientStatus) o1;
        TSSClientStatus s2 = (TSSClientStatus) o2;

        Long l1 = new Long(s1.getTimeStamp());
        Long l2 = new Long(s2.getTimeStamp());
        return l1.compareTo(l2);
    }
}
