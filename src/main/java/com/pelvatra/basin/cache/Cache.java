package com.pelvatra.basin.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSLastOperation;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.encoding.types.TSSLastOperationLastOperationType;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.LastOperationListSession;
import com.pelvatra.basin.lastoperation.LastOperationCacheCommand;
import com.pelvatra.basin.lastoperation.LastOperationData;
import com.pelvatra.basin.mq.MQPublisherSessionBean;
import com.pelvatra.basin.search.indexing.SearchIndexQueueManager;
import com.pelvatra.basin.validate.GuardedOperation;
import com.pelvatra.util.BitSetMask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * <p>This is the parent class of all cache objects.  Cache objects hold
 * a list of cached hashes that have all the objects of the cache linked in
 * different ways.
 */
public abstract class Cache {
	
	private static Logger mLog =
		Logger.getLogger(Cache.class);

	/**
	 * This collection is also the lock for the listener list (see addCacheListener).
	 */
	protected Collection mCacheLists = new LinkedList();
	private Collection<ICacheListener> mCacheListeners = 
		new LinkedList<ICacheListener>();
	
	public Cache() {
		super();
	}
	

	/**
	* <p>Adds an object to the cachedCollection list.</p>
	* 
	* @param pObject the object to add.
	*/
	public void addMarshalledItem(MarshalledObject pObject) {
		// A null item is ignored. Neither the lists nor the listeners see it.
		if (pObject == null) return;
		Collection col = this.getCacheListCol();
		synchronized (col) {
			Iterator iCacheLists = col.iterator();
			while (iCacheLists.hasNext()) {
				CachedCollection curList = (CachedCollection) iCacheLists.next();
				curList.addMarshalledItem(pObject);
			}
	
			// Listener failures are logged and swallowed, so one failing listener neither skips
			// the others nor undoes the list change. Listeners run while the lock is held.
			for (ICacheListener l : mCacheListeners) {
				try {
					l.created(pObject);
				} catch (Exception e) {
					mLog.error(e);
				}
			}
		}
	}
	
	protected int getSize() {
		return 0;
	}
	
	/**
	 * Clear this cache
	 * 
	 */
	public void clear() {
		Collection col = this.getCacheListCol();
		synchronized (col) {
			Iterator iCacheLists = col.iterator();
			while (iCacheLists.hasNext()) {
				CachedCollection curList = (CachedCollection) iCacheLists.next();
				curList.clear();
			}
	
			for (ICacheListener l : mCacheListeners) {
				try {
					l.cleared();
				} catch (Exception e) {
					mLog.error(e);
				}
			}
		}
	}
	
	/**
	* Removes an object from the cachedCollection list.
	* @param pObject the object to remove.
	*/
	public void removeMarshalledItem(MarshalledObject pObject) {
		Collection col = this.getCacheListCol();
		synchronized (col) {
			Iterator iCacheLists = col.iterator();
			while (iCacheLists.hasNext()) {
				CachedCollection curList = (CachedCollection) iCacheLists.next();
				curList.removeMarshalledItem(pObject);
			}
			
			for (ICacheListener l : mCacheListeners) {
				try {
					l.deleted(pObject);
				} catch (Exception e) {
					mLog.error(e);
				}
			}
		}
	}
	
	/**
	* <p>Updates an object to the cachedCollection list.</p>
	* @param pObject the object replace the current object with the same ID.
	* @throws BasinException if a cached list fails to update
	*/
	public void updateMarshalledItem(MarshalledObject pObject) throws BasinException {
		Collection col = this.getCacheListCol();
		synchronized (col) {
			Iterator iCacheLists = col.iterator();
			while (iCacheLists.hasNext()) {
				CachedCollection curList = (CachedCollection) iCacheLists.next();
				curList.updateMarshalledItem(pObject);
			}

			for (ICacheListener l : mCacheListeners) {
				try {
					l.updated(pObject);
				} catch (Exception e) {
					mLog.error(e);
				}
			}
		}
	}
	
	/**
	 * Provided to allow the cache to be cleared and rebuilt
	 * in response to a server wide refresh request.
	 */
	public abstract void refreshCache() throws BasinException;
	
	/**
	 * @return all the Marshalled items.
	 */
	public abstract Collection getAllMarshalledItemsSync();
	
