/*
 * Orders entries by thread. Entries under the same top parent in the entry cache sort by original
 * submitted date, oldest first. Entries in different threads sort by the display dates of their
 * top parents.
 */
package com.pelvatra.basin.entry;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntry;

import java.util.Comparator;

import org.apache.log4j.Logger;

public class EntryThreadDateComparator implements Comparator {
	/**
	 * Reverses only the order between different threads; order inside a thread stays ascending
	 * either way.
	 */
	private boolean mRecentFirst = false;
	
	public EntryThreadDateComparator(boolean pRecentFirst) {
		mRecentFirst = pRecentFirst;
	}
	
	public int compare(Object o1, Object o2) {
		int rVal = 0;
		try {

					TSSEntry c1 = (TSSEntry)o1;
					TSSEntry c2 = (TSSEntry)o2;
					
					TSSEntry p1 = CacheUtils.getEntryCache().getTopParent(c1);
					TSSEntry p2 = CacheUtils.getEntryCache().getTopParent(c2);
					
					// If either top parent is missing, the pair compares as equal.
					if(p1 == null || p2 == null) {
						Logger.getLogger(this.getClass().getName()).error("Error in EntryThreadDateComparator: could not find parent entries");
						return 0;
					}
					
					if(p1.getEntryID().equals(p2.getEntryID())) {		
						Long date1 = c1.getOriginalSubmittedDate();
						Long date2 = c2.getOriginalSubmittedDate();
						rVal = date1.compareTo(date2);
					} else {
						Long date1 = p1.getTSSEntryVersion().getDisplayDate();
						Long date2 = p2.getTSSEntryVersion().getDisplayDate();			
						if(mRecentFirst) rVal = date2.compareTo(date1);
						else rVal = date1.compareTo(date2);
					}
		} catch(Exception exp) {
			Logger.getLogger(this.getClass().getName()).error("Error occurred compareing entries.", exp);
		}
		return rVal;
	}
}
