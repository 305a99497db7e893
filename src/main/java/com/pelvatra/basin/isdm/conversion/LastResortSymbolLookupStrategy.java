/*
 * Final strategy: tries every converter out of the given format, then falls back to the entity
 * cache, first by short name and then by full name, using the unconverted symbol.
 */
package com.pelvatra.basin.isdm.conversion;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntity;

import java.util.Collection;

public class LastResortSymbolLookupStrategy extends AbstractSymbolLookupStrategy {

	public LastResortSymbolLookupStrategy(SymbolConversion conversion) {
		super(conversion);
	}

	public TSSEntity lookup(String symbol, String format) throws BasinException {
		//first try every converter from this format..
		Collection<SymbolConverter> converters = conversion.getAllConverters();
		// Converters come from a HashMap, so when several share this from-format the order they
		// are tried in is not fixed; the first non-null entity wins.
		for (SymbolConverter converter : converters) {
			// The format match ignores case, so "reuters" selects the REUTERS converters.
			if (converter.getFromFormat().toLowerCase().equals(format.toLowerCase())) {
				String convertedSymbol = converter.convert(symbol);
				TSSEntity result = lookupEntityBySymbolAndProvider(convertedSymbol, converter.getToFormat());	
				if (result != null) {
					return result;
				}
			}
		}
		
		//if nothing matched, then look up the entity by shortname
		TSSEntity result = CacheUtils.getEntityCache().getEntityByShortname(symbol);
		if (result != null) {
			return result;
		} else //still nothing! 
		{
			result = CacheUtils.getEntityCache().getEntityByName(symbol);
			return result;
		}
		
	}
	
}
