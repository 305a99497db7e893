/*
 * Orders TSSEntryEntity objects case-insensitively by entry ID followed by entity ID. One lazily
 * created instance is shared by all callers.
 */
package com.pelvatra.basin.entry.entity;

import com.pelvatra.basin.encoding.TSSEntryEntity;

import java.util.Comparator;

public class EntryEntityIDComparator implements Comparator
{
    private static EntryEntityIDComparator sInstance;

    private EntryEntityIDComparator()
    {
    }

    public static EntryEntityIDComparator getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new EntryEntityIDComparator();
        }

        return sInstance;
    }

    /**
     * Casts both arguments, so anything other than a TSSEntryEntity raises ClassCastException.
     */
    public int compare(Object o1, Object o2)
    {
        int rVal = 0;
        TSSEntryEntity c1 =
                (TSSEntryEntity) o1;
        TSSEntryEntity c2 =
                (TSSEntryEntity) o2;
        // For entry "e1" with entity "x" against entry "e2" with entity "a", "e1x" sorts before
        // "e2a" because '1' precedes '2'.
        String s1 =
                c1.getEntryID() + c1.getEntityID();
        String s2 =
                c2.getEntryID() + c2.getEntityID();
        rVal = s1.compareToIgnoreCase(s2);
        return rVal;
    }
}
