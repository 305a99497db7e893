package com.pelvatra.basin.entry.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.entry.EntryIDComparator;
import com.pelvatra.basin.object.TSEntry;

import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * File entries keyed by parent entry ID. Values are a list of child entries
 * ordered by entryID.
 * 
 */
public class FileEntryHashedByTopParentEntry extends CachedHashOfLists {
  private static Logger mLog = Logger.getLogger(FileEntryHashedByTopParentEntry.class);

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

    // The key is the entry's direct parent ID, exactly as in FileEntryHashedByParentEntry.
    return _sseEntry.getParentEntryID();
  }

  public Comparator getIDComparator() {
    return EntryIDComparator.getInstance();
  }
}
