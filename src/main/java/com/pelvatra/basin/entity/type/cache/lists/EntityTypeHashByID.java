/*
 * Keys cached entity types by their type ID, casting each cached object to TSSEntityType before
 * reading that ID.
 */
package com.pelvatra.basin.entity.type.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSEntityType;

public class EntityTypeHashByID extends CachedHash
{
    
    @Override
    public String getKeyFromObject(MarshalledObject pObject)
    {
        TSSEntityType type = (TSSEntityType)pObject;
        return type.getTypeID();
    }
}
