/*
 * One step of the entity lookup chain; null means not found, so the next step is tried.
 */
package com.pelvatra.basin.isdm.conversion;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSEntity;

public interface SymbolLookupStrategy {
	
	public TSSEntity lookup(String symbol, String format) throws BasinException;
	
}
