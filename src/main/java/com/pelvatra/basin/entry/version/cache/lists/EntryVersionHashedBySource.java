/*
 * Groups cached TSSEntryVersion objects by source ID, the index EntryVersionCache uses for
 * getMarshalledVersionsForSource. Each version is identified by its entry version ID and compared
 * with EntryVersionIDComparator.
 */
package com.pelvatra.basin.entry.version.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.entry.version.EntryVersionIDComparator;

import java.util.Comparator;

public class EntryVersionHashedBySource extends CachedHashOfLists
{
  /**
   * Needs no setup; the behaviour comes entirely from the three methods below.
   */
  public EntryVersionHashedBySource()
  {
    
  }
  
  
  /**
   * @see CachedHashOfLists#getIDFromObject(MarshalledObject)
   */
  @Override
  public String getIDFromObject(MarshalledObject pObject)
  {
    TSSEntryVersion version = (TSSEntryVersion) pObject;
    return version.getEntryVersionID();
  }

  /**
   * @see CachedHashOfLists#getKeyFromObject(MarshalledObject)
   */
  @Override
  public String getKeyFromObject(MarshalledObject pObject)
  {
    TSSEntryVersion version = (TSSEntryVersion) pObject;
    // Versions with the same source ID share one list.
    return version.getSourceID();
  }


  
  public Comparator getIDComparator()
  {
    return EntryVersionIDComparator.getInstance();
  }
}
