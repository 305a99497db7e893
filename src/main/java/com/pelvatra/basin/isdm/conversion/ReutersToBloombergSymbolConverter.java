/*
 * Turns a Reuters code of the form BASE.EXCHANGE into BASE, a space and a Bloomberg country code,
 * asking ProviderSession to map the exchange part.
 */
package com.pelvatra.basin.isdm.conversion;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSProviderCountryCodeList;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.ProviderSession;

import javax.naming.NamingException;

public class ReutersToBloombergSymbolConverter extends
		OverwriteTableSymbolConverter {

	public ReutersToBloombergSymbolConverter() {
		super();
	}

	protected String convertInternal(String symbol) throws BasinException {
		String[] tickers = symbol.split("\\.");
		String bloombergExtension = null;
		ProviderSession ps = null; 
		
		// Only a two-part symbol queries the session: for "IBM.N" it asks to map "N" from REUTERS
		// to BLOOMBERG and takes the first code returned.
		if (tickers.length == 2) {	
			TSSProviderCountryCodeList tssProviderCountryCodeList;
			try {
				ps = EjbUtil.getInstance(ProviderSession.class);
				tssProviderCountryCodeList = ps.fromExchangeCodeToCountryCode(getFromFormat(), tickers[1], getToFormat());
			} catch (NamingException e) {
				throw new BasinException(e);
			}
			if (tssProviderCountryCodeList != null && tssProviderCountryCodeList.getTSSProviderCountryCodeCount() > 0) {
				bloombergExtension = tssProviderCountryCodeList.getTSSProviderCountryCode(0).getCode();
			}
		} 
		
		// Every other case falls back to US: "IBM" gives "IBM US", and "A.B.C" (three parts, so no
		// query) gives "A US", dropping the rest.
		if (tickers.length == 1 || bloombergExtension == null) {
			bloombergExtension = "US";
		} 
	
		return tickers[0] + " " + bloombergExtension;
	
	}

	public String getFromFormat() {
		return "REUTERS";
	}

	public String getToFormat() {
		return "BLOOMBERG";
	}

}
