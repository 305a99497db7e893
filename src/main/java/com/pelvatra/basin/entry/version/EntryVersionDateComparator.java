/*
 * Orders entry versions by submitted date, earliest first, through one lazily created shared
 * instance.
 */
package com.pelvatra.basin.entry.version;

import com.pelvatra.basin.encoding.TSSEntryVersion;

import java.util.Comparator;
import java.util.Date;

/**
 * @see java.util.Comparator
 * @see com.pelvatra.basin.encoding.TSSEntryVersion
 */
public class EntryVersionDateComparator implements Comparator {
	
	private static EntryVersionDateComparator sInstance = null;
	
	private EntryVersionDateComparator() {}
	
	public static EntryVersionDateComparator getInstance() {
		if (sInstance == null) {
			sInstance = new EntryVersionDateComparator();
		}
		return sInstance;
	}
	
	@Override
	public int compare(Object o1, Object o2) {
		int rVal=0;
		TSSEntryVersion c1=(TSSEntryVersion)o1;
		TSSEntryVersion c2=(TSSEntryVersion)o2;
		// Submitted dates are millisecond values, so comparing them as Date objects orders them
		// the same way as comparing the numbers; equal dates give 0.
		Date d1 = new Date(c1.getSubmittedDate());
		Date d2 = new Date(c2.getSubmittedDate());
		rVal = d1.compareTo(d2);
		return rVal;
	}
}
