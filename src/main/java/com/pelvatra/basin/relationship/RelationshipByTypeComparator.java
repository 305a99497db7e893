package com.pelvatra.basin.relationship;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.encoding.TSSRelationshipType;

import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * Orders relationships by the name of their relationship type, ignoring case. Each name is found
 * by looking up the type ID in the relationship type cache. Any failure during the casts, lookups
 * or comparison is logged, and that pair is reported as equal.
 */
public class RelationshipByTypeComparator implements Comparator {

    private static RelationshipByTypeComparator sInstance = null;

    /**
     * @see java.util.Comparator#compare(Object, Object)
     */
    public int compare(Object o1, Object o2) {
        int rVal = 0;
        try {
            TSSRelationship c1 = (TSSRelationship) o1;
            TSSRelationship c2 = (TSSRelationship) o2;

            // Each comparison makes two cache lookups. If either yields null, the resulting
            // NullPointerException is caught below, rVal stays 0 and sorting continues.
            TSSRelationshipType t1 = CacheUtils.getRelationshipTypeCache().getMarshalledItem(c1.getTypeID());
            TSSRelationshipType t2 = CacheUtils.getRelationshipTypeCache().getMarshalledItem(c2.getTypeID());

            rVal = t1.getTypeName().compareToIgnoreCase(t2.getTypeName());
        } catch (Exception exp) {
            Logger.getLogger(this.getClass()).error("Error sorting relationships by type",exp);
        }
        return rVal;
    }

    /**
     * Creates one shared instance on the first call and returns that same instance afterwards; the
     * comparator itself holds no fields.
     */
    public static RelationshipByTypeComparator getInstance() {
        if (sInstance == null) {
            sInstance = new RelationshipByTypeComparator();
        }

        return sInstance;
    }
}
