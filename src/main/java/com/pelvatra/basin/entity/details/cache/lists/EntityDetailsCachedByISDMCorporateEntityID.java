/*
 * Indexes entity details by the corporate entity ID held in their nested corporate details, while
 * each cached object is still identified by its own entity ID. Both hooks cast the incoming object
 * to TSSEntityDetails, so any other type fails with ClassCastException.
 */
package com.pelvatra.basin.entity.details.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashMutableKey;
import com.pelvatra.basin.encoding.TSSCorporateDetails;
import com.pelvatra.basin.encoding.TSSEntityDetails;

public class EntityDetailsCachedByISDMCorporateEntityID extends CachedHashMutableKey {

	@Override
	public String getIDFromObject(MarshalledObject object) {
		TSSEntityDetails details = (TSSEntityDetails)object;
		return details.getEntityID();
	}

	@Override
	public String getKeyFromObject(MarshalledObject pObject) {
		
		TSSEntityDetails details = (TSSEntityDetails)pObject;
		
		return getCorporateEntityID(details);
	}

	/**
	 * Null-safe: yields null when either the details or their corporate details are null, so an
	 * entity without corporate details gets a null key.
	 */
	public static String getCorporateEntityID(TSSEntityDetails pD)
	{
		String result = null;
		if (pD != null)
		{
			TSSCorporateDetails corpD = pD.getTSSCorporateDetails();
			result = (corpD == null) ? null : corpD.getCorporateEntityID();
		}
		return result;
	}
}
