/*
 * Predicate that RecursiveFilter applies to each node it visits.
 */
package com.pelvatra.util;

public interface RecursiveFilterFunction {

	public boolean matches(Object obj);

}
