/*
 * Keys cached entity details by their entity ID; the cast means any object that is not
 * TSSEntityDetails fails with ClassCastException.
 */
package com.pelvatra.basin.entity.details.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSEntityDetails;

public class EntityDetailsHashByEntityID extends CachedHash  {

	@Override
	public String getKeyFromObject(MarshalledObject pObject) {
		
		TSSEntityDetails details = (TSSEntityDetails)pObject;
		
		return details.getEntityID();
	}

}
