/*
 * Declares provider operations in three groups: the cache-command family,
 * create/update/delete/find and lookups on TSSProviderToEntityMap, and translations between
 * provider, exchange and country codes with finders for whole matrices. refresh throws
 * BasinException plus EJB and JNDI checked types. The three List-returning calls and
 * refreshCommandInternal throw Exception. Every other method throws only BasinException.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCountry;
import com.pelvatra.basin.encoding.TSSCountryProviderMatrixList;
import com.pelvatra.basin.encoding.TSSExchangeProviderMatrixList;
import com.pelvatra.basin.encoding.TSSProviderCodeMatrixList;
import com.pelvatra.basin.encoding.TSSProviderCountryCodeList;
import com.pelvatra.basin.encoding.TSSProviderExchangeCode;
import com.pelvatra.basin.encoding.TSSProviderExchangeCodeList;
import com.pelvatra.basin.encoding.TSSProviderList;
import com.pelvatra.basin.encoding.TSSProviderToEntityMap;
import com.pelvatra.basin.encoding.TSSProviderToEntityMapList;

import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

public interface ProviderSession {

  public static final String WS_NAME = "SessionProvider";

  /**
   * Callers must handle FinderException and CreateException from EJB and NamingException from
   * JNDI, as well as BasinException.
   */
  public CacheCommand refresh(TSSCacheCommand aCommand) throws FinderException, NamingException, BasinException, CreateException;

  /**
   * create, delete and update take a TSSCacheCommand and return a raw List, so the compiler does
   * not check element types and callers must cast them.
   */
  public List create(TSSCacheCommand aCommand) throws Exception;

  public List delete(TSSCacheCommand aCommand) throws Exception;

  public List update(TSSCacheCommand aCommand) throws Exception;

  public CacheCommand refreshCommandInternal() throws Exception;

  public void createProviderToEntityMap(TSSProviderToEntityMap pProviderToEntityMap) throws BasinException;

  public void deleteProviderToEntityMap(TSSProviderToEntityMap pProviderToEntityMap) throws BasinException;

  public void updateProviderToEntityMap(TSSProviderToEntityMap pProviderToEntityMap) throws BasinException;

  public TSSProviderToEntityMap findProviderToEntityMap(TSSProviderToEntityMap pProviderToEntityMap) throws BasinException;

  /**
   * The entity-ID lookup returns a list type, but the customer-ID lookup below returns a single
   * TSSProviderToEntityMap.
   */
  public TSSProviderToEntityMapList findProviderToEntityMapByEntityID(String pID) throws BasinException;

  public TSSProviderToEntityMap findProviderToEntityMapByCustomerID(String pID) throws BasinException;

  /**
   * All three parameters are Strings, so the compiler cannot catch swapped type, provider and
   * country codes; argument order must match the declaration exactly.
   */
  public TSSProviderExchangeCodeList fromCountryCodeToExchangeCodes(String pTypeCode,
                                                                    String pProviderCode,
                                                                    String pCountryCode) throws BasinException;

  /**
   * Takes a source provider and its exchange code plus a target provider, and returns one
   * TSSProviderExchangeCode rather than a list, unlike the two country-code translations.
   */
  public TSSProviderExchangeCode fromExchangeCodeToExchangeCode(String pFromProvider,
                                                                String pFromProviderExchangeCode,
                                                                String pToProvider) throws BasinException;

  /**
   * Uses the same three-String shape as fromCountryCodeToExchangeCodes but runs from an exchange
   * code to a list of country codes; the same ordering caution applies.
   */
  public TSSProviderCountryCodeList fromExchangeCodeToCountryCode(String pTypeCode,
                                                                  String pProviderCode,
                                                                  String pExchangeCode) throws BasinException;

  /**
   * Each findAll method takes no arguments and returns its own list type, so results of the
   * different matrices cannot be mixed without conversion.
   */
  public TSSExchangeProviderMatrixList findAllExchangeProviderMatrix() throws BasinException;

  public TSSProviderCodeMatrixList findAllProviderCodeMatrix() throws BasinException;

  public TSSCountryProviderMatrixList findAllCountryProviderMatrix() throws BasinException;

  public TSSProviderList findAllProvider() throws BasinException;

  /**
   * Takes a type code before the country code, in the same order as the translation methods above.
   */
  public TSSCountry findCountry(String pTypeCode, String pCountryCode) throws BasinException;

  public String findBloombergCountryCodeFromISOCountryCode(String pISOCountryCode) throws BasinException;

  /**
   * refreshElement and refreshCommandElement each have a no-argument overload and one taking a
   * TSSCacheCommand; the compiler picks the overload from the arguments given.
   */
  public CacheCommand refreshElement() throws BasinException;

  public CacheCommand refreshElement(TSSCacheCommand aCacheCommand) throws BasinException;

  public TSSCacheCommand refreshCommandElement(TSSCacheCommand aCacheCommand) throws BasinException;

  public TSSCacheCommand refreshCommandElement() throws BasinException;

  public TSSCacheCommand findCommand(TSSCacheCommand aCacheCommand) throws BasinException;

  public String refreshCommand() throws BasinException;

}
