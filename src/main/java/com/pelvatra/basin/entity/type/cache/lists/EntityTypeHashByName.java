/*
 * Keys cached entity types by type name in a mutable-key cache, and also gives that cache each
 * object's type ID, both read from the same cast TSSEntityType.
 */
package com.pelvatra.basin.entity.type.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashMutableKey;
import com.pelvatra.basin.encoding.TSSEntityType;

public class EntityTypeHashByName extends CachedHashMutableKey
{

    @Override
    public String getKeyFromObject(MarshalledObject pObject)
    {
        TSSEntityType entity = (TSSEntityType)pObject;
        return entity.getTypeName();
    }

    @Override
    public String getIDFromObject(MarshalledObject pObject)
    {
        TSSEntityType entity = (TSSEntityType)pObject;
        return entity.getTypeID();
    }

}
