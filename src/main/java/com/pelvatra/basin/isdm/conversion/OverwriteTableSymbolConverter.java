/*
 * Converter base that checks an optional exact-match override table before delegating to the
 * subclass's convertInternal.
 */
package com.pelvatra.basin.isdm.conversion;

import com.pelvatra.basin.BasinException;

import java.util.Map;

public abstract class OverwriteTableSymbolConverter implements SymbolConverter {

	private Map<String, String> overwriteTable;

	public OverwriteTableSymbolConverter() {
	}

	public String convert(String symbol) throws BasinException {
		// A null table skips the override. A key that is found returns its mapped value, and
		// convertInternal, along with any remote call it makes, is never run.
		String overwriteSymbol = getOverwriteTable() == null ? null : getOverwriteTable().get(symbol);

		return overwriteSymbol == null ? convertInternal(symbol) : overwriteSymbol;
	}


	public void setOverwriteTable(Map<String, String> table) {
		this.overwriteTable = table;
	}

	public Map<String, String> getOverwriteTable() {
		return overwriteTable;
	}

	protected abstract String convertInternal(String symbol) throws BasinException;

}
