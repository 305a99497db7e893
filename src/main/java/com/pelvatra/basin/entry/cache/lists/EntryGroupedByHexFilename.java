package com.pelvatra.basin.entry.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.entry.EntryIDComparator;

import java.util.Comparator;

/**
 * Entry entries keyed by file hexidecimal name. Values are a list of entries
 * ordered by entryID.
 * 
 */
public class EntryGroupedByHexFilename extends CachedHashOfLists {

  @Override
  public String getIDFromObject(MarshalledObject object) {
    // Throws ClassCastException if the cached object is not a TSSEntry.
    TSSEntry _sseEntry = (TSSEntry) object;
    return _sseEntry.getEntryID();
  }

  @Override
  public String getKeyFromObject(MarshalledObject object) {
    TSSEntry _sseEntry = (TSSEntry) object;
    // Grouping key is the hex name of the version's file. A null anywhere in this chain throws
    // NullPointerException.
    return _sseEntry.getTSSEntryVersion().getTSSEntryFile().getHex();
  }

  public Comparator getIDComparator() {
    return EntryIDComparator.getInstance();
  }
}
