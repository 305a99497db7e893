/*
 * Orders entry types by type name, ignoring case, so "alpha" sorts before "Beta" and "Doc" equals
 * "doc"; a null name throws NullPointerException.
 */
package com.pelvatra.basin.entry.type;

import com.pelvatra.basin.encoding.TSSEntryType;

import java.util.Comparator;

public class EntryTypeComparator implements Comparator
{
    /**
     * @see java.util.Comparator#compare(Object, Object)
     */
    public int compare(Object o1, Object o2)
    {
        int rVal = 0;

        // Any argument that is not a TSSEntryType throws ClassCastException.
        TSSEntryType c1 = (TSSEntryType)o1;
        TSSEntryType c2 = (TSSEntryType)o2;

        String s1 = null;
        String s2 = null;

        s1 = c1.getTypeName();
        s2 = c2.getTypeName();
        rVal = s1.compareToIgnoreCase(s2);

        return rVal;
    }
}
