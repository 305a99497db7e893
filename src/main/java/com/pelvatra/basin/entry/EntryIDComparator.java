/*
 * Orders TSSEntry objects by entry ID, ignoring case, through one shared instance that is created
 * on first use; for example, "abc" sorts before "ABD".
 */
package com.pelvatra.basin.entry;

import com.pelvatra.basin.encoding.TSSEntry;

import java.util.Comparator;

public class EntryIDComparator implements Comparator {
	private static EntryIDComparator sInstance;
	
	private EntryIDComparator() {		
	}
	
	public static EntryIDComparator getInstance() {
		if(sInstance==null) sInstance = new EntryIDComparator();
		return sInstance;
	}
	
	/**
	 * Both arguments must be TSSEntry; any other type throws ClassCastException at the cast.
	 */
	public int compare(Object o1, Object o2) {
		int rVal = 0;
		TSSEntry c1 = (TSSEntry)o1;
		TSSEntry c2 = (TSSEntry)o2;
		String s1 = c1.getEntryID();
		String s2 = c2.getEntryID();
		rVal = s1.compareToIgnoreCase(s2);
		return rVal;
	}
}
