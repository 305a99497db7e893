package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCorporateEntity;
import com.pelvatra.basin.encoding.TSSRegion;

import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

/**
 * Single-entity methods return void, while the command-based overloads return the items handled or
 * a CacheCommand. refresh declares EJB finder, naming and create exceptions, unlike the other
 * methods, which declare BasinException or Exception.
 */
public interface CorporateEntitySession
        extends IManager {
    /**
     * Unlike the other interfaces, the name carries a Session prefix.
     */
    public static final String WS_NAME = "SessionCorporateEntity";

    /** Creates a new TSSCorporateEntity **/
    public void create( TSSCorporateEntity entity )
            throws BasinException;

    /** Deletes an existing TSSCorporateEntity **/
    public void delete( TSSCorporateEntity entity )
            throws BasinException;

    /** Updates an existing TSSCorporateEntity **/
    public void update( TSSCorporateEntity entity )
            throws BasinException;

    /** Finds an existing TSSCorporateEntity **/
    public TSSCorporateEntity find( TSSCorporateEntity entity )
            throws BasinException;

    /** Refreshes the local cache and returns a
     * CacheCommand object containing the current
     * list of objects that must be kept in sync
     */
    public CacheCommand refresh( TSSCacheCommand pDeltaCommand )
            throws FinderException, NamingException, BasinException, CreateException;

    /** Refreshes an individual object in the local cache and returns a
     * CacheCommand object containing the current state of that object
     */
    public CacheCommand refreshElement()
            throws BasinException;

    /** Returns a refresh command in XML format **/
    public String refreshCommand()
            throws BasinException;

    /** Refreshes the refresh command in the local cache only **/
    public CacheCommand refreshCommandInternal()
            throws Exception;

    /** Resets the refresh list caches **/
    public void resetCache()
            throws Exception;

    /** Creates a new Item.
     * @return The list of items actually handled
     */
    public List create( TSSCacheCommand pCommand )
            throws Exception;

    /** Updates an existing item.
     * @return The list of items actually handled
     */
    public List update( TSSCacheCommand pCommand )
            throws Exception;

    /** Deletes an existing Item.
     * @return The list of items actually handled
     */
    public List delete( TSSCacheCommand pCommand )
            throws Exception;

    /** Finds all the Items requested.
     * @return The Requested Items
     */
    public CacheCommand find( TSSCacheCommand pQuery )
            throws Exception;

    /**
     * create and delete are also overloaded on TSSCorporateEntity and TSSCacheCommand, so a null
     * argument needs a cast to compile.
     */
    public void create( TSSRegion pRegion )
            throws BasinException;

    public void delete( TSSRegion pRegion )
            throws BasinException;

    /**
     * Takes a plain ID code string rather than a TSS object.
     */
    public TSSCorporateEntity findCorporateEntityDirectFromDB( String pIDCode )
            throws BasinException;

}
