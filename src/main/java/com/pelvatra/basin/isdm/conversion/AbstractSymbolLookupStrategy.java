/*
 * Base for the symbol lookup strategies that SymbolConversion runs in order. Each subclass
 * receives the owning SymbolConversion at construction and calls back into it for converters and
 * format conversion. It then resolves an entity either through lookupEntityBySymbolAndProvider or
 * through the entity cache.
 */
package com.pelvatra.basin.isdm.conversion;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSProvider;
import com.pelvatra.basin.encoding.TSSProviderList;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.ProviderSession;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

public abstract class AbstractSymbolLookupStrategy implements
		SymbolLookupStrategy {	

	private static final Logger log = Logger
			.getLogger(AbstractSymbolLookupStrategy.class);
	
	/**
	 * The SymbolConversion that built this strategy. It passes itself in while its own constructor
	 * is still running, so subclasses should read it only inside lookup.
	 */
	protected SymbolConversion conversion;
		
	public AbstractSymbolLookupStrategy(SymbolConversion conversion) {
		this.conversion = conversion;		
	}
	
	/**
	 * Returns the matching entity, or null so that SymbolConversion goes on to the next strategy.
	 */
	public abstract TSSEntity lookup(String symbol, String format) throws BasinException;	
		
	/**
	 * No provider lookup is performed; always returns null.
	 */
	protected TSSEntity lookupEntityBySymbolAndProvider(String symbol, String format) throws BasinException {
		return null;
	}	
	
	/**
	 * Gets the provider id given the provider name
	 */
	private String getProviderID(String providerName) throws BasinException {
		try {
			ProviderSession ps = EjbUtil.getInstance(ProviderSession.class);
			TSSProviderList allProviders = ps.findAllProvider();
			for (int i = 0; i< allProviders.getTSSProviderCount(); i++) {
				TSSProvider provider = allProviders.getTSSProvider(i);
				if (provider.getName().toLowerCase().equals(providerName.toLowerCase())) {
					return provider.getProviderID();
				}
			}
			return null;
		} catch (NamingException ne) {
			throw new BasinException(ne);
		}
	}
	
}
