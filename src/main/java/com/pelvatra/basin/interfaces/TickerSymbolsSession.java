/*
 * Declares the cache-command family, create/update/delete on TSSTickerSymbols, a finder for all
 * ticker symbols and two cache resets, in addition to IManager's members. Methods on TSSCommand
 * values and both resets throw Exception, refresh throws EJB and JNDI types, and the rest throw
 * BasinException.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSTickerSymbols;
import com.pelvatra.basin.encoding.TSSTickerSymbolsList;

import java.util.List;

import javax.ejb.FinderException;
import javax.naming.NamingException;

public interface TickerSymbolsSession extends IManager {

  public final static String WS_NAME = "SessionTickerSymbols";

  /**
   * Callers must handle FinderException and CreateException from EJB and NamingException from
   * JNDI, as well as BasinException.
   */
  public CacheCommand refresh(TSSCacheCommand aCommand) throws FinderException, NamingException, BasinException, javax.ejb.CreateException;

  public CacheCommand refreshElement() throws BasinException;

  public String refreshCommand() throws BasinException;

  public CacheCommand refreshCommandInternal() throws Exception;

  public void resetCache() throws Exception;

  /**
   * create, update and delete are overloaded: the TSSCacheCommand form returns a raw List and
   * throws Exception, and the TSSTickerSymbols form below returns void and throws BasinException.
   */
  public List create(TSSCacheCommand aCommand) throws Exception;

  public List update(TSSCacheCommand aCommand) throws Exception;

  public List delete(TSSCacheCommand aCommand) throws Exception;

  public CacheCommand find(TSSCacheCommand aCommand) throws Exception;

  public void create(TSSTickerSymbols pTickerSymbols) throws BasinException;

  public void delete(TSSTickerSymbols pTickerSymbols) throws BasinException;

  public void update(TSSTickerSymbols pTickerSymbols) throws BasinException;

  public TSSTickerSymbolsList findAllTickerSymbols() throws BasinException;

  /**
   * resetCache and this method have the same shape, with no arguments, void return and Exception,
   * so only the name tells them apart to a caller.
   */
  public void resetCacheTickerSymbols() throws Exception;

}
