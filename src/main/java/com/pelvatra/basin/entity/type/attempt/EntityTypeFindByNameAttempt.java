package com.pelvatra.basin.entity.type.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntityType;
import com.pelvatra.basin.interfaces.IAttempt;

/**
 * 
 * EntityTypeFindByNameAttempt
 * 
 */
public class EntityTypeFindByNameAttempt implements IAttempt
{
	/**
	 * Name to search on
	 */
	TSSEntityType mType;

	/**
	 * result of the call
	 */
	TSSEntityType mResult;

	/**
	 * Creates a new find-by-name attempt using the passed in entity type
	 * 
	 * @param pType
	 */
	public EntityTypeFindByNameAttempt(TSSEntityType pType)
	{
		mType = pType;
	}

    public void performAttempt() throws Exception
    {
        TSSEntityType entityType = (CacheUtils.getEntityTypeCache())
                .getByTypeName(mType.getTypeName());
        mResult = entityType;
    }

	public TSSEntityType getResult()
	{
		return mResult;
	}
	
	public boolean isReplicated()
	{
		return true;
	}
}
