/*
 * Checked exception raised when no converter is registered for a format pair. The formats appear
 * only in toString, since no message is passed to Exception.
 */
package com.pelvatra.basin.isdm.conversion;

public class SymbolConverterNotFoundException extends Exception {

	private String toFormat;
	private String fromFormat;
	
	public SymbolConverterNotFoundException(String toFormat, String fromFormat) {
		this.toFormat = toFormat;
		this.fromFormat = fromFormat;		
	}
	
	public String toString() {
		return new StringBuilder()
			.append("Converter not found for toFormat: ")
			.append(toFormat)
			.append(";")
			.append(" fromFormat: ")
			.append(fromFormat).toString();
	}
	
}
