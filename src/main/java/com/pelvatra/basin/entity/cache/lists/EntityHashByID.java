/*
 * Hashes entities by their entity ID, after casting the marshalled object passed in.
 */
package com.pelvatra.basin.entity.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSEntity;

public class EntityHashByID extends CachedHash
{
  @Override
  public String getKeyFromObject(MarshalledObject pObject)
  {
    TSSEntity entity = (TSSEntity)pObject;
    return entity.getEntityID();
  }
}
