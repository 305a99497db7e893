/*
 * Orders TSSRelationshipType objects alphabetically by type name, ignoring case, so "member" and
 * "Member" compare equal; both arguments must be TSSRelationshipType with non-null names, or the
 * cast or the name comparison throws.
 */
package com.pelvatra.basin.relationship.type;

import com.pelvatra.basin.encoding.TSSRelationshipType;

import java.util.Comparator;

public class RelationshipTypeComparator implements Comparator
{

    /** Implements Comparator
    *
    * compare sorts by type name, ignoring case
    *
    */
    @Override
    public int compare( Object o1, Object o2 )
    {
    	int rVal = 0;

    	TSSRelationshipType c1 = (TSSRelationshipType)o1;
    	TSSRelationshipType c2 = (TSSRelationshipType)o2;

    	String s1 = null;
    	String s2 = null;

    	s1 = c1.getTypeName();
    	s2 = c2.getTypeName();

    	rVal = s1.compareToIgnoreCase( s2 );

    	return rVal;
    }
}
