/*
 * Caches corporate officers in two indexes, one keyed by officer ID and one grouping officers by
 * their corporate info ID, both filled by a full refresh from the stored records. Direct cache
 * commands are rejected. getRequiredEntities resolves an officer to its entity in two steps: from
 * officer to corporate details through the corporate info cache, then from details to entity
 * through the entity cache.
 */
package com.pelvatra.basin.entity.info.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCorpOfficer;
import com.pelvatra.basin.encoding.TSSCorporateDetails;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.entity.info.CorporateOfficerEntityBeanHib;
import com.pelvatra.basin.entity.info.cache.lists.CorpOfficerHashByCorpInfoID;
import com.pelvatra.basin.entity.info.cache.lists.CorpOfficerHashByID;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class CorporateOfficerCache extends Cache
{

	private static Logger mLog = Logger.getLogger(CorporateOfficerCache.class);
	
	protected CorpOfficerHashByID mHashById;
	protected CorpOfficerHashByCorpInfoID mHashByCorpInfoID;

	public CorporateOfficerCache()
	{
		mHashById = new CorpOfficerHashByID();
		mHashByCorpInfoID = new CorpOfficerHashByCorpInfoID();
		
		// Both indexes are registered in the inherited mCacheLists, the grouping index first; the
		// lookups use the fields directly.
		mCacheLists.add(mHashByCorpInfoID);
		mCacheLists.add(mHashById);
	}
	
	public void refreshCache() throws BasinException 
	{
		try
		{
			mLog.info("Building refresh cache for corporate officers");
			List<TSSCorpOfficer> corpOfficers = CorporateOfficerEntityBeanHib.findAll();
			// findAll returns officers already marshalled, so they are added without encoding or
			// filtering.
			addMarshalledCollection(corpOfficers);
			mLog.info("Finished building refresh cache for corporate officers");
		}
		catch (Exception e)
		{
			mLog.warn("Error refreshing cache for corporate officers", e);
			throw new BasinException(e);
		}
	}
	
	public Collection getCorpOfficersByCorpInfoID(String pCorpInfoID) 
	{
		// When the index has no list for this corporate info ID, the null is replaced by a new
		// empty list, so callers can iterate without a null check.
		Collection col = mHashByCorpInfoID.getListByKey(pCorpInfoID);
		if (col == null)
		{
			// Return an empty collection rather than null
			col = new LinkedList();
		}
		return col;
	}

	
	/**
	 * Commands to the corporate officer cache should go through the
	 * entity details cache rather than being emitted directly. 
	 * 
	 * @throws BasinException
	 */
	public void handleCommand(TSSCacheCommand comm)
		throws BasinException
	{
		throw new BasinException("The corporate officer cache does not handle " +
				"CacheCommands directly. It is updated by the entity details cache");
	}
	
	/**
	 * Get a cached item.  
	 */
	public TSSCorpOfficer getMarshalledItem(String pCorpOfficerID)
	{
		return (TSSCorpOfficer) mHashById.getMarshalledItem(pCorpOfficerID);
	}
	

	/**
	 * Return all corporate officer records
	 */
	public Collection getAllMarshalledItemsSync()
	{
		return mHashById.getAllItems();
	}
	
	/**
	 * Corporate officer cache commands are emitted by the details cache.
	 * @throws BasinException
	 */
	public void handleCacheCommand(CacheCommand comm) throws Exception
	{
		// Unlike CorporateInfoCache, this does not go through handleCommand; both paths throw the
		// same BasinException.
		throw new BasinException("The corporate officer cache does not handle " +
				"CacheCommands directly. It is updated by the entity details cache");
	}
	
	/**
	 * @see com.pelvatra.basin.cache.Cache#getRequiredEntities(com.pelvatra.basin.MarshalledObject)
	 */
	public Collection getRequiredEntities(MarshalledObject pObj)
		throws BasinException
	{
		TSSCorporateDetails details = 
			CacheUtils.getCorporateInfoCache()
			.getMarshalledItem(((TSSCorpOfficer)pObj).getCorpInfoID());
		if (details == null)
		{
			// If the officer's parent details are not cached, null is returned rather than an
			// empty list.
			return null;
		}
		else
		{
			// The entity is looked up by the details' own corporate info ID, which serves as the
			// entity key.
			TSSEntity e = CacheUtils.getEntityCache()
			.getMarshalledItemNoThrow(details.getCorpInfoID());
			return Arrays.asList(new TSSEntity[]{e});
		}
	}
	
}
