package com.pelvatra.basin.isdm.conversion;

import com.pelvatra.basin.BasinException;

/**
 * Interface that implements a class that simply converts from 
 * one format to another
 *
 */
public interface SymbolConverter {

	/**
	 * Converts the string to another string format
	 * @param symbol
	 * @return converted symbol
	 */
	public String convert(String symbol) throws BasinException;
	
	/**
	 * Together with getFromFormat, this forms the registry key in SymbolConversion, which is
	 * compared case-sensitively.
	 */
	public String getToFormat();
	
	public String getFromFormat();	
	
}
