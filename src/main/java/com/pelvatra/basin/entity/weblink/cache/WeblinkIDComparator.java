/*
 * Orders TSSCorpLink objects by the string order of their link IDs, for sorting weblinks inside
 * each entity list.
 */
package com.pelvatra.basin.entity.weblink.cache;

import com.pelvatra.basin.encoding.TSSCorpLink;

import java.util.Comparator;

public class WeblinkIDComparator implements Comparator {

    /**
     * Compare by link ID
     */
    public int compare(Object o1, Object o2) {
        // Any other object type causes a ClassCastException, and a null link ID a
        // NullPointerException.
        TSSCorpLink n1 = (TSSCorpLink) o1;
        TSSCorpLink n2 = (TSSCorpLink) o2;
        return n1.getLinkID().compareTo(n2.getLinkID());
    }
}
