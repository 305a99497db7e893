/*
 * Looks up one entity type by ID in the entity type cache and wraps it in a marshalled find
 * command. The constructor validates the input, so a null type or a bad ID fails at construction
 * rather than in performAttempt. isReplicated reports false.
 */
package com.pelvatra.basin.entity.type.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntityType;
import com.pelvatra.basin.entity.type.EntityTypeCacheCommand;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.basin.validate.GuardedOperation;

/**
 * 
 * EntityTypeFindAttempt
 * 
 */
public class EntityTypeFindAttempt implements IAttempt
{
	/**
	 * Record passed in
	 */
	TSSEntityType mType;

	
	/**
	 * marshalled items recorded
	 */
	EntityTypeCacheCommand mResult;

	/**
	 * 
	 * Creates a new find attempt using the passed in entity type
	 * 
	 * @param pType
	 */
	public EntityTypeFindAttempt(TSSEntityType pType) throws InvalidOperationException, InvalidFieldException
	{
		mType = pType;
		// This must run before the ID check, which dereferences mType.
		Guard.notNull(mType, GuardedOperation.Find, "TSSEntityType", "TSSEntityType");
		Guard.checkID(mType.getTypeID(), "TypeID", "TSSEntityType");
	}

	public void performAttempt() throws Exception
	{
		TSSEntityType type = CacheUtils.getEntityTypeCache().getMarshalledItem(mType.getTypeID());
		// On a cache miss mResult is never assigned, so getResult returns null and callers must
		// handle that rather than expect an empty command.
		if (type != null)
		{
			mResult = new EntityTypeCacheCommand();
			mResult.addMarshalledItem(type);
			mResult.setIsFind();
			mResult.marshall();
		}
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
