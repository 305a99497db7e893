/*
 * Orders TSSEntryFile items by entry file ID without regard to case, through one lazily created
 * shared instance; for example "ab1" and "AB1" compare as equal.
 */
package com.pelvatra.basin.entry.file;

import com.pelvatra.basin.encoding.TSSEntryFile;

import java.util.Comparator;

public class EntryFileIDComparator implements Comparator {

    private static EntryFileIDComparator sInstance;

    private EntryFileIDComparator() {
    }

    public static EntryFileIDComparator getInstance() {
        if (sInstance == null) {
            sInstance = new EntryFileIDComparator();
        }
        return sInstance;
    }

    /**
     * Both arguments must be TSSEntryFile with non-null IDs; otherwise a ClassCastException or
     * NullPointerException is thrown.
     */
    public int compare(Object o1, Object o2) {

        TSSEntryFile c1 = (TSSEntryFile) o1;
        TSSEntryFile c2 = (TSSEntryFile) o2;
        String s1 = c1.getEntryFileID();
        String s2 = c2.getEntryFileID();
        return s1.compareToIgnoreCase(s2);
    }

}
