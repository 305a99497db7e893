/*
 * Groups last operations into lists keyed by login ID and identifies each one by its last
 * operation ID. LastOperationCache uses this to return all operations of one login.
 */
package com.pelvatra.basin.lastoperation.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSLastOperation;

public class LastOperationHashedByLoginID extends CachedHashOfLists
{
	@Override
	public String getIDFromObject(MarshalledObject object)
	{
		TSSLastOperation lastOperation = (TSSLastOperation)object;
		return lastOperation.getLastOperationID();
	}

	@Override
	public String getKeyFromObject(MarshalledObject pObject)
	{
		TSSLastOperation lastOperation = (TSSLastOperation)pObject;
		return lastOperation.getLoginID();
	}	
}
