package com.pelvatra.basin.relationship;

import com.pelvatra.basin.encoding.TSSRelationship;

import java.util.Comparator;

/**
 * Orders relationships by one case-insensitive string built from child entity ID, parent entity ID
 * and type ID, in that order.
 */
public class RelationshipComparator implements Comparator {
    /**
     * @see java.util.Comparator#compare(Object, Object)
     */
    public int compare(Object o1, Object o2) {
        int rVal = 0;
        TSSRelationship c1 = (TSSRelationship) o1;
        TSSRelationship c2 = (TSSRelationship) o2;

        String s1 = null;
        String s2 = null;

        // A null ID joins as the text "null" instead of failing. Objects that are not
        // TSSRelationship have already thrown ClassCastException at the casts above.
        s1 = c1.getChildEntityID() + c1.getParentEntityID() + c1.getTypeID();
        s2 = c2.getChildEntityID() + c2.getParentEntityID() + c2.getTypeID();

        rVal = s1.compareToIgnoreCase(s2);
        return rVal;
    }
}
