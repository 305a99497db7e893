package com.pelvatra.basin.session.cache;

import com.pelvatra.basin.encoding.TSSSession;

import java.util.Comparator;

/**
 * Compare two sessions based on session ID.
 */
@SuppressWarnings("unchecked")
public class SessionIDComparator implements Comparator {

    /**
     * Compare two sessions using their session IDs.
     *
     */
    public int compare(Object o1, Object o2) {
        TSSSession n1 = (TSSSession) o1;
        TSSSession n2 = (TSSSession) o2;
        // Sessions are ordered by the natural String order of their IDs. A null session or null ID
        // throws NullPointerException.
        return n1.getSessionID().compareTo(n2.getSessionID());
    }
}
