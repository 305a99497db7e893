/*
 * Orders TSSLastOperation records by a single property chosen in each subclass. Four orderings
 * come ready-made: by ID, by sequence number, by date ascending and by date descending. compare
 * takes a Comparable from each record and delegates to its compareTo.
 */
package com.pelvatra.basin.lastoperation;

import com.pelvatra.basin.encoding.TSSLastOperation;

import java.util.Comparator;

/**
 * Used for sorting TSSLastOperation entities
 *
 */
public abstract class LastOperationComparator implements Comparator<TSSLastOperation> {
	// Subclasses must override this
	abstract Comparable getComparable(TSSLastOperation l);

	@SuppressWarnings("unchecked")
	public int compare(TSSLastOperation l1, TSSLastOperation l2) {
		Comparable c1 = getComparable(l1);
		Comparable c2 = getComparable(l2);

		// The same reference, including both null, counts as equal; otherwise a null value sorts
		// after any non-null one.
		if (c1 == c2) return 0;
		if (c1 == null) return 1;
		if (c2 == null) return -1;

		return c1.compareTo(c2);
	}

	public static final Comparator<TSSLastOperation> ID = new LastOperationComparator() {
		Comparable getComparable(TSSLastOperation o) {
			return o.getLastOperationID();
		}
	};
	public static final Comparator<TSSLastOperation> SEQ = new LastOperationComparator() {
		Comparable getComparable(TSSLastOperation o) {
			return o.getSequenceNumber();
		}
	};
	public static final Comparator<TSSLastOperation> DATE = new LastOperationComparator() {
		Comparable getComparable(TSSLastOperation o) {
			return o.getDate();
		}
	};
	public static final Comparator<TSSLastOperation> RECENCY = new LastOperationComparator() {
		Comparable getComparable(TSSLastOperation o) {
			// Negating the date reverses the order. Dates 100 and 200 become -100 and -200, so the
			// record dated 200 sorts first.
			return -o.getDate();
		}
	};
}
