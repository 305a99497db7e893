package com.pelvatra.basin.entry.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.entry.EntryIDComparator;

import java.util.Comparator;

/**
 * Entry objects keyed by the submitter that created them. Values are a list of
 * entries ordered by entryID.
 * 
 */
public class EntryHashedBySubmitter extends CachedHashOfLists {

  @Override
  public String getIDFromObject(MarshalledObject object) {
    // The item ID within a list is the entry ID. A non-TSSEntry object throws ClassCastException.
    TSSEntry _sseEntry = (TSSEntry) object;
    return _sseEntry.getEntryID();
  }

  @Override
  public String getKeyFromObject(MarshalledObject object) {
    TSSEntry _sseEntry = (TSSEntry) object;
    // The submitter ID is read from the entry's version, not the entry itself. A null version
    // throws NullPointerException.
    return _sseEntry.getTSSEntryVersion().getSubmitterID();
  }

  public Comparator getIDComparator() {
    return EntryIDComparator.getInstance();
  }

}
