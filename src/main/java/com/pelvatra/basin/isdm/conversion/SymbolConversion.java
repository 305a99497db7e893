/*
 * Process-wide registry of symbol converters keyed by target and source format, plus an ordered
 * chain of lookup strategies that resolve a provider symbol to an entity. getEntityBySymbol runs
 * the strategies in the order they were added. The strategies call back into this object to
 * convert symbols, either between named formats or into the short-name format read from the system
 * config. The shared instance is built when the class loads, which also runs the ReutersToTamale
 * exchange table load.
 */
package com.pelvatra.basin.isdm.conversion;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.EjbUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

public class SymbolConversion {

	private static final Logger log = Logger.getLogger(SymbolConversion.class);
	private static final SymbolConversion instance = new SymbolConversion();

	private Map<ConverterKey, SymbolConverter> converters;

	private List<SymbolLookupStrategy> strategies;

	public SymbolConversion() {
		converters = new HashMap<ConverterKey, SymbolConverter>();
		strategies = new LinkedList<SymbolLookupStrategy>();

		addConverter(new ReutersToBloombergSymbolConverter());
		addConverter(new ReutersToTamaleSymbolConverter());
		// Order matters because getEntityBySymbol stops at the first non-null result: Direct,
		// Shortname, Tamale, then LastResort.
		strategies.add(new DirectSymbolLookupStrategy(this));		
		strategies.add(new ShortnameSymbolLookupStrategy(this));
		strategies.add(new TamaleSymbolLookupStrategy(this));
		strategies.add(new LastResortSymbolLookupStrategy(this));
	}

	public static SymbolConversion getInstance() {
		return instance;
	}

	public List<SymbolLookupStrategy> getAllLookupStrategies() {
		return strategies;
	}

	public String getSymbol(String originalSymbol, String fromFormat, String toFormat)
			throws SymbolConverterNotFoundException, BasinException {
		// getConverter takes the target format first, the reverse of this method's parameter
		// order.
		SymbolConverter converter = getConverter(toFormat, fromFormat);
		return converter.convert(originalSymbol);
	}

	/**
	 * Gets the entity object by the provider symbol. We also need the format
	 * because the provider can support multiple format. This will try all
	 * strategies until it is found, otherwise it returns null.
	 */
	public TSSEntity getEntityBySymbol(String symbol, String format) throws BasinException {
		// An exception from any strategy ends the search. Tamale raises one when the format has no
		// converter to TAMALE, so LastResort is then never reached.
		for (SymbolLookupStrategy strategy : getAllLookupStrategies()) {
			TSSEntity entity = strategy.lookup(symbol, format);
			if (entity != null) {
				return entity;
			}
		}
		return null;
	}

	private String getDefaultFormat() throws BasinException {
		try {
			ConfigListSession clSession = EjbUtil.getInstance(ConfigListSession.class);
			// The config is read through the session bean on every call. A null or empty value
			// falls back to BLOOMBERG, so a Reuters symbol is then converted by
			// ReutersToBloombergSymbolConverter.
			String defaultFormat = clSession.getSystemConfigElement().getTSSClientConfig().getShortNameFormat();
			if (defaultFormat == null || "".equals(defaultFormat)) {
				log.debug("Default shortname format is not set in the system config!" + " Assuming Bloomberg");
				defaultFormat = "BLOOMBERG";
			}
			return defaultFormat;
		} catch (NamingException ne) {
			throw new BasinException(ne);
		}
	}

	public SymbolConverter getConverter(String toFormat, String fromFormat) throws SymbolConverterNotFoundException {
		ConverterKey key = new ConverterKey(toFormat, fromFormat);

		// Keys compare format names exactly, including case, unlike the case-insensitive matches
		// in convertToDefault and LastResortSymbolLookupStrategy.
		SymbolConverter converter = converters.get(key);
		if (converter != null) {
			return converter;
		} else {
			throw new SymbolConverterNotFoundException(toFormat, fromFormat);
		}
	}

	public void addConverter(SymbolConverter converter) {
		ConverterKey key = new ConverterKey(converter.getToFormat(), converter.getFromFormat());
		// A second converter with the same format pair replaces the first.
		converters.put(key, converter);
	}

	public Collection<SymbolConverter> getAllConverters() {
		return converters.values();
	}

	public String convertFromDefault(String originalSymbol, String toFormat) throws SymbolConverterNotFoundException,
			BasinException {
		String defaultFormat = getDefaultFormat();
		SymbolConverter converter = getConverter(toFormat, defaultFormat);
		return converter.convert(originalSymbol);
	}

	public String convertToDefault(String originalSymbol, String fromFormat) throws SymbolConverterNotFoundException,
			BasinException {
		String defaultFormat = getDefaultFormat();

		// Formats that are equal ignoring case, such as "bloomberg" against a BLOOMBERG default,
		// need no converter and return the symbol unchanged.
		if (fromFormat.toLowerCase().equals(defaultFormat.toLowerCase())) {
			return originalSymbol;
		} else {
			SymbolConverter converter = getConverter(defaultFormat, fromFormat);
			return converter.convert(originalSymbol);
		}
	}

	/**
	 * Key for the converter map; its constructor takes the target format first, matching
	 * getConverter and addConverter.
	 */
	static class ConverterKey {
		public String fromFormat;
		public String toFormat;

		ConverterKey(String toFormat, String fromFormat) {
			this.toFormat = toFormat;
			this.fromFormat = fromFormat;
		}

		@Override
		public int hashCode() {
			// For formats with hashes f and t the result is 31*(31+f)+t, with a null format
			// counting as 0.
			final int prime = 31;
			int result = 1;
			result = prime * result + ((fromFormat == null) ? 0 : fromFormat.hashCode());
			result = prime * result + ((toFormat == null) ? 0 : toFormat.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			ConverterKey other = (ConverterKey) obj;
			if (fromFormat == null) {
				if (other.fromFormat != null)
					return false;
			} else if (!fromFormat.equals(other.fromFormat))
				return false;
			if (toFormat == null) {
				if (other.toFormat != null)
					return false;
			} else if (!toFormat.equals(other.toFormat))
				return false;
			return true;
		}

	}

}
