/*
 * Supplies the two comparators the sorted-list cache base class asks for: entry date for ordering,
 * entry ID for identifying entries.
 */
package com.pelvatra.basin.entry.cache.lists;

import com.pelvatra.basin.cache.CachedSortedList;
import com.pelvatra.basin.entry.EntryDateComparator;
import com.pelvatra.basin.entry.EntryIDComparator;

import java.util.Comparator;

/**
 * Sorted list of entries by time.
 * 
 */
public class EntrySortedByTime extends CachedSortedList {

  /**
   * Same ID comparator as the hashed entry caches in this package.
   */
  @Override
  public Comparator getIDComparator() {
    return EntryIDComparator.getInstance();
  }

  @Override
  public Comparator getSortComparator() {
    return EntryDateComparator.getInstance();
  }
}