	/**
	 * @param pList a colleciton of items to add to the caches.
	 */
	public void addMarshalledCollection(Collection pList) {
		// pList is not locked. Each item takes the cache lock on its own, so other threads may
		// interleave between items.
		Iterator iList = pList.iterator();
		while (iList.hasNext()) {
			MarshalledObject element = (MarshalledObject) iList.next();
			addMarshalledItem(element);
		}
	}
	
	/**
	 * @param pList a collection of items to remove from the caches.
	 */
	public void removeMarshalledCollection(Collection pList) {
		Iterator iList = pList.iterator();
		while (iList.hasNext()) {
			MarshalledObject element = (MarshalledObject) iList.next();
			removeMarshalledItem(element);
		}
	}
	
	/**
	 * @return mCacheLists as a Collection.
	 */
	public Collection getCacheListCol() {
		return mCacheLists;
	}
	
	/**
	 * This processes the commands to build a cache.
	 * @param pUpdateCollection The collection to update the cache with.
	 * @param pCommand The command whose type decides the update to perform.
	 */
	public void updateCache(Collection pUpdateCollection, TSSCacheCommand pCommand) throws BasinException {
		// Type 0 calls refreshCache and ignores pUpdateCollection. Types other than 0, 1, 2 and 6
		// walk the collection and change nothing.
		TSSCacheCommandTSSCommandType pCommandType = pCommand.getTSSCommand();
		// 0 = refresh, 1 = create, 2 = delete, 6 = update
		if (pCommandType.getType() == TSSCacheCommandTSSCommandType.REFRESH_TYPE) {
			refreshCache();
		} else {
			Iterator iContents = pUpdateCollection.iterator();
			while (iContents.hasNext()) {
				MarshalledObject element = (MarshalledObject) iContents.next();
				switch (pCommandType.getType()) {
					case TSSCacheCommandTSSCommandType.CREATE_TYPE :
						{
							addMarshalledItem(element);
							break;
						}
					case TSSCacheCommandTSSCommandType.DELETE_TYPE :
						{
							removeMarshalledItem(element);
							break;
						}
					case TSSCacheCommandTSSCommandType.UPDATE_TYPE :
						{
							updateMarshalledItem(element);
							break;
						}
				}
			}
		}
	}

	
	/**
	 * This gives subclasses the ability to affect caching
	 * in an insecure / non-standard fashion.
	 * Default behaviour is to say yes cache the item.
	 * @param pObj object to analyze
	 * @return true if it should be cached
	 */
	protected boolean shouldCache(MarshalledObject pObj) {
		return true;
	}

	public boolean memberIsAllowedCached(String pObjID, String pLoginID) {
		MarshalledObject obj = getMarshalledItem(pObjID);
		// An ID that is not cached counts as allowed. A null object passed to memberIsAllowed
		// directly is denied.
		return obj == null || memberIsAllowed(obj, pLoginID);
	}
	
	public boolean memberIsAllowed (MarshalledObject pObj, String pLoginID) {
		TSSLogin login = null; 
		
		// A failed login lookup leaves login null, and the request is denied.
		try {
			login = CacheUtils.getLoginCache().getMarshalledItem(pLoginID);
		} catch (BasinException e) {}
		
		if (login == null) {
			mLog.warn("Could not find login with id=" + pLoginID + " in cache");
			return false;
		} 
		
		return memberIsAllowed(pObj, login);
	}
	/**
	 * @param pObj object to be queried for.
	 * @param pLogin the login object that is checking for access.
	 * @return true if this identity has access, false otherwise.
	 */
	public boolean memberIsAllowed(MarshalledObject pObj, TSSLogin pLogin) {
		/* if this object is null, don't allow it for anyone including
		 * compliance
		 */
		if (pObj == null) {
			return false;
		}
		/* if this user is a compliance office then allow */
		try { 
			// The contact is looked up by the login ID. A missing contact or a failed lookup falls
			// through to the mask checks rather than denying.
			TSSContact c = CacheUtils.getContactCache().getContactByID(pLogin.getLoginID()); 
			if (c == null) {
				mLog.warn("Could not find contact with id=" + pLogin.getLoginID());
			} else {
				if (c.getIsComplianceOfficer()) { 
					return true; 
				} 
			}
		} catch (BasinException e) {
			mLog.error("Failed to get contact from cache: ", e);
		}
		

		/* first look at the "required" entities*/
		Collection requiredEntities = null;
		
		try {
			requiredEntities = getRequiredEntities(pObj);
		}
		catch(BasinException be) {
			mLog.warn("Failed to retrieve one or more of the entities required for privacy calculation.",be);
			// If any required entity cannot be loaded, access is denied.
			return false;
		}
		
		if (requiredEntities != null)  {
			
			/* if this user is not in all the different required
			 * entities for the item then return false
			 */
			Iterator iRequiredEntities = requiredEntities.iterator();
			while (iRequiredEntities.hasNext()) {
				TSSEntity entity = (TSSEntity) iRequiredEntities.next();
				// Null entities, public entities and entities without a mask impose no
				// restriction.
				if ((entity != null) 
						&& (entity.getPublic() == false)) {
					if (entity.getLoginMask() != null) {
						if (!entity.getLoginMask()
								   .get(pLogin.getLoginSequence())) {
							return false;
						}
					}
				}
			}
		}
		/* now evaluate this item specifically. */
		BitSetMask objLoginMask = getLoginMask(pObj);

		if (objLoginMask == null) {
			return true; //default is not to filter out for loginMask
		}
		else {
			return objLoginMask.get(pLogin.getLoginSequence());
		}
	}

