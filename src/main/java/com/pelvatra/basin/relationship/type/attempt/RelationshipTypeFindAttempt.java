/*
 * Looks up one relationship type by ID in the relationship type cache and wraps it in a cache
 * command marked as a find. The constructor validates the argument, so a null type or a bad ID
 * fails before performAttempt ever runs. The attempt reports itself as not replicated.
 */
package com.pelvatra.basin.relationship.type.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSRelationshipType;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.relationship.type.RelationshipTypeCacheCommand;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.basin.validate.GuardedOperation;

public class RelationshipTypeFindAttempt 
implements IAttempt{

	TSSRelationshipType mType;
	RelationshipTypeCacheCommand mResult;
	
	public RelationshipTypeFindAttempt(TSSRelationshipType pType)throws InvalidOperationException, InvalidFieldException{
		mType = pType;
		
		Guard.notNull(mType,GuardedOperation.Find,"TSSRelationshipType", "TSSRelationshipType");
		Guard.checkID(mType.getTypeID(), "TypeID", "TSSRelationshipType");
	}
	
	public void performAttempt()throws Exception{
		
		// If the lookup yields null, mResult is never assigned here, so getResult returns null, or
		// the earlier result if performAttempt ran before.
		TSSRelationshipType type = CacheUtils.getRelationshipTypeCache().getMarshalledItem(mType.getTypeID());
		if(type != null){
			//put in a relationship type cache command so the proper builders can get to it...
			mResult = new RelationshipTypeCacheCommand();
			mResult.addMarshalledItem(type);
			mResult.setIsFind();
			mResult.marshall();
		}
	}
	public RelationshipTypeCacheCommand getResult(){
		return mResult;
	}
	public boolean isReplicated() { 
		return false;
	}
}
