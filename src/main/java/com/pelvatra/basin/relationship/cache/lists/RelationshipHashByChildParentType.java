/*
 * Indexes relationships by one key built from the child entity ID, the parent entity ID and the
 * type ID.
 */
package com.pelvatra.basin.relationship.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSRelationship;

/**
 * Class to group keys by a composite of ChildID...ParentID...type
 */

public class RelationshipHashByChildParentType extends CachedHash {

	public String getKeyFromObject(MarshalledObject pObject) {
		TSSRelationship curRel = (TSSRelationship)pObject;
				
			// The parts are joined without a separator: child "c1", parent "p2" and type "t3" give
			// the key "c1p2t3".
			return curRel.getChildEntityID() + curRel.getParentEntityID() + curRel.getTypeID();
	}

}
