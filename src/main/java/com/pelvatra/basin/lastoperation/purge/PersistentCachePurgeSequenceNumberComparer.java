/*
 * Orders purge items by ascending sequence number.
 */
package com.pelvatra.basin.lastoperation.purge;

import com.pelvatra.basin.encoding.TSSPersistentCachePurge;

import java.util.Comparator;

//--------------------------------------------------------------------------------
public class PersistentCachePurgeSequenceNumberComparer implements Comparator<TSSPersistentCachePurge> {
	public int compare(TSSPersistentCachePurge o1, TSSPersistentCachePurge o2) {
		// Numeric comparison, so sequence 5 sorts before 12, giving a negative result.
		return new Long(o1.getSequenceNumber()).compareTo(new Long(o2
				.getSequenceNumber()));
	}
}
