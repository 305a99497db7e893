/*
 * Orders entry versions by their entry version ID, ignoring case, through one lazily created
 * shared instance.
 */
package com.pelvatra.basin.entry.version;

import com.pelvatra.basin.encoding.TSSEntryVersion;

import java.util.Comparator;

/**
 * @see java.util.Comparator
 * @see com.pelvatra.basin.encoding.TSSEntryVersion
 */
public class EntryVersionIDComparator implements Comparator {
	
	private static EntryVersionIDComparator sInstance = null;
	
	private EntryVersionIDComparator() {}
	
	public static EntryVersionIDComparator getInstance() {
		if (sInstance == null) {
			sInstance = new EntryVersionIDComparator();
		}
		return sInstance;
	}
	
	@Override
	public int compare(Object o1, Object o2) {
		int rVal=0;
		TSSEntryVersion c1=(TSSEntryVersion)o1;
		TSSEntryVersion c2=(TSSEntryVersion)o2;
		String s1 = c1.getEntryVersionID();
		String s2 = c2.getEntryVersionID();
		// Case is ignored, so IDs "AB12" and "ab12" compare equal and return 0.
		rVal = s1.compareToIgnoreCase(s2);
		return rVal;
	}
}
