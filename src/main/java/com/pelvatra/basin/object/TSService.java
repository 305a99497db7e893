/*
 * Keeps the type it was built with and nothing else.
 */
package com.pelvatra.basin.object;

public class TSService {
	@SuppressWarnings("unused") TypeClass.Type type = null;
	public TSService(TypeClass.Type t) { type = t; }
}
