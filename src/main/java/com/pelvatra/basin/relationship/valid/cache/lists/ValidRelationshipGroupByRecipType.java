package com.pelvatra.basin.relationship.valid.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSLegalType;

/**
 * Groups valid relationships into lists keyed by reciprocal relationship type id. Entries within a
 * list are told apart by legal type id.
 */
public class ValidRelationshipGroupByRecipType extends CachedHashOfLists
{

	@Override
	public String getIDFromObject(MarshalledObject pObject)
	{
		TSSLegalType legalType = (TSSLegalType) pObject;
		return legalType.getLegalTypeID();
	}

	/**
	 * Return the reciprocal type id from the given object.
	 * 
	 * @return the key for the object (the recip type id)
	 */
	@Override
	public String getKeyFromObject(MarshalledObject item)
	{
		TSSLegalType legalType = (TSSLegalType) item;
		return legalType.getRecipRelationshipTypeID();
	}
}
