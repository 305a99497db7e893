/*
 * Indexes last operations in a CachedHash under their last operation ID, so each ID maps to a
 * single entry.
 */
package com.pelvatra.basin.lastoperation.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSLastOperation;

public class LastOperationHashByID extends CachedHash
{
	@Override
	public String getKeyFromObject(MarshalledObject pObject)
	{
		TSSLastOperation lastOperation = (TSSLastOperation)pObject;
		return lastOperation.getLastOperationID();
	}
}
