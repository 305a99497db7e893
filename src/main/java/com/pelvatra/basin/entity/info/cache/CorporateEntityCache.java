/*
 * Keeps an in-memory cache of corporate entities that can be looked up by ID, by entity ID or by
 * GK, with name searches done by scanning the ID index. A full refresh loads every stored entity
 * record, encodes each one into a marshalled object and hands the non-null results to the
 * inherited addMarshalledCollection. Incremental changes arrive as cache commands, which go
 * through the inherited updateCache with the command's entity list. The three indexes are created
 * and registered with the base class's mCacheLists in the constructor, and the lookup methods read
 * those same fields directly.
 */
package com.pelvatra.basin.entity.info.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCorporateEntity;
import com.pelvatra.basin.entity.info.CorporateEntityBeanHib;
import com.pelvatra.basin.entity.info.CorporateEntityXMLEncoder;
import com.pelvatra.basin.entity.info.cache.lists.CorporateEntityHashByEntityID;
import com.pelvatra.basin.entity.info.cache.lists.CorporateEntityHashByGK;
import com.pelvatra.basin.entity.info.cache.lists.CorporateEntityHashByID;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Cache of corporate entities, indexed by ID, entity ID and GK.
 */
public class CorporateEntityCache extends Cache
{
	private static Logger mLog = Logger.getLogger(CorporateEntityCache.class);

	protected CorporateEntityHashByID mHashById;
	protected CorporateEntityHashByEntityID mHashByEntityId;
	protected CorporateEntityHashByGK mHashByGK;

	
	public CorporateEntityCache()
	{
		mHashById = new CorporateEntityHashByID();
		mHashByEntityId = new CorporateEntityHashByEntityID();
		mHashByGK = new CorporateEntityHashByGK();
		
		// All three indexes are added to mCacheLists; the lookups below read these fields
		// directly, so each field must be the same object that was registered here.
		mCacheLists.add(mHashById);
		mCacheLists.add(mHashByEntityId);
		mCacheLists.add(mHashByGK);
	}
	
	/* (non-Javadoc)
	 * @see com.pelvatra.basin.cache.Cache#refreshCache()
	 */
	public void refreshCache() throws BasinException
	{
		try
		{
			mLog.info("Building refresh cache for ISDM Corporate Entity.");
			List<CorporateEntityBeanHib> corpInfos = CorporateEntityBeanHib.findAll();
			List<MarshalledObject> tCorps = new LinkedList<MarshalledObject>();
			
			for (CorporateEntityBeanHib record : corpInfos)
			{
				// The encoder is called with a null command, and any null it returns is skipped
				// rather than added to the collection.
				MarshalledObject mo = CorporateEntityXMLEncoder.getInstance().encodeItemElement(record, null);
				if (mo != null)
				{
					tCorps.add(mo);
				}
			}
			addMarshalledCollection(tCorps);
			mLog.info("Finished building refresh cache for ISDM Corporate Entity.");
		}
		catch (Exception e)
		{
			mLog.warn("Error refreshing cache for ISDM Corporate Entity.", e);
			// Any failure, including one from the database read, is logged and rethrown wrapped in
			// a BasinException, so callers see one exception type; if it happens before
			// addMarshalledCollection, nothing from this refresh is added.
			throw new BasinException(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.pelvatra.basin.cache.Cache#getMarshalledItem(java.lang.String)
	 */
	public TSSCorporateEntity getMarshalledItem(String pCorporateEntityId)
	{
		// Same lookup as getByID: the key is the corporate entity's ID, not its entity ID or its
		// GK.
		return (TSSCorporateEntity) mHashById.getMarshalledItem(pCorporateEntityId);
	}


	
	protected boolean shouldCache(MarshalledObject pObj)
	{
		// Accepts every object offered, so this cache filters out no corporate entity.
		return true;
	}	
	
	public Collection getAllMarshalledItemsSync()
	{
		return mHashById.getAllItems();
	}
	
	/**
	 * Checks whether a cached corporate entity has exactly the given name.
	 * 
	 * @param pName
	 * @return
	 */
	public boolean corporateEntityExistsByName(String pName)
	{
		// A null name never matches; otherwise this is a linear scan of every cached entity with
		// an exact, case-sensitive equals, so "X " does not match "X".
		if (null == pName) return false;
		
		Iterator iter = getAllMarshalledItemsSync().iterator();
		while (iter.hasNext())
		{
			TSSCorporateEntity ce = (TSSCorporateEntity) iter.next();
			if (pName.equals(ce.getName())) return true;
		}
		return false;
	}
	
	public TSSCorporateEntity getByName(String pName)
	{
		if (null == pName) return null;
		
		Iterator iter = getAllMarshalledItemsSync().iterator();
		while (iter.hasNext())
		{
			TSSCorporateEntity ce = (TSSCorporateEntity) iter.next();
			// Unlike corporateEntityExistsByName, both sides are trimmed before comparing, so " X
			// " finds an entity named "X"; the first match in iteration order is returned.
			if (pName.trim().equals(ce.getName().trim())) return ce;
		}
		return null;
	}
	
	public TSSCorporateEntity getByID(String pID)
	{
		return (TSSCorporateEntity) mHashById.getMarshalledItem(pID);
	}
	
	public TSSCorporateEntity getByEntityID(String pID)
	{
		return (TSSCorporateEntity) mHashByEntityId.getMarshalledItem(pID);
	}
	
	public TSSCorporateEntity getByGK(String pID)
	{
		return (TSSCorporateEntity) mHashByGK.getMarshalledItem(pID);
	}
	
	/**
	 * Updates the cache with the corporate entities in the command.
	 * 
	 * @param comm
	 * @throws BasinException
	 */
	public void handleCommand(TSSCacheCommand comm)
		throws BasinException
	{
		// Only the command's corporate entity list is used; the list returned by
		// getTSSCorporateEntityAsReference is passed with the whole command to the inherited
		// updateCache.
		updateCache(comm.getTSSCorporateEntityList()
					.getTSSCorporateEntityAsReference(),
					comm);
	}	
	
	/**
	 * @param comm
	 * @throws Exception
	 */
	public void handleCacheCommand(CacheCommand comm) throws Exception
	{
		// Unwraps the TSSCacheCommand and processes it exactly as handleCommand does; any
		// BasinException propagates to the caller.
		handleCommand(comm.getCommand());
	}

}
