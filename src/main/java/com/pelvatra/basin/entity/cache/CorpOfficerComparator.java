/*
 * Orders corporate officer objects by name, ignoring case, so "smith" and "SMITH" compare equal.
 * Both arguments must be TSSCorpOfficer objects with non-null names.
 */
package com.pelvatra.basin.entity.cache;

import com.pelvatra.basin.encoding.TSSCorpOfficer;

import java.util.Comparator;

public class CorpOfficerComparator
    implements Comparator {


    public int compare(Object o1, Object o2) {
        int rVal = 0;
        TSSCorpOfficer c1 = (TSSCorpOfficer)o1;
        TSSCorpOfficer c2 = (TSSCorpOfficer)o2;

        String s1 = c1.getName();
        String s2 = c2.getName();

        rVal = s1.compareToIgnoreCase(s2);
        return rVal;
    }


}
