/*
 * Groups cached TSSEntryVersion objects by the hex value of their TSSEntryFile, identifying each
 * version by its entry version ID and comparing IDs with the shared EntryVersionIDComparator.
 */
package com.pelvatra.basin.entry.version.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.entry.version.EntryVersionIDComparator;

import java.util.Comparator;

public class EntryVersionGroupedByHexFilename extends CachedHashOfLists
{
  @Override
  public String getIDFromObject(MarshalledObject object)
  {
    TSSEntryVersion entryVersion = (TSSEntryVersion) object;
    return entryVersion.getEntryVersionID();
  }
  
  @Override
  public String getKeyFromObject(MarshalledObject pObject)
  {
    TSSEntryVersion entryVersion = (TSSEntryVersion) pObject;
    // getHex is called directly on the version's TSSEntryFile, so every version indexed here must
    // carry a file.
    return entryVersion.getTSSEntryFile().getHex();
  }

  
  public Comparator getIDComparator()
  {
    return EntryVersionIDComparator.getInstance();
  }
}
