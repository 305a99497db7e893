/*
 * Orders TSSPersistentCachePurge objects by their purge ID, ignoring case, through a single lazily
 * created shared instance.
 */
package com.pelvatra.basin.lastoperation.purge;

import com.pelvatra.basin.encoding.TSSPersistentCachePurge;

import java.util.Comparator;

public class PersistentCachePurgeIDComparator implements Comparator
{
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static PersistentCachePurgeIDComparator sInstance;

    //_____________________________________________________________________________

    private PersistentCachePurgeIDComparator()
    {

    }

    //-----------------------------------------------------------------------------
    /**
     * 
     * @return PersistentCachePurgeIDComparator
     */
    public static PersistentCachePurgeIDComparator getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new PersistentCachePurgeIDComparator();
        }

        return sInstance;
    }

    //-----------------------------------------------------------------------------
    /**
     * 
     * @param pObj1
     * @param pObj2
     * @return int
     */
    public int compare(Object pObj1, Object pObj2)
    {
        int rVal = 0;

        // Arguments of any other type throw ClassCastException here.
        TSSPersistentCachePurge c1 = (TSSPersistentCachePurge)pObj1;
        TSSPersistentCachePurge c2 = (TSSPersistentCachePurge)pObj2;

        String s1 = c1.getPersistentCachePurgeID();
        String s2 = c2.getPersistentCachePurgeID();

        // Case is ignored, so "abc" against "ABD" gives a negative result; a null ID on either
        // side throws NullPointerException.
        rVal = s1.compareToIgnoreCase(s2);

        return rVal;
    }
}
