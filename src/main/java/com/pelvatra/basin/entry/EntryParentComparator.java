/*
 * Sorts entries by how many parent links lead up from them, resolving each parent ID through the
 * entry cache, then by display date with the latest first. One instance is created lazily by
 * getInstance and then shared.
 */
package com.pelvatra.basin.entry;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntry;

import java.util.Comparator;

public class EntryParentComparator implements Comparator {
	private static EntryParentComparator sInstance;
	
	private EntryParentComparator() {		
	}
	
	public static EntryParentComparator getInstance() {
		if(sInstance==null) sInstance = new EntryParentComparator();
		return sInstance;
	}
	
	/**
	 * Shallower entries sort first. At equal depth, the later display date sorts first.
	 */
	public int compare(Object o1, Object o2) {
		int rVal = 0;
		TSSEntry c1 = (TSSEntry)o1;
		TSSEntry c2 = (TSSEntry)o2;
		int depth1 = this.countDepth(c1);
		int depth2 = this.countDepth(c2);
		if(depth1 == depth2) {
			Long l1 = new Long(c1.getTSSEntryVersion().getDisplayDate());
			Long l2 = new Long(c2.getTSSEntryVersion().getDisplayDate());
			// Negating the Long comparison reverses it, so a display date of 200 sorts before 100.
			rVal = -(l1.compareTo(l2)); 
		} else {
			Integer i1 = new Integer(depth1);
			Integer i2 = new Integer(depth2);
			rVal = i1.compareTo(i2);
		}
		return rVal;
	}
	
	// walks up the parent chain, stopping after 1000 levels
	private int countDepth(TSSEntry x) {
		TSSEntry curEntry = x;
		int i = 0;
		for(; i<1000 ; i++) {
			// A parent ID the cache resolves to null ends the walk here, so that entry still
			// counts the link and has depth 1.
			if(curEntry == null) {
				return i;
			}
			if(curEntry.getParentEntryID() != null) {
				try {
					curEntry = CacheUtils.getEntryCache().getMarshalledItem(curEntry.getParentEntryID());
				} catch(Exception exp) {
					// A failed cache lookup keeps the depth counted so far.
					return i;
				}
			} else {
				return i;
			}
		}
		return i;
	}
	
}
