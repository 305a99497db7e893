/*
 * Keys entities by lowercased name and identifies them by entity ID; entities of one fixed type ID
 * yield a null key instead of a name.
 */
package com.pelvatra.basin.entity.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashMutableKey;
import com.pelvatra.basin.encoding.TSSEntity;

public class EntityHashByName extends CachedHashMutableKey
{

  @Override
  public String getKeyFromObject(MarshalledObject pObject)
  {
    TSSEntity entity = (TSSEntity)pObject;

    // This is the inverse of ContactEntitiesGroupByName, which keys only this type ID.
    if (entity.getEntityTypeID().equals("23fd62440a16aed07635d76562cc1210"))
    {
      return null;
    }

    return entity.getName().toLowerCase();
  }

  @Override
  public String getIDFromObject(MarshalledObject pObject)
  {
    TSSEntity entity = (TSSEntity)pObject;
    return entity.getEntityID();
  }
}
