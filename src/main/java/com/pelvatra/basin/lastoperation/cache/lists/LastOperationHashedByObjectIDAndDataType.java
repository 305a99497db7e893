/*
 * Groups last operations into lists keyed by object ID joined with data type text. Within a list,
 * each operation is identified by its last operation ID.
 */
package com.pelvatra.basin.lastoperation.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSLastOperation;

public class LastOperationHashedByObjectIDAndDataType extends CachedHashOfLists
{
	@Override
	public String getKeyFromObject(MarshalledObject object)
	{
		TSSLastOperation lastOperation = (TSSLastOperation)object;
		// No separator goes between the two parts, and LastOperationCache.getByIDAndType builds
		// its lookup key the same way, so the two must stay in step.
		return lastOperation.getObjectID() + lastOperation.getLastOperationDataType().toString();
	}

	@Override
	public String getIDFromObject(MarshalledObject object)
	{
		TSSLastOperation lastOperation = (TSSLastOperation)object;
		return lastOperation.getLastOperationID();
	}
}
