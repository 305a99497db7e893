/*
 * Groups entities by entity type ID and identifies each one by entity ID, through one static
 * InfoRetriever shared by all instances.
 */
package com.pelvatra.basin.entity.cache.lists;

import com.pelvatra.basin.cache.CachedHashOfListsWithMutableKey;
import com.pelvatra.basin.encoding.TSSEntity;

public class EntityGroupByType extends CachedHashOfListsWithMutableKey<TSSEntity>
{
  public EntityGroupByType()
  {
    // Only a static field can be used inside super(), and it is already set because it is
    // initialized at class load, before any constructor runs.
    super(_keyer);
  }

  private static final InfoRetriever<TSSEntity> _keyer = new InfoRetriever<TSSEntity>()
  {
    public String getID(TSSEntity entity)
    {
      return entity.getEntityID();
    }

    public String getKey(TSSEntity entity)
    {
      return entity.getEntityTypeID();
    }
  };
}
