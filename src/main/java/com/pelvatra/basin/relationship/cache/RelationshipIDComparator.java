/*
 * Orders relationships by the natural String order of their IDs, so "R10" sorts before "R9". A
 * null ID on either argument throws NullPointerException.
 */
package com.pelvatra.basin.relationship.cache;

import com.pelvatra.basin.encoding.TSSRelationship;

import java.util.Comparator;

/**
 * Comparator which orders two <code>TSSRelationship</code>s by their relationship ID.
 *
 */
public class RelationshipIDComparator implements Comparator {
   public int compare(Object o1, Object o2) {
      TSSRelationship n1, n2;
      n1 = (TSSRelationship) o1;
      n2 = (TSSRelationship) o2;

      return n1.getRelationshipID().compareTo(n2.getRelationshipID());
   }
}
