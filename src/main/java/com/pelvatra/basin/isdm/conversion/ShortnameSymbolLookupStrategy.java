package com.pelvatra.basin.isdm.conversion;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntity;

import org.apache.log4j.Logger;

/**
 * Converts the symbol into the system's default shortname format, then looks it up by shortname in
 * the entity cache.
 */
public class ShortnameSymbolLookupStrategy extends AbstractSymbolLookupStrategy {

	private static final Logger log = Logger.getLogger(ShortnameSymbolLookupStrategy.class);
	
	public ShortnameSymbolLookupStrategy(SymbolConversion conversion) {
		super(conversion);
	}

	public TSSEntity lookup(String symbol, String format) throws BasinException {
		try {
			String shortname = conversion.convertToDefault(symbol, format);
			return CacheUtils.getEntityCache().getEntityByShortname(shortname);
		} catch (SymbolConverterNotFoundException e) {
			// A missing converter is not an error here; returning null lets the next strategy run.
			log.debug("Converter not found for format: " + format + " to Default");
			return null;
		}
	}

}
