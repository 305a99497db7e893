/*
 * Orders client statuses by ID using String.compareTo, so the order is lexicographic: "10" sorts
 * before "9".
 */
package com.pelvatra.basin.clientstatus.cache;

import com.pelvatra.basin.encoding.TSSClientStatus;

import java.util.Comparator;

public class ClientStatusIDComparator implements Comparator {

    public int compare(Object o1, Object o2) {
        TSSClientStatus n1 = (TSSClientStatus) o1;
        TSSClientStatus n2 = (TSSClientStatus) o2;

        return n1.getID().compareTo(n2.getID());
    }
}
