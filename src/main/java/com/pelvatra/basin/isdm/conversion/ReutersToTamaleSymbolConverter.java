/*
 * Turns a Reuters code of the form BASE.EXCHANGE into BASE, a space and an ISO exchange code. The
 * Reuters-to-ISO exchange table is loaded once from ProviderSession when the converter is built.
 * Exchange codes missing from it map to NYSE and are added to the table.
 */
package com.pelvatra.basin.isdm.conversion;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSExchangeProviderMatrix;
import com.pelvatra.basin.encoding.TSSExchangeProviderMatrixList;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.ProviderSession;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

public class ReutersToTamaleSymbolConverter extends OverwriteTableSymbolConverter {

	private static final Logger log = Logger.getLogger(ReutersToTamaleSymbolConverter.class);

	/**
	 * Maps a Reuters exchange code to an ISO exchange code. convertToISOCode writes to it during
	 * conversion, not only at construction.
	 */
	private Map<String, String> conversionTable;

	public static final String DEFAULT_EXCHANGE_ISO_CODE = "NYSE";

	public ReutersToTamaleSymbolConverter() {
		conversionTable = new ConcurrentHashMap<String, String>();

		try {
			// A failed load is only logged and leaves the table empty, so every exchange then maps
			// to NYSE.
			initConversionTable();
		} catch (BasinException be) {
			log.error("Error initializing ReutersToTamaleConverter!", be);
		}
	}

	protected String convertInternal(String symbol) throws BasinException {		

		String[] parts = symbol.split(Pattern.quote("."));
		
		// "A.B.C" has three parts and is returned unchanged. "VOD.L" gives "VOD", a space and the
		// ISO code mapped from "L". "IBM" gives "IBM NYSE".
		if (parts.length > 2) {
			log.warn("Passed symbol in invalid format: " + symbol + ". Returning this symbol verbatim");
			return symbol;
		}
		
		String base = parts[0];
		String exchange = parts.length == 2 ? convertToISOCode(parts[1]) : DEFAULT_EXCHANGE_ISO_CODE;
		
		return base + " " + exchange;
	}
	
	private void initConversionTable() throws BasinException {

		try {
			ProviderSession ps = EjbUtil.getInstance(ProviderSession.class);			
			TSSExchangeProviderMatrixList list = ps.findAllExchangeProviderMatrix();
			for (int i = 0; i < list.getTSSExchangeProviderMatrixCount(); i++) {
				TSSExchangeProviderMatrix matrix = list.getTSSExchangeProviderMatrix(i);
				String reutersCode = matrix.getReutersCode();
				String isoCode = matrix.getISOExchangeCode();
				
				// Rows lacking either code are skipped, since a ConcurrentHashMap rejects null
				// keys and values.
				if (reutersCode != null && isoCode != null) {
					conversionTable.put(reutersCode, isoCode);
				}
				
			}
		} catch (NamingException ne) {
			throw new BasinException(ne);
		}
	}

	/**
	 * Converts reuters code to ISO code
	 */
	private String convertToISOCode(String reutersCode) {
		String isoCode = conversionTable.get(reutersCode);

		if (isoCode == null) {
			log.warn("Could not find exchange iso code for reuters code: " + reutersCode + " Setting to default: " + DEFAULT_EXCHANGE_ISO_CODE);
			isoCode = DEFAULT_EXCHANGE_ISO_CODE;
			// Storing the default means later calls with the same code skip the warning.
			conversionTable.put(reutersCode, DEFAULT_EXCHANGE_ISO_CODE);
		}

		return isoCode;

	}

	public String getFromFormat() {
		return "REUTERS";
	}

	public String getToFormat() {
		return "TAMALE";
	}

}
