/*
 * Supplies CachedHashOfLists with keys for relationships: lists are keyed by relationship type ID,
 * and members are identified by relationship ID.
 */
package com.pelvatra.basin.relationship.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSRelationship;

public class RelationshipGroupByType extends CachedHashOfLists {

	@Override
	public String getIDFromObject(MarshalledObject pObject) {
		// Every object passed in must be a TSSRelationship, or the cast throws.
		TSSRelationship rel = (TSSRelationship)pObject;
		return rel.getRelationshipID();
	}

	@Override
	public String getKeyFromObject(MarshalledObject pObject) {
	    TSSRelationship rel = (TSSRelationship)pObject;
		return rel.getTypeID();
	}
}
