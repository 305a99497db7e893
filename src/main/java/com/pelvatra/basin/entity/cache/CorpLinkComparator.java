/*
 * Orders corporate link objects by name, ignoring case, so "acme" and "ACME" compare equal. Both
 * arguments must be TSSCorpLink objects with non-null names.
 */
package com.pelvatra.basin.entity.cache;

import com.pelvatra.basin.encoding.TSSCorpLink;

import java.util.Comparator;

public class CorpLinkComparator
    implements Comparator {


    public int compare(Object o1, Object o2) {
        int rVal = 0;
        TSSCorpLink c1 = (TSSCorpLink)o1;
        TSSCorpLink c2 = (TSSCorpLink)o2;

        String s1 = c1.getName();
        String s2 = c2.getName();

        rVal = s1.compareToIgnoreCase(s2);
        return rVal;
    }


}
