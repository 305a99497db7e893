/*
 * Keeps persistent cache purge records in memory in two indexes, one keyed by purge id and one by
 * login id, both registered in the inherited cache list set in the constructor. refreshCache loads
 * every stored purge, passes the non-null ones to addMarshalledCollection, and sets the last
 * operation cache's sequence number one past the highest purge sequence found. Incoming cache
 * commands update this cache first, and only PURGE commands are then relayed to client caches.
 */
package com.pelvatra.basin.lastoperation.purge.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSPersistentCachePurge;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.lastoperation.purge.PersistentCachePurgeEntityBeanHib;
import com.pelvatra.basin.lastoperation.purge.cache.lists.PersistentCachePurgeHashByID;
import com.pelvatra.basin.lastoperation.purge.cache.lists.PersistentCachePurgeHashByLogin;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class PersistentCachePurgeCache extends Cache{

	private static Logger mLog = Logger.getLogger(PersistentCachePurgeCache.class);

	protected PersistentCachePurgeHashByID mHashByID = new PersistentCachePurgeHashByID();
	protected PersistentCachePurgeHashByLogin mHashByLogin = new PersistentCachePurgeHashByLogin();


	public PersistentCachePurgeCache(){
		super();
		// Both hashes join the inherited mCacheLists; getMarshalledItem and hashMarshalledItem
		// read mHashByID, while getByLoginID reads mHashByLogin.
		mCacheLists.add(mHashByID);
		mCacheLists.add(mHashByLogin);
	}

	@Override
    public void refreshCache() throws BasinException{
		try{
			mLog.info("Building refresh cache for persistent cache purge");
			List<TSSPersistentCachePurge> purges = PersistentCachePurgeEntityBeanHib.findAll();
			// latestSeq starts at 0, so a purge with a sequence number at or below zero never
			// raises it, and if none is positive the sequence number is left as it was.
			long latestSeq = 0;
			List<TSSPersistentCachePurge> tPurges = new LinkedList<TSSPersistentCachePurge>();
			for(TSSPersistentCachePurge tPurge : purges){
				try{
					if(tPurge != null){
						tPurges.add(tPurge);
						if (tPurge.getSequenceNumber() > latestSeq){
							latestSeq = tPurge.getSequenceNumber();
						}
					}
				} catch(Exception ex){
					mLog.warn("Error persistent cache purge id=" + tPurge.getPersistentCachePurgeID() + ", ignoring");
				}
			}

			addMarshalledCollection(tPurges);
			if(latestSeq != 0){
				// Example: if the highest stored purge sequence is 41, the last operation cache is
				// set to 42.
				CacheUtils.getLastOperationCache().setSequenceNumber(null, latestSeq+1);
			}
			mLog.info("Finished building refresh cache for persistent cache purge");
		}catch(Exception e){
			mLog.error("Error refreshing persistnet cache purge cache",e);
			// Any failure, including one from findAll, is logged and rethrown wrapped in
			// BasinException.
			throw new BasinException(e);
		}
	}

	@Override
	public TSSPersistentCachePurge getMarshalledItem(String pPurgeID){
		return (TSSPersistentCachePurge)mHashByID.getMarshalledItem(pPurgeID);
	}

	/**
	 * Looks only in the id index; the login index is not checked.
	 */
	public boolean hashMarshalledItem(String pPurgeID){
		return (mHashByID.getMarshalledItem(pPurgeID) != null);
	}


	@Override
	public Collection getAllMarshalledItemsSync(){
		// Reads only the id index.
		return mHashByID.getAllItems();
	}

	/**
	 * Get persistent cache purge by login id
	 * @param pLoginID
	 * @return the persistent cache purge for the login
	 */
	public TSSPersistentCachePurge getByLoginID(String pLoginID){
		return (TSSPersistentCachePurge)mHashByLogin.getMarshalledItem(pLoginID);
	}

    public void handleCommand(TSSCacheCommand comm) throws BasinException
    {
    	//update the cache proper
        updateCache(comm.getTSSPersistentCachePurgeList().getTSSPersistentCachePurgeAsReference(), comm);
    }

	/**
	 * Handle a cache command, cache command helper
	 */
    @Override
    public void handleCacheCommand(CacheCommand comm)throws Exception
    {
    	// The cache is updated for every command type before the check below, whereas only PURGE
    	// commands reach client caches.
    	handleCommand(comm.getCommand());
    	// Don't send non-purge commands to client caches.
    	if ( comm.getCommand().getTSSCommand() == TSSCacheCommandTSSCommandType.PURGE){
    		relayCommandToClientCaches(comm);
    	}
    }
}
