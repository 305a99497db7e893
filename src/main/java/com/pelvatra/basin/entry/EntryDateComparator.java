/*
 * Orders entries newest first by the display date on each entry's version, through one shared
 * instance that is created lazily.
 */
package com.pelvatra.basin.entry;

import com.pelvatra.basin.encoding.TSSEntry;

import java.util.Comparator;

public class EntryDateComparator implements Comparator {

    private static EntryDateComparator sInstance;

    private EntryDateComparator() {
    }

    public static EntryDateComparator getInstance() {
        // Built on the first call; every later call returns that same instance.
        if (sInstance == null) {
            sInstance = new EntryDateComparator();
        }
        return sInstance;
    }

    public int compare(Object o1, Object o2) {
        int rVal = 0;
        TSSEntry c1 = (TSSEntry) o1;
        TSSEntry c2 = (TSSEntry) o2;
        // sort high value numbers up the list
        Long l1 = new Long(c1.getTSSEntryVersion().getDisplayDate());
        Long l2 = new Long(c2.getTSSEntryVersion().getDisplayDate());
            // The arguments are swapped to reverse the order: if c1 has date 200 and c2 has 100,
            // the result is negative, so c1 sorts first.
            rVal = l2.compareTo(l1);

        return rVal;
    }
}
