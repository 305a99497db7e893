/*
 * Fetches a relationship type by name from the name-keyed index of the relationship type cache.
 * getResult returns whatever that lookup gave, and the attempt reports itself as replicated.
 */
package com.pelvatra.basin.relationship.type.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSRelationshipType;
import com.pelvatra.basin.interfaces.IAttempt;

public class RelationshipTypeFindByNameAttempt 
implements IAttempt{

	TSSRelationshipType mType;
	TSSRelationshipType mResult;
	public RelationshipTypeFindByNameAttempt(TSSRelationshipType pType){
		mType = pType;
	}
	public void performAttempt()throws Exception{
		
		TSSRelationshipType RelationshipType = CacheUtils.getRelationshipTypeCache().getByTypeName(mType.getTypeName());
		mResult = RelationshipType;
	}
	public TSSRelationshipType getResult(){
		return mResult;
	}
	public boolean isReplicated() { 
		return true;
	}
}
