/*
 * Keys each valid relationship by its parent entity type, child entity type and relationship type
 * IDs joined together, giving one entry per combination.
 */
package com.pelvatra.basin.relationship.valid.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSLegalType;

public class ValidRelationshipHashByParentChildType extends CachedHash
{
	@Override
	public String getKeyFromObject(MarshalledObject pObject)
	{
		TSSLegalType type = (TSSLegalType) pObject;
		// No separator is used, and a null child ID becomes "null", matching the key the cache
		// lookup builds from the same three values.
		return type.getParentEntityTypeID() + type.getChildEntityTypeID() + type.getRelationshipTypeID();
	}
}
