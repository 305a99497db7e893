package com.pelvatra.basin.entry.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.entry.EntryIDComparator;
import com.pelvatra.basin.object.TSEntry;

import java.util.Comparator;

/**
 * File entries keyed by parent entry ID. Values are a list of child entries
 * ordered by entryID.
 * 
 */
public class FileEntryHashedByParentEntry extends CachedHashOfLists {

  @Override
  public String getIDFromObject(MarshalledObject object) {
    // The item ID within a list is the entry ID. A non-TSSEntry object throws ClassCastException.
    TSSEntry _sseEntry = (TSSEntry) object;
    return _sseEntry.getEntryID();
  }

  @Override
  public String getKeyFromObject(MarshalledObject object) {
    TSSEntry _sseEntry = (TSSEntry) object;

    // only index file entries
    if (!TSEntry.EntryClass.File.equals(_sseEntry.getEntryClass())) {
      // The constant is the receiver of equals, so a null entry class also returns null rather
      // than throwing.
      return null;
    }

    // File entries are grouped under their direct parent's entry ID.
    return _sseEntry.getParentEntryID();
  }

  public Comparator getIDComparator() {
    return EntryIDComparator.getInstance();
  }
}
