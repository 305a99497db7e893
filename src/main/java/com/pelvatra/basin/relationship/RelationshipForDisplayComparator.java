/*
 * Sorts display relationships by parent name, then child name, then type name. The three names are
 * joined into one string and compared case-sensitively.
 */
package com.pelvatra.basin.relationship;

import com.pelvatra.basin.encoding.TSSRelationshipForDisplay;

import java.util.Comparator;

/**
 * Defines a Comparator for sorting TSSRelationshipForDisplay objects
 */
public class RelationshipForDisplayComparator implements Comparator 
{
	/** 
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object arg0, Object arg1) 
	{
		TSSRelationshipForDisplay rel1 = (TSSRelationshipForDisplay) arg0;
		TSSRelationshipForDisplay rel2 = (TSSRelationshipForDisplay) arg1;
		
        // A null name joins as "null". Because compareTo is case sensitive, uppercase letters sort
        // before lowercase ones, so a parent named "Zed" comes before one named "alpha".
        String s1 = rel1.getParentName() + rel1.getChildName() + rel1.getTypeName();
		String s2 = rel2.getParentName() + rel2.getChildName() + rel2.getTypeName();
		
		return s1.compareTo(s2);
	}
}
