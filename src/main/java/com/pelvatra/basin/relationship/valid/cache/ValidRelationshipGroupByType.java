package com.pelvatra.basin.relationship.valid.cache;

import com.pelvatra.basin.cache.CachedHashOfLists;

/**
 * Groups valid relationships into lists keyed by relationship type id, so one type maps to every
 * legal type using it, each identified by legal type id.
 */
public class ValidRelationshipGroupByType extends CachedHashOfLists
{

	@Override
	public String getIDFromObject(com.pelvatra.basin.MarshalledObject pObject)
	{
		com.pelvatra.basin.encoding.TSSLegalType legalType = (com.pelvatra.basin.encoding.TSSLegalType) pObject;
		return legalType.getLegalTypeID();
	}

	/**
	 * Return the relationship type id from the given object
	 * 
	 * @return the key for the object (the relationship type id)
	 */
	@Override
	public String getKeyFromObject(com.pelvatra.basin.MarshalledObject pObject)
	{
		com.pelvatra.basin.encoding.TSSLegalType legalType = (com.pelvatra.basin.encoding.TSSLegalType) pObject;
		return legalType.getRelationshipTypeID();
	}
}
