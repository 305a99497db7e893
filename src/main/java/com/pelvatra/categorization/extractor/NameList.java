/*
 * Holds the Names sharing one first-word key. copy makes a new list of the same Name objects, so
 * callers can remove from the original while iterating.
 */
package com.pelvatra.categorization.extractor;

import java.util.Collection;
import java.util.LinkedList;

public class NameList extends LinkedList<Name> {

	private static final long serialVersionUID = 1L;

	public NameList(int initialCapacity) {
	}

	public NameList() {
	}

	public NameList(Collection<Name> c) {
		super(c);
	}
	
	public NameList copy() {
		return new NameList(this);
	}
	
	public void resetAll() {
		for (Name n: this) {
			n.reset();
		}
	}
}
