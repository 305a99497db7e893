package com.pelvatra.basin.entry.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.entry.EntryIDComparator;

import java.util.Comparator;

/**
 * Entry entries keyed by parent entry ID. Values are a list of child entries
 * ordered by entryID.
 * 
 */
public class EntryHashedByParentEntry extends CachedHashOfLists {

  @Override
  public String getIDFromObject(MarshalledObject object) {
    // Each entry is identified within its list by its own entry ID. Non-TSSEntry objects throw
    // ClassCastException.
    TSSEntry _sseEntry = (TSSEntry) object;
    return _sseEntry.getEntryID();
  }

  @Override
  public String getKeyFromObject(MarshalledObject object) {
    TSSEntry _sseEntry = (TSSEntry) object;
    // Children are grouped under the parent's entry ID, so siblings share one key.
    return _sseEntry.getParentEntryID();
  }

  public Comparator getIDComparator() {
    return EntryIDComparator.getInstance();
  }

}