	public BitSetMask getLoginMask(MarshalledObject pObj) {
		return pObj.getLoginMask();
	}
	
	/**
	 * @param lastop the TSSLastOperation whose object ID is looked up
	 * @return the TSSRelationship, from cache
	 */
	public TSSRelationship get(TSSLastOperation lastop) throws BasinException {
		// Reads the relationship cache, whatever cache this is.
		return CacheUtils.getRelationshipCache().getMarshalledItem(
				lastop.getObjectID());
   }

	/**
	 * Various subclasses will decide what they need.
	 * But in general will not need anything.  Subclasses that override this
	 * must be very cautious as circular locking could occur.
	 * @param pObj object for which extra entities must be retrieved 
	 * for privacy calculation
	 * @return list of entities, default is null list.
	 */
	public Collection getRequiredEntities(MarshalledObject pObj) throws BasinException {
		return null;
	}
		
	/**
	 * Filters all items of this cache down to those the login may see.
	 * @param pLoginID the login for which requesting the data.
	 * @return the allowed items.
	 */
	public Collection getAllowedMarshalledItems(String pLoginID) throws BasinException {
		Collection synchCollection = getAllMarshalledItemsSync();
		return getAllowedMarshalledItems (pLoginID, synchCollection);
	}
	
	/** @param pLoginID
	 * @param pSuperSet if you have a list of items to filter.  Usually the result list of another
	 * cache.
	 * @return
	 * @throws BasinException
	 * @see getAllowedMarshalledItems(String pLoginID)
	 */
	public Collection getAllowedMarshalledItems(String pLoginID, Collection pSuperSet) throws BasinException {
		TSSLogin log = CacheUtils.getLoginCache().getMarshalledItem(pLoginID);
		if (log == null) {
			mLog.warn("Could not find login with id=" + pLoginID + " in cache");
			return new ArrayList();
		}
		return getAllowedMarshalledItems(log, pSuperSet);
	}
	
	public Collection getAllowedMarshalledItems(TSSLogin pLogin) throws BasinException {
		Collection synchCollection = getAllMarshalledItemsSync();
		return getAllowedMarshalledItems (pLogin, synchCollection);
	}
	
	/** @param pLogin
	 * @param pSuperSet if you have a list of items to filter.  Usually the result list of another
	 * cache.
	 * @return
	 * @throws BasinException
	 * @see getAllowedMarshalledItems(TSSLogin pLogin)
	 */
	public Collection getAllowedMarshalledItems(TSSLogin pLogin,
			Collection pSuperSet) throws BasinException {
		List rArrayList = new ArrayList();
		// Holds the lock on pSuperSet while filtering. The result is a new list, so callers may
		// change it without touching the cache.
		synchronized (pSuperSet) {
			Iterator i = pSuperSet.iterator();
			while (i.hasNext()) {
				MarshalledObject element = (MarshalledObject) i.next();
				if (memberIsAllowed(element, pLogin)) {
					rArrayList.add(element);
				} else {
					mLog.debug("member not allowed.");
				}
			}
		}
		return rArrayList;
	}

