/*
 * Groups cached TSSEntryVersion objects by entry ID, so all versions of one entry share a list.
 * Within that list each version is identified by its own entry version ID. IDs are compared with
 * the EntryVersionIDComparator instance.
 */
package com.pelvatra.basin.entry.version.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.entry.version.EntryVersionIDComparator;

import java.util.Comparator;

/**
 * The EntryVersionHashedByEntryID class groups EntryVersion beans in the cache by their entry ID
 *
 */
public class EntryVersionHashedByEntryID extends CachedHashOfLists
{
  public EntryVersionHashedByEntryID()
  {
    
  }
  
  /**
   * @see CachedHashOfLists#getIDFromObject(MarshalledObject)
   */
  @Override
  public String getIDFromObject(MarshalledObject object)
  {
    TSSEntryVersion version = (TSSEntryVersion) object;
    // The entry version ID, not the entry ID, identifies an item, so two versions of the same
    // entry stay separate within one list.
    return version.getEntryVersionID();
  }
  
  /**
   * @see CachedHashOfLists#getKeyFromObject(MarshalledObject)
   */
  @Override
  public String getKeyFromObject(MarshalledObject pObject)
  {
    TSSEntryVersion version = (TSSEntryVersion) pObject;
    // The grouping key; EntryVersionCache.getMarshalledVersionsForEntry looks lists up by this
    // value.
    return version.getEntryID();
  }


  
  public Comparator getIDComparator()
  {
    return EntryVersionIDComparator.getInstance();
  }
}
