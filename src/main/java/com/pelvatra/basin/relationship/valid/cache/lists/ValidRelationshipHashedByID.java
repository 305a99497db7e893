package com.pelvatra.basin.relationship.valid.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSLegalType;

/**
 * Valid relationship cache list keyed by legal type id. <BR>
 * <BR>
 */
public class ValidRelationshipHashedByID extends CachedHash
{
	/**
	 * Return the legal type id from the given object
	 * 
	 * @return the key for the object (the legal type id)
	 */
	@Override
	public String getKeyFromObject(MarshalledObject pObject)
	{
		// This is the primary index: the cache's getMarshalledItem and getAllMarshalledItemsSync
		// read from this hash.
		TSSLegalType relationship = (TSSLegalType) pObject;
		return relationship.getLegalTypeID();
	}
}
