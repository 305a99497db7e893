/*
 * Groups cached TSSEntryVersion objects by entry type ID. Each version is identified by its entry
 * version ID, and IDs are compared through EntryVersionIDComparator.
 */
package com.pelvatra.basin.entry.version.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.entry.version.EntryVersionIDComparator;

import java.util.Comparator;

public class EntryVersionHashedByEntryType extends CachedHashOfLists
{
  /**
   * @see CachedHashOfLists#getIDFromObject(MarshalledObject)
   */
  @Override
  public String getIDFromObject(MarshalledObject pObject)
  {
    TSSEntryVersion version = (TSSEntryVersion) pObject;
    // Identity is the version ID, so versions that share a type stay distinct within one list.
    return version.getEntryVersionID();
  }

  /**
   * @see CachedHashOfLists#getKeyFromObject(MarshalledObject)
   */
  @Override
  public String getKeyFromObject(MarshalledObject pObject)
  {
    TSSEntryVersion version = (TSSEntryVersion) pObject;
    // Backs EntryVersionCache.getMarshalledVersionsForEntryType.
    return version.getEntryTypeID();
  }


  
  public Comparator getIDComparator()
  {
    return EntryVersionIDComparator.getInstance();
  }
}
