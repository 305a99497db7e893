package com.pelvatra.basin.lastoperation.purge;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.Manager;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSPersistentCachePurgeTypeType;
import com.pelvatra.basin.exception.NotImplementedException;
import com.pelvatra.basin.interfaces.PersistentCachePurgeListSession;
import com.pelvatra.basin.lastoperation.purge.attempt.PersistentCachePurgeAllAttempt;
import com.pelvatra.basin.lastoperation.purge.attempt.PersistentCachePurgeByLoginAttempt;
import com.pelvatra.basin.lastoperation.purge.attempt.PersistentCachePurgeRefreshAttempt;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;

@Stateless( name = "ts/PersistentCachePurgeListSession" )
@TransactionAttribute( TransactionAttributeType.NOT_SUPPORTED )
@Local( { PersistentCachePurgeListSession.class } )
public class PersistentCachePurgeSessionBean extends Manager implements PersistentCachePurgeListSession
{
    /** The Name of the marshalled items */
    public static final String TYPE_NAME = "TSSPersistentCachePurge";

    /** @override */
    public CacheCommand refresh( TSSCacheCommand pRequest )
        throws Exception
    {
        return refreshCommandInternal();

    } // ------------------------------------------------------------------- //

    /** Internal implementation of refresh */
    public CacheCommand refreshCommandInternal()
        throws Exception
    {
        PersistentCachePurgeRefreshAttempt attempt = new PersistentCachePurgeRefreshAttempt();
        runAttempt( attempt );
        // Return the result
        return attempt.getResult();

    } // ------------------------------------------------------------------- //

    /** @override */
    public void purgeByLoginID(String loginID)
        throws Exception
    {
        runPurgeByLoginIDAttempt( loginID, TSSPersistentCachePurgeTypeType.ALL );
    }

    /** @override */
    public void purgeFilesByLoginID(String loginID)
        throws Exception
    {
        runPurgeByLoginIDAttempt( loginID, TSSPersistentCachePurgeTypeType.FILES );
    }

    /** @override */
    public void purgeMetadataByLoginID(String loginID)
        throws Exception
    {
        runPurgeByLoginIDAttempt( loginID, TSSPersistentCachePurgeTypeType.METADATA );
    }

    /** Run a purge by login attempt */
    private void runPurgeByLoginIDAttempt(String loginID, TSSPersistentCachePurgeTypeType type)
        throws Exception
    {
        try
        {
            // Build a list of responses:
            List commands = new LinkedList();

            // Purge all records for that particular login, and add the result
            PersistentCachePurgeByLoginAttempt attempt = new PersistentCachePurgeByLoginAttempt(loginID, type);
			runAttempt( attempt );
            commands.addAll( attempt.getResult() );

			updateCaches( commands );
        }
        catch (Exception e)
        {
            handleException( e );
        }
    }

    /** @override */
    public void purgeAll()
        throws Exception
    {
        runPurgeAllAttempt( TSSPersistentCachePurgeTypeType.ALL );

    } // ------------------------------------------------------------------- //

    /** @override */
    public void purgeAllMetadata()
        throws Exception
    {
        runPurgeAllAttempt( TSSPersistentCachePurgeTypeType.METADATA );

    } // ------------------------------------------------------------------- //

    /** @override */
    public void purgeAllFiles()
        throws Exception
    {
        runPurgeAllAttempt( TSSPersistentCachePurgeTypeType.FILES );

    } // ------------------------------------------------------------------- //

    /** Run a purge attempt for all records
     *  @param purgeType ALL, METADATA, or FILES
     */
    private void runPurgeAllAttempt( TSSPersistentCachePurgeTypeType purgeType )
        throws BasinException
    {
        // Record the current sequence numbers, so they can be reset if the purge fails.

        // Create a map of minimum sequence numbers (needed for easy reset)
        HashMap minimumMap = new HashMap();
        // Create a map of  sequence numbers
        HashMap numberMap  = new HashMap();

        // Loop through the data types and store their numbers in the respective maps
        for (
              Enumeration e = LastOperationDataTypeType.enumerate();
              e.hasMoreElements(); )
        {
            LastOperationDataTypeType type = (LastOperationDataTypeType)e.nextElement();

            numberMap.put(  type, new Long( CacheUtils.getLastOperationCache().getLatestSequenceNumber( type ) ) );
            minimumMap.put( type, new Long( CacheUtils.getLastOperationCache().getMinimumSequenceNumber( type ) ) );
        }

        try
        {
            PersistentCachePurgeAllAttempt attempt = new PersistentCachePurgeAllAttempt( purgeType );
            runAttempt( attempt );
			updateCaches( attempt.getResult() );
        }
        catch ( Exception ex )
        {
            // Reset the minimum and sequence numbers, so that there's no effect from an exception
            for (
                  Enumeration e = LastOperationDataTypeType.enumerate();
                  e.hasMoreElements(); )
            {
                LastOperationDataTypeType type = (LastOperationDataTypeType)e.nextElement();

                CacheUtils.getLastOperationCache().setMinimumSequenceNumber( type, (Long)minimumMap.get( type ) );
                CacheUtils.getLastOperationCache().setSequenceNumber(        type, (Long)numberMap.get( type ) );
            }

            handleException( ex );
        }
    }

    /**
     * @override
     * Create requests are unsupported.
     */
    @WebMethod(exclude=true)
    public List create( TSSCacheCommand pRequest )
        throws Exception
    {
        throw new BasinException("Persistent cache purging doesn't support create");

    } // ------------------------------------------------------------------- //

    /**
     * @override
     * Update requests are unsupported.
     */
    @WebMethod(exclude=true)
    public List update( TSSCacheCommand pRequest )
        throws Exception
    {
        throw new BasinException("Persistent cache purging doesn't support update");

    } // ------------------------------------------------------------------- //

    /**
     * @override
     * Delete requests are unsupported.
     */
    @WebMethod(exclude=true)
    public List delete( TSSCacheCommand pRequest )
        throws Exception
    {
        throw new BasinException("Persistent cache purging doesn't support delete");

    } // ------------------------------------------------------------------- //

    /** Implementation of abstract members */
    protected List getItems( TSSCacheCommand command ) {
        throw new NotImplementedException();
    }

    /** @override */
    protected String getTypeName() { return TYPE_NAME; }

    /** @override */
    protected void internalResetCache()
        throws Exception
    {
        // Close the persisted cache
        CacheUtils.closePersistentCachePurgeCache();
        // Immediately start a caching operation
        CacheUtils.getPersistentCachePurgeCache();
    }

	/** @override */
    protected TSSCacheCommandChangeTargetType getChangeTarget() { return TSSCacheCommandChangeTargetType.PERSISTENTCACHEPURGE; }

} // -------------------------------------------------------------------------
