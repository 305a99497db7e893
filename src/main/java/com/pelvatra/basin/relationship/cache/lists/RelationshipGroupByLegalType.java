/*
 * Supplies CachedHashOfLists with keys for relationships: each list is keyed by the valid
 * relationship ID, and each member within it is identified by its relationship ID.
 */
package com.pelvatra.basin.relationship.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSRelationship;

public class RelationshipGroupByLegalType extends CachedHashOfLists {

	@Override
	public String getIDFromObject(MarshalledObject pObject) {
		TSSRelationship rel = (TSSRelationship)pObject;
		return rel.getRelationshipID();
	}

	@Override
	public String getKeyFromObject(MarshalledObject pObject) {
		TSSRelationship rel = (TSSRelationship)pObject;
		return rel.getValidRelationshipID();
	}
}
