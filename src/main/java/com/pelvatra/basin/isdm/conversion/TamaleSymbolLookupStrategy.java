/*
 * Strategy that converts the symbol to the TAMALE format and resolves it through the inherited
 * lookupEntityBySymbolAndProvider under that format.
 */
package com.pelvatra.basin.isdm.conversion;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSEntity;

import org.apache.log4j.Logger;

public class TamaleSymbolLookupStrategy extends AbstractSymbolLookupStrategy {

	private static final Logger log = Logger.getLogger(TamaleSymbolLookupStrategy.class);
	
	public TamaleSymbolLookupStrategy(SymbolConversion conversion) {
		super(conversion);
	}

	public TSSEntity lookup(String symbol, String format) throws BasinException {
		try {
			String tamaleSymbol = conversion.getSymbol(symbol, format, "TAMALE");
			return lookupEntityBySymbolAndProvider(tamaleSymbol, "TAMALE");
		} catch (SymbolConverterNotFoundException e) {
			log.error("Tamale converter not found!");
			throw new BasinException(e);
		}
	}

}
