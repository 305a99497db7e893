/*
 * Builds a refresh command that holds every relationship type in the cache. The command is stamped
 * with the latest relationship-type sequence number from the last-operation cache and returned by
 * getResult.
 */
package com.pelvatra.basin.relationship.type.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.relationship.type.RelationshipTypeCacheCommand;

import java.util.Collection;

public class RelationshipTypeRefreshAttempt 
implements IAttempt{

	RelationshipTypeCacheCommand mResult;
	
	public RelationshipTypeRefreshAttempt(){
	}
	
	public void performAttempt()throws Exception{
		
		RelationshipTypeCacheCommand command =new RelationshipTypeCacheCommand();
		command.setIsRefresh();
		Collection allTypes = CacheUtils.getRelationshipTypeCache().getAllMarshalledItemsSync();
		// The collection comes from the ID index and is locked while it is copied into the
		// command, so other code synchronizing on the same collection cannot change it mid-copy.
		synchronized(allTypes){
			command.addMarshalledCollection(allTypes);
		}
		command.setSequenceNumber(CacheUtils.getLastOperationCache().getLatestSequenceNumber(LastOperationDataTypeType.RELATIONSHIPTYPE));
		
		mResult = command;
	}
	public RelationshipTypeCacheCommand getResult(){
		return mResult;
	}
	public boolean isReplicated() { 
		return true;
	}
}
