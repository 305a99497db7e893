/*
 * Groups relationships into lists keyed by parent entity ID and identifies members by relationship
 * ID. It also hands out a RelationshipIDComparator through getIDComparator.
 */
package com.pelvatra.basin.relationship.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.relationship.cache.RelationshipIDComparator;

import java.util.Comparator;

public class RelationshipGroupedByParentID extends CachedHashOfLists {	
	/**
	 * Created once in the constructor, so getIDComparator returns the same instance on every call.
	 */
	RelationshipIDComparator mComparator;
	
	public RelationshipGroupedByParentID() {
		mComparator = new RelationshipIDComparator(); 
	}
	@Override
	public String getKeyFromObject(MarshalledObject pObject) {
		TSSRelationship rel = (TSSRelationship)pObject;			
		return rel.getParentEntityID();
	}

	public Comparator getIDComparator() {
		return mComparator;
	}
	
	@Override
	public String getIDFromObject(MarshalledObject object) {
		TSSRelationship con = (TSSRelationship) object;
		return con.getRelationshipID();
	}
}
