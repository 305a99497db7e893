/*
 * Caches corporate details in a single index keyed by corporate info ID, filled only by a full
 * refresh from the stored records. Cache commands are rejected, so both command methods end in a
 * BasinException. getRequiredEntities links a details record to an entity by reusing its corporate
 * info ID as the entity key.
 */
package com.pelvatra.basin.entity.info.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCorporateDetails;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.entity.info.CorporateInfoEntityBeanHib;
import com.pelvatra.basin.entity.info.cache.lists.CorpInfoHashByID;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

public class CorporateInfoCache extends Cache
{
	
	private static Logger mLog = Logger.getLogger(CorporateInfoCache.class);

	protected CorpInfoHashByID mHashByID;
	
	public CorporateInfoCache()
	{
		mHashByID = new CorpInfoHashByID();
		mCacheLists.add(mHashByID);
	}

	public void refreshCache() throws BasinException
	{
		try
		{
			mLog.info("Building refresh cache for corporate information.");
			List<TSSCorporateDetails> corpInfos = CorporateInfoEntityBeanHib.findAll();
			// findAll already returns marshalled details, so unlike the entity cache there is no
			// encoding step or null filtering here.
			addMarshalledCollection(corpInfos);
			// The corporate officer cache is requested only after the details are stored; the
			// returned cache is not kept, so only the call's effect matters.
			CacheUtils.getCorporateOfficerCache();
			mLog.info("Finished building refresh cache for corporate information.");
		}
		catch (Exception e)
		{
			mLog.warn("Error refreshing cache for corporate information.", e);
			throw new BasinException(e);
		}
	}

	public Collection getAllMarshalledItemsSync() {
		return mHashByID.getAllItems();
	}

	/**
	 * Gets the corporate information for an entity.
	 */
	public TSSCorporateDetails getCorpInfoForEntity(String pEntityID) 
	{
		// The entity ID is used directly as the corporate info ID key, so a lookup only hits when
		// the two IDs are equal.
		return getMarshalledItem(pEntityID);
	}

	/**
	 * Gets the corporate information item given its ID.
	 */
	public TSSCorporateDetails getMarshalledItem(String pCorpInfoID)
	{
		return (TSSCorporateDetails) mHashByID.getMarshalledItem(pCorpInfoID);
	}

	/**
	 * NOTE: The CorpInfoCache doesn't handle cache commands.  It is updated
	 *       through the entity details cache.
	 */
	public void handleCommand(TSSCacheCommand comm)
		throws BasinException
	{
		throw new BasinException("The corporate info cache does not handle " +
				"cache commands. It is updated through the entity details cache");
	}
	
	/**
	 * NOTE: The CorpInfoCache doesn't handle cache commands.  It is updated
	 *       through the entity details cache.
	 */
	public void handleCacheCommand(CacheCommand comm) throws Exception
	{
		// handleCommand always throws, so this method always propagates that BasinException to its
		// caller.
		handleCommand(comm.getCommand());
		relayCommandToClientCaches(comm);
	}
	
	/**
	 * @see com.pelvatra.basin.cache.Cache#getRequiredEntities(com.pelvatra.basin.MarshalledObject)
	 */
	public Collection getRequiredEntities(MarshalledObject pDetails)
		throws BasinException
	{
		// The details' corporate info ID is looked up as an entity ID, and whatever the entity
		// cache returns is wrapped in a one-element list.
		TSSEntity e = CacheUtils.getEntityCache()
		.getMarshalledItemNoThrow(((TSSCorporateDetails)pDetails).getCorpInfoID());
		return Arrays.asList(new TSSEntity[]{e});
	}
}
