/*
 * Strategy tried first: passes the symbol and format unchanged to the inherited
 * lookupEntityBySymbolAndProvider, with no conversion.
 */
package com.pelvatra.basin.isdm.conversion;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSEntity;

public class DirectSymbolLookupStrategy extends AbstractSymbolLookupStrategy {

	public DirectSymbolLookupStrategy(SymbolConversion conversion) {
		super(conversion);
	}

	public TSSEntity lookup(String symbol, String format) throws BasinException {
		return lookupEntityBySymbolAndProvider(symbol, format);
	}
	
}
