/*
 * Builds a refresh command holding every cached entity type, plus the latest entity-type sequence
 * number from the last-operation cache. No input is needed, and isReplicated reports false.
 */
package com.pelvatra.basin.entity.type.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.entity.type.EntityTypeCacheCommand;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.Collection;

/**
 * 
 * EntityTypeRefreshAttempt
 * 
 */
public class EntityTypeRefreshAttempt implements IAttempt
{
	EntityTypeCacheCommand mResult;

	/**
	 * Creates a new refresh attempt for all entity types
	 * 
	 */
	public EntityTypeRefreshAttempt()
	{
	}

	public void performAttempt() throws Exception
	{
        EntityTypeCacheCommand command;
        command = new EntityTypeCacheCommand();
        command.setIsRefresh();
        Collection allTypes;
        allTypes = (CacheUtils.getEntityTypeCache()).getAllMarshalledItemsSync();
        // Holding the collection's lock during the copy keeps any code that locks the same
        // collection from changing it mid-copy.
        synchronized (allTypes)
        {
            command.addMarshalledCollection(allTypes);
        }
        // The sequence number is read after the copy and tags the snapshot for whoever receives
        // the command.
        command.setSequenceNumber((CacheUtils.getLastOperationCache()).getLatestSequenceNumber(
                LastOperationDataTypeType.ENTITYTYPE));


		mResult = command;
	}

	public EntityTypeCacheCommand getResult()
	{
		return mResult;
	}
	
	public boolean isReplicated()
	{
		return false;
	}
}
