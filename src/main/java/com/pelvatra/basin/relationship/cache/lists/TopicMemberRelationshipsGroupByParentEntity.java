/*
 * Groups relationships of the type ID also used by TopicMemberRelationshipsGroupByChildEntity by
 * parent entity ID, and identifies members by relationship ID.
 */
package com.pelvatra.basin.relationship.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.relationship.cache.RelationshipIDComparator;

import java.util.Comparator;

public class TopicMemberRelationshipsGroupByParentEntity extends CachedHashOfLists {

	@Override
	public String getIDFromObject(MarshalledObject object) {
		TSSRelationship rel = (TSSRelationship)object;
		return rel.getRelationshipID();
	}

	@Override
	public String getKeyFromObject(MarshalledObject pObject) {
		TSSRelationship rel = (TSSRelationship)pObject;
		// Relationships of other types get a null key.
		if (rel.getTypeID().equals("23f035860a16aed0afeea486d034df90")) {
			return rel.getParentEntityID();
		}
		return null;
	}

	/**
	 * Unlike the other groupings, this builds a new RelationshipIDComparator on every call.
	 */
	public Comparator getIDComparator() {
		return new RelationshipIDComparator();
	}
	
}
