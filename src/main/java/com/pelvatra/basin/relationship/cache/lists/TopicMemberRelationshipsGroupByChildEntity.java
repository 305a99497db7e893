/*
 * Groups relationships by child entity ID, but only those of one fixed type ID; members are
 * identified by relationship ID.
 */
package com.pelvatra.basin.relationship.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSRelationship;

public class TopicMemberRelationshipsGroupByChildEntity extends CachedHashOfLists {

	@Override
	public String getIDFromObject(MarshalledObject object) {
		TSSRelationship rel = (TSSRelationship)object;
		return rel.getRelationshipID();
	}

	@Override
	public String getKeyFromObject(MarshalledObject pObject) {
		TSSRelationship rel = (TSSRelationship)pObject;
		// This is the same type ID that TopicMemberRelationshipsGroupByParentEntity checks; any
		// other type yields a null key.
		if (rel.getTypeID().equals("23f035860a16aed0afeea486d034df90")) {
			return rel.getChildEntityID();
		}
		return null;
	}

}
