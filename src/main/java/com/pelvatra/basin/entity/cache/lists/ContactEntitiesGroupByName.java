/*
 * Feeds a hash-of-lists cache in which each entity is identified by its entity ID, and only
 * entities of one fixed type ID get a group key; every other entity yields a null key.
 */
package com.pelvatra.basin.entity.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.entity.cache.EntityNameComparator;

import java.util.Comparator;

public class ContactEntitiesGroupByName extends CachedHashOfLists
{
  @Override
  public String getIDFromObject(MarshalledObject object)
  {
    TSSEntity entity = (TSSEntity)object;
    return entity.getEntityID();
  }

  @Override
  public String getKeyFromObject(MarshalledObject pObject)
  {
    TSSEntity entity = (TSSEntity)pObject;

    if (entity.getEntityTypeID().equals("23fd62440a16aed07635d76562cc1210"))
    {
      // Lowercasing puts "River" and "RIVER" under the same key.
      return entity.getName().toLowerCase();
    }

    return null;
  }

  public Comparator getIDComparator()
  {
    return new EntityNameComparator();
  }
}
