package com.pelvatra.basin.relationship.valid.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSLegalType;

/**
 * Groups valid relationships into lists keyed by relationship type id. The cache reads these lists
 * for type and privacy lookups.
 */
public class ValidRelationshipGroupByRelType extends CachedHashOfLists
{

	@Override
	public String getIDFromObject(MarshalledObject pObject)
	{
		TSSLegalType legalType = (TSSLegalType) pObject;
		return legalType.getLegalTypeID();
	}

	/**
	 * Return the relationship type id from the given object
	 * 
	 * @return the key for the object (the relationship type id)
	 */
	@Override
	public String getKeyFromObject(MarshalledObject pObject)
	{
		TSSLegalType legalType = (TSSLegalType) pObject;
		return legalType.getRelationshipTypeID();
	}
}
