/*
 * Each public SecuritySession operation throws the unchecked NotImplementedException before it
 * reads its argument, so callers get a runtime exception rather than the declared BasinException.
 * The bean is a stateless local EJB that runs with transactions NOT_SUPPORTED, so any caller
 * transaction is suspended for the call. The only working members are the three protected hooks
 * for Manager, which give the type name "TSSSecurity", a null item list and a null change target.
 */
package com.pelvatra.basin.security;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.Manager;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCountry;
import com.pelvatra.basin.encoding.TSSCountryList;
import com.pelvatra.basin.encoding.TSSCurrency;
import com.pelvatra.basin.encoding.TSSExchange;
import com.pelvatra.basin.encoding.TSSSecurity;
import com.pelvatra.basin.encoding.TSSSecurityType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.exception.NotImplementedException;
import com.pelvatra.basin.interfaces.SecuritySession;

import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

/**
 * The security master, looked up by SecurityRefreshServlet and SecurityStreamingServlet. No table
 * or cache in the program holds securities or security types, and nothing calls the direct
 * lookups, so the operations throw NotImplementedException, as ProviderSession's do. No SOAP
 * service: the interface overloads create, update and delete, which JAX-WS cannot publish under
 * one name.
 */
@Stateless(name = "ts/SecuritySession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Local(SecuritySession.class)
public class SecuritySessionBean extends Manager implements SecuritySession
{
	/**
	 * Returned by getTypeName; it equals the simple name of the TSSSecurity class.
	 */
	public static final String TYPE_NAME = "TSSSecurity";

	/**
	 * NotImplementedException is a RuntimeException, so it passes through the BasinException
	 * clause, and a caller that catches only BasinException will not catch it.
	 */
	public CacheCommand refresh(TSSCacheCommand aCacheCommand) throws BasinException
	{
		throw new NotImplementedException();
	}

	public CacheCommand refreshCommandInternal() throws Exception
	{
		throw new NotImplementedException();
	}

	/**
	 * The cache-command forms of create, update and delete declare a List result but never return
	 * one.
	 */
	public List create(TSSCacheCommand aCacheCommand) throws Exception
	{
		throw new NotImplementedException();
	}

	public List update(TSSCacheCommand aCacheCommand) throws Exception
	{
		throw new NotImplementedException();
	}

	public List delete(TSSCacheCommand aCacheCommand) throws Exception
	{
		throw new NotImplementedException();
	}

	/**
	 * These entity overloads throw whatever they are given, including null, so no check on the
	 * argument is ever reached.
	 */
	public void create(TSSSecurity pSecurity) throws BasinException { throw new NotImplementedException(); }

	public void delete(TSSSecurity pSecurity) throws BasinException { throw new NotImplementedException(); }

	public void update(TSSSecurity pSecurity) throws BasinException { throw new NotImplementedException(); }

	/**
	 * find never returns a security, not even null; the call always ends in the exception.
	 */
	public TSSSecurity find(TSSSecurity pSecurity) throws BasinException { throw new NotImplementedException(); }

	public void create(TSSCountry pCountry) throws BasinException { throw new NotImplementedException(); }

	public void delete(TSSCountry pCountry) throws BasinException { throw new NotImplementedException(); }

	public void update(TSSCountry pCountry) throws BasinException { throw new NotImplementedException(); }

	public void create(TSSExchange pExchange) throws BasinException { throw new NotImplementedException(); }

	public void delete(TSSExchange pExchange) throws BasinException { throw new NotImplementedException(); }

	public void update(TSSExchange pExchange) throws BasinException { throw new NotImplementedException(); }

	/**
	 * Every direct lookup, by ID or by ISO code, throws for any input, including null or empty
	 * strings.
	 */
	public TSSSecurity findSecurityDirectFromDB(String pSecurityID) throws BasinException { throw new NotImplementedException(); }

	public TSSSecurityType findSecurityTypeDirectlyFromDBByName(String pSecurityTypeName) throws BasinException { throw new NotImplementedException(); }

	public TSSCountryList findCountriesByCurrencyDirectlyFromDB(TSSCurrency pCurrency) throws BasinException { throw new NotImplementedException(); }

	public TSSCurrency findCurrencyDirectlyFromDBByISOCurrencyCode(String pIsoCode) throws BasinException { throw new NotImplementedException(); }

	public TSSCountry findCountryDirectlyFromDB(String pCountryID) throws BasinException { throw new NotImplementedException(); }

	public TSSCountry findCountryDirectlyFromDBByISOCountryCode(String pIsoCode) throws BasinException { throw new NotImplementedException(); }

	public TSSExchange findExchangeDirectlyFromDBByISOExchangeCode(String pIsoExchangeCode) throws BasinException { throw new NotImplementedException(); }

	public TSSExchange findExchangeDirectlyFromDB(String pExchangeID) throws BasinException { throw new NotImplementedException(); }

	/**
	 * Null, not an empty list, is what the Manager hook receives here.
	 */
	protected List getItems(TSSCacheCommand command)
	{
		// TSSSecurityList carries no securities, so a command never has items to work on.
		return null;
	}

	protected String getTypeName()
	{
		return TYPE_NAME;
	}

	/**
	 * No change target is defined for securities, so Manager gets null from this hook as well.
	 */
	protected TSSCacheCommandChangeTargetType getChangeTarget()
	{
		return null;
	}
}
