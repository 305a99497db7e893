/*
 * Declares create, update and delete for securities, countries and exchanges, find for securities,
 * the cache-command family, and lookups by ID or code for currency, country, exchange, security
 * and security type. It extends IManager, so implementations also provide IManager's members.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCountry;
import com.pelvatra.basin.encoding.TSSCountryList;
import com.pelvatra.basin.encoding.TSSCurrency;
import com.pelvatra.basin.encoding.TSSExchange;
import com.pelvatra.basin.encoding.TSSSecurity;
import com.pelvatra.basin.encoding.TSSSecurityType;

import java.util.List;

import javax.ejb.FinderException;
import javax.naming.NamingException;

public interface SecuritySession extends IManager {

  public static final String WS_NAME = "SessionSecurity";

  /**
   * create, delete and update are each overloaded for TSSSecurity, TSSCountry, TSSExchange and
   * TSSCacheCommand, and the compiler picks one from the argument's static type. The
   * TSSCacheCommand versions return a raw List and throw Exception; the others return void and
   * throw BasinException.
   */
  public void create(TSSSecurity pSecurity) throws BasinException;

  public void delete(TSSSecurity pSecurity) throws BasinException;

  public void update(TSSSecurity pSecurity) throws BasinException;

  /**
   * find is overloaded: a TSSSecurity argument returns a TSSSecurity with BasinException, and a
   * TSSCacheCommand returns a CacheCommand with Exception.
   */
  public TSSSecurity find(TSSSecurity pSecurity) throws BasinException;

  /**
   * Countries and exchanges have no find taking their own type here; lookups for them use the
   * DirectlyFromDB methods below.
   */
  public void create(TSSCountry pCountry) throws BasinException;

  public void delete(TSSCountry pCountry) throws BasinException;

  public void update(TSSCountry pCountry) throws BasinException;

  public void create(TSSExchange pExchange) throws BasinException;

  public void delete(TSSExchange pExchange) throws BasinException;

  public void update(TSSExchange pExchange) throws BasinException;

  public CacheCommand refreshElement() throws BasinException;

  /**
   * Callers must handle FinderException and CreateException from EJB and NamingException from
   * JNDI, as well as BasinException.
   */
  public CacheCommand refresh(TSSCacheCommand aCacheCommand)
      throws FinderException, NamingException, BasinException, javax.ejb.CreateException;

  public CacheCommand refreshElement(TSSCacheCommand aCacheCommand) throws BasinException;

  public TSSCacheCommand refreshCommandElement(TSSCacheCommand aCacheCommand) throws BasinException;

  public TSSCacheCommand refreshCommandElement() throws BasinException;

  public TSSCacheCommand findCommand(TSSCacheCommand aCacheCommand) throws BasinException;

  public CacheCommand refreshCommandInternal() throws Exception;

  public String refreshCommand() throws BasinException;

  public List create(TSSCacheCommand aCacheCommand) throws Exception;

  public List update(TSSCacheCommand aCacheCommand) throws Exception;

  public List delete(TSSCacheCommand aCacheCommand) throws Exception;

  public CacheCommand find(TSSCacheCommand aCacheCommand) throws Exception;

  /**
   * Takes an ISO code String, while the next method takes a whole TSSCurrency instead of a code.
   */
  public TSSCurrency findCurrencyDirectlyFromDBByISOCurrencyCode(String pIsoCode)
      throws BasinException;

  public TSSCountryList findCountriesByCurrencyDirectlyFromDB(TSSCurrency pCurrency)
      throws BasinException;

  /**
   * Spelled DirectFromDB, while the neighbouring lookups use DirectlyFromDB; callers must use each
   * name exactly as declared.
   */
  public TSSSecurity findSecurityDirectFromDB(String pSecurityID) throws BasinException;

  public TSSCountry findCountryDirectlyFromDB(String pCountryID) throws BasinException;

  /**
   * Country and exchange can each be looked up by ID or by ISO code, and each pair returns the
   * same type.
   */
  public TSSCountry findCountryDirectlyFromDBByISOCountryCode(String pIsoCode)
      throws BasinException;

  public TSSExchange findExchangeDirectlyFromDBByISOExchangeCode(String pIsoExchangeCode)
      throws BasinException;

  public TSSExchange findExchangeDirectlyFromDB(String pExchangeID) throws BasinException;

  public TSSSecurityType findSecurityTypeDirectlyFromDBByName(String pSecurityTypeName)
      throws BasinException;
}
