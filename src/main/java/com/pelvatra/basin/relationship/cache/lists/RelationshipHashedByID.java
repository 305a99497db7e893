/*
 * Keys relationships in a CachedHash by their relationship ID; any object passed in must be a
 * TSSRelationship.
 */
package com.pelvatra.basin.relationship.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSRelationship;

public class RelationshipHashedByID extends CachedHash {
	@Override
	public String getKeyFromObject(MarshalledObject pObject) {
		TSSRelationship relationship = (TSSRelationship)pObject;
		return relationship.getRelationshipID();
	}
}
