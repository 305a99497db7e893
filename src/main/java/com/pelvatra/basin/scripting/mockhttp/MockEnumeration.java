/*
 * Adapts an Iterator to the older Enumeration interface that MockServletContext returns for
 * attribute and init-parameter names.
 */
package com.pelvatra.basin.scripting.mockhttp;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * An Enumeration over the elements of an Iterator.
 */
public class MockEnumeration implements Enumeration {
	private final Iterator iterator;

	public MockEnumeration(Iterator iterator) {
		this.iterator = iterator;
	}

	public boolean hasMoreElements() {
		return iterator.hasNext();
	}

	/**
	 * Each call advances the wrapped iterator itself.
	 */
	public Object nextElement() {
		return iterator.next();
	}
}
