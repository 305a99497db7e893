/*
 * Orders TSSAbbreviation objects by abbreviation text, ignoring case. Null objects sort before
 * non-null ones, and objects with a null abbreviation sort before those with one. Two nulls at
 * either level compare as equal.
 */
package com.pelvatra.basin.categorization;

import com.pelvatra.basin.encoding.TSSAbbreviation;

import java.util.Comparator;

public class AbbreviationNameComparator implements Comparator<TSSAbbreviation>
    {
    // ---
    //   PUBLIC METHODS
    // -----------------------------------------------------------------------
    public int compare (TSSAbbreviation pObject1, TSSAbbreviation pObject2)
        {
        if (pObject1 == null)
            {
            if (pObject2 == null) { return 0; }
            else { return -1; }
            }
        else if (pObject2 == null)
            { return 1; }
        else
            {
            String string1 = pObject1.getAbbreviation();
            String string2 = pObject2.getAbbreviation();
            if (string1 == null)
                {
                if (string2 == null) { return 0; }
                else { return -1; }
                }
            else if (string2 == null)
                { return 1; }
            else
                {
                // Both strings are non-null here; for example "co" against "CO" gives 0, and "AB"
                // against "ac" is negative.
                return string1.compareToIgnoreCase (string2);
                }
            }
        }
    }
