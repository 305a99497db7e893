package com.pelvatra.basin.entry.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSEntry;

/**
 * Entries keyed by entry ID. This is a straight-up map of entry ID to entry.
 * 
 */
public class EntryHashedByID extends CachedHash {

  @Override
  public String getKeyFromObject(MarshalledObject object) {
    // Throws ClassCastException for anything but a TSSEntry. Two entries with the same entry ID
    // map to one key.
    TSSEntry _sseEntry = (TSSEntry) object;
    return _sseEntry.getEntryID();
  }
}
