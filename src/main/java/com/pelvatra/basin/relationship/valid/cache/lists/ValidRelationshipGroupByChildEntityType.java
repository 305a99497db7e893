package com.pelvatra.basin.relationship.valid.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSLegalType;

/**
 * Groups valid relationships into lists keyed by child entity type id. Entries within a list are
 * told apart by legal type id.
 */
public class ValidRelationshipGroupByChildEntityType extends CachedHashOfLists
{

	@Override
	public String getIDFromObject(MarshalledObject pObject)
	{
		TSSLegalType legalType = (TSSLegalType) pObject;
		return legalType.getLegalTypeID();
	}

	/**
	 * Return the child entity type ID from the given object
	 * 
	 * @return the child entity type ID from the given object
	 */
	@Override
	public String getKeyFromObject(MarshalledObject pObject)
	{
		TSSLegalType legalType = (TSSLegalType) pObject;
		return legalType.getChildEntityTypeID();
	}
}
