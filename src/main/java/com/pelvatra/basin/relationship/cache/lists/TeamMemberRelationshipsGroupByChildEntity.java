/*
 * Groups relationships by child entity ID, but only those of one fixed type ID; members are
 * identified by relationship ID.
 */
package com.pelvatra.basin.relationship.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSRelationship;

public class TeamMemberRelationshipsGroupByChildEntity extends CachedHashOfLists {

	@Override
	public String getIDFromObject(MarshalledObject object) {
		TSSRelationship rel = (TSSRelationship)object;
		return rel.getRelationshipID();
	}

	@Override
	public String getKeyFromObject(MarshalledObject pObject) {
		TSSRelationship rel = (TSSRelationship)pObject;
		// Any other type yields a null key, and a null type ID throws here.
		if (rel.getTypeID().equals("ad852ce3518b4d7babd51a9ded4d35bf")) {
			return rel.getChildEntityID();
		}
		return null;
	}

}
