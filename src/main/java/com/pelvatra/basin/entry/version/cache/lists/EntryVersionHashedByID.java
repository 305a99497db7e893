package com.pelvatra.basin.entry.version.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSEntryVersion;

/**
 * The EntryVersionHashedByID class keys EntryVersion beans in the cache by their entry version ID
 *
 */
public class EntryVersionHashedByID extends CachedHash
{
  /**
   * @see CachedHash#getKeyFromObject(MarshalledObject)
   */
  @Override
  public String getKeyFromObject(MarshalledObject pObject)
  {
    TSSEntryVersion version = (TSSEntryVersion) pObject;
    // This index extends CachedHash rather than CachedHashOfLists, so it supplies no item ID or
    // comparator. EntryVersionCache relies on it for single lookups, size and the full item list.
    return version.getEntryVersionID();
  }
}
