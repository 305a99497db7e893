package com.pelvatra.categorization;

import java.util.Comparator;

/**
 * A comparator that compares <code>CategoryHit</code>s based on their
 * postion.
 */
public class AscendingOrderByPosition implements Comparator<CategoryHit>
{
    /**
     * Compare two <code>CategoryHit</code> objects.
     * @param pHit1 The first hit.
     * @param pHit2 The second hit.
     * @return Integer indicating position match.
     */
    @Override
    public int compare(CategoryHit pHit1, CategoryHit pHit2)
    {
        if((pHit1 == null) && (pHit2 == null))
            return 0;

        // A null hit sorts before any real hit; only the sign of 9999 matters.
        if(pHit1 == null)
            return -9999;

        if(pHit2 == null)
            return 9999;

        // E.g. positions 40 and 12 give 28, so the hit at character 12 sorts first.
        return pHit1.getPosition() - pHit2.getPosition();
    }
}
