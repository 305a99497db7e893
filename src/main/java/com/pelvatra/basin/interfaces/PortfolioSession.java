/*
 * Declares the portfolio session contract in two styles: direct create, update, delete and find on
 * TSSPortfolio values with String-returning enumeration and XML calls, and a cache-command family
 * that takes TSSCacheCommand and returns CacheCommand, List or TSSCacheCommand. The TSSPortfolio
 * and String calls throw only BasinException. The List-returning calls, find and
 * refreshCommandInternal throw Exception, so callers must catch broadly.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSPortfolio;

import java.util.List;

import javax.ejb.FinderException;
import javax.naming.NamingException;

public interface PortfolioSession {

    /**
     * Interface fields are implicitly public static final, and this is a compile-time constant, so
     * callers inline its value and must be recompiled if it changes.
     */
    public final static String WS_NAME = "SessionPortfolio";

    public String enumerateAllPortfolios(String aUserID) throws BasinException;

    /**
     * Start and end dates are plain Strings, so the type system enforces no date format;
     * generateXMLAggregations below takes the same three parameters.
     */
    public String generateXMLPositions(String aPortfolioID, String aStartDate, String aEndDate) throws BasinException;

    public String generateXMLAggregations(String aPortfolioID, String aStartDate, String aEndDate)
            throws BasinException;

    public void createPortfolio(TSSPortfolio aPortfolio) throws BasinException;

    public void deletePortfolio(TSSPortfolio aPortfolio) throws BasinException;

    public void updatePortfolio(TSSPortfolio aPortfolio) throws BasinException;

    public TSSPortfolio findPortfolio(TSSPortfolio aPortfolio) throws BasinException;

    /**
     * Besides BasinException, callers must handle three checked types: FinderException and
     * CreateException from EJB, and NamingException from JNDI.
     */
    public CacheCommand refresh(TSSCacheCommand aCommand) throws FinderException, NamingException, BasinException,
            javax.ejb.CreateException;

    public CacheCommand refreshCommandInternal() throws Exception;

    public List create(TSSCacheCommand aCacheCommand) throws Exception;

    public List update(TSSCacheCommand aCacheCommand) throws Exception;

    public List delete(TSSCacheCommand aCacheCommand) throws Exception;

    public CacheCommand find(TSSCacheCommand aCacheCommand) throws Exception;

    /**
     * Takes a whole TSSPortfolio, while the matching find below takes only an ID String.
     */
    public void createPortfolioDirectFromDB(TSSPortfolio aPortfolio) throws BasinException;

    public TSSPortfolio findPortfolioDirectFromDB(String aPortfolioID) throws BasinException;

    /**
     * refreshElement and refreshCommandElement each have a no-argument form and a form taking a
     * TSSCacheCommand; the return types differ between the two names, not between their overloads.
     */
    public CacheCommand refreshElement() throws BasinException;

    public CacheCommand refreshElement(TSSCacheCommand aCacheCommand) throws BasinException;

    public TSSCacheCommand refreshCommandElement(TSSCacheCommand aCacheCommand) throws BasinException;

    public TSSCacheCommand refreshCommandElement() throws BasinException;

    public TSSCacheCommand findCommand(TSSCacheCommand aCacheCommand) throws BasinException;

    public String refreshCommand() throws BasinException;

}
