package com.pelvatra.basin.entry.version.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.entry.version.EntryVersionIDComparator;

import java.util.Comparator;

/**
 * The EntryVersionHashedByFileID class groups EntryVersion beans in the cache by their file ID.
 *
 */
public class EntryVersionHashedByFileID extends CachedHashOfLists
{
  /**
   * @see CachedHashOfLists#getIDFromObject(MarshalledObject)
   */
  @Override
  public String getIDFromObject(MarshalledObject object)
  {
    TSSEntryVersion version = (TSSEntryVersion) object;
    // Versions within a file group are identified by entry version ID.
    return version.getEntryVersionID();
  }

  /**
   * The key from the TSSEntryVersion is its file ID; an empty file ID is treated as null
   * @see CachedHashOfLists#getKeyFromObject(MarshalledObject)
   */
  @Override
  public String getKeyFromObject(MarshalledObject pObject)
  {
    TSSEntryVersion version = (TSSEntryVersion) pObject;
    String id = version.getFileID();
    

    // An empty file ID is turned into null, so "" and null give the same key and no separate ""
    // group is formed.
    if(id != null && id.equals(""))
      id = null;
    
    return id;
  }


  
  public Comparator getIDComparator()
  {
    // Versions within a file group are ordered by EntryVersionIDComparator.
    return EntryVersionIDComparator.getInstance();
  }
}