	/**
	 * This is used to force client updates to be sequential.
	 */
	private static final Object sequenceNumberLock = new Object();

	/**
	 * @param pComm the command to relay.
	 */
	public void relayCommandToClientCaches(CacheCommand pComm) throws Exception {	
		
		SearchIndexQueueManager sqm = SearchIndexQueueManager.getInstance();
		boolean toIndex = sqm.isIndexableCacheCommand(pComm.getCommand());
		
		CacheUtils.updateCommandProperties(pComm.getCommand());
		
		// Numbering, last-operation records, indexing and publishing happen as one step per
		// command, so publish order follows sequence order.
		synchronized (sequenceNumberLock) {
			LastOperationData opData = pComm.getLastOpData();
			// With no opData, no last-operation record is made, but the command is still indexed
			// and published.
			if (opData != null) { 
				TSSLastOperationLastOperationType opType = null;
	
				// 1 = create, 2 = delete, 6 = update
				switch (pComm.getCommand().getTSSCommand().getType()) {
					case TSSCacheCommandTSSCommandType.CREATE_TYPE : {
						opType = TSSLastOperationLastOperationType.CREATE;
						break;
					}				
					case TSSCacheCommandTSSCommandType.DELETE_TYPE : {
						opType = TSSLastOperationLastOperationType.DELETE;
						break;
					}
					case TSSCacheCommandTSSCommandType.UPDATE_TYPE : {
						opType = TSSLastOperationLastOperationType.UPDATE;
						break;
					}	
				}
				if (opType != null) { 
					// Each object ID takes its own number, and the command keeps the last one. If
					// the counter yields 41, 42 and 43 for three IDs, the command carries 43.
					for (String objectID : opData.getObjectIDs()) {
						long sequenceNumber = 
							CacheUtils.getLastOperationCache().getLatestSequenceNumberAndIncrement(opData.getDataType());
						TSSLastOperation lastOperation = new TSSLastOperation();
						lastOperation.setObjectID(objectID);
						lastOperation.setLastOperationDataType(opData.getDataType());
						lastOperation.setLastOperation(opType);
						lastOperation.setSequenceNumber(sequenceNumber);
						lastOperation.setLoginID(opData.getLoginID());
						lastOperation.setEntityID(opData.getEntityID());
						lastOperation.setFlags(opData.getFlags());
						LastOperationCacheCommand command = 
							EjbUtil.getInstance(LastOperationListSession.class).createLastOperation(lastOperation);
						command.sendCommandToCache();
						pComm.getCommand().setSequenceNumber(sequenceNumber);
					}
				} else {
					mLog.debug("Not creating command for type " + pComm.getCommand().getTSSCommand());
				}
			}	
			if (toIndex) {
				sqm.enqueue(pComm.getCommand());
			}	
			// A publish failure is only logged. The local cache and the last-operation records are
			// already updated, and the caller sees no error.
			try { 
				Properties props = new Properties();
				props.putAll(pComm.getPublicOrPrivateProperties());
				// Put after copying, so it overrides any ServerOnly value in the command's
				// properties.
				props.put("ServerOnly", "FALSE");
				MQPublisherSessionBean.publish(pComm.getTopicName(), pComm.encodeCommand(), props);
			} catch (Exception e) {
				mLog.error("Could not publish message to topic " + pComm.getTopicName(), e);					
			}
		}
	}
	
	public void addCacheListener(ICacheListener pListener) {
		if (pListener == null) {
			mLog.warn("Argument is null: pListener");
			return;
		}
		// Locks mCacheLists, the object the default getCacheListCol returns, so adding or removing
		// a listener waits for any notification in progress.
		synchronized (mCacheLists) {
			mCacheListeners.add(pListener);
		}
	}
	public void removeCacheListener(ICacheListener pListener) {
		synchronized (mCacheLists) {
			mCacheListeners.remove(pListener);
		}
	}
	
	public abstract void handleCacheCommand(CacheCommand comm) throws Exception;

	public abstract MarshalledObject getMarshalledItem(String pID);

	/**
	 * By default this cache handles every operation itself.
	 */
	public Cache getCacheForOperation(GuardedOperation oper, Collection<MarshalledObject> operationObjects) {
		// The default handles every operation in this cache, whatever the operation or objects.
		return this;
	}


}
