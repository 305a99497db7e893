/*
 * Groups cached TSSEntryVersion objects by submitter ID, the index behind
 * getMarshalledVersionsForSubmitter in EntryVersionCache. Each version is identified by its entry
 * version ID.
 */
package com.pelvatra.basin.entry.version.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.entry.version.EntryVersionIDComparator;

import java.util.Comparator;

public class EntryVersionHashedBySubmitter  extends CachedHashOfLists
{
  @Override
  public String getIDFromObject(MarshalledObject pObject)
  {
    TSSEntryVersion version = (TSSEntryVersion) pObject;
    return version.getEntryVersionID();
  }

  @Override
  public String getKeyFromObject(MarshalledObject pObject)
  {
    TSSEntryVersion version = (TSSEntryVersion) pObject;
    return version.getSubmitterID();
  }
  
  /**
   * Returns the shared EntryVersionIDComparator instance, as every grouping list here does.
   */
  public Comparator getIDComparator()
  {
    return EntryVersionIDComparator.getInstance();
  }
}
