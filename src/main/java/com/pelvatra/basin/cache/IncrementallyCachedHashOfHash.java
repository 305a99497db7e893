package com.pelvatra.basin.cache;

import com.pelvatra.basin.MarshalledObject;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This is the same as CachedHashOfLists, but instead uses an internal hashmap for quick look ups
 */
public abstract class IncrementallyCachedHashOfHash implements CachedCollection {

	/** Internal map of HashLists. 
     * 
     * When it's all boiled down, you get:
     * 
     * Hash: Key -> Hash:(ID -> MarshalledObject)  
     *   
     */
	protected Map<String, Map> mMarshalledHash;	
	
	/** Default constructor **/
	public IncrementallyCachedHashOfHash() {
		// Each key maps to its own HashMap from ID to object.
		mMarshalledHash = new HashMap<String, Map>();
	}
	
	/** Add a single elemement to the cache **/
	public void addMarshalledItem(MarshalledObject pObject) {

		// Both key and ID are required. An object missing either is silently ignored.
		String lKey = getKeyFromObject(pObject);
		String id = getIDFromObject(pObject);

		// If no key or id returned, ignore and return
		if (null == lKey || id == null) {
			return;
		}
		
		synchronized (this) {
			Map keyedHash = mMarshalledHash.get(lKey);

			// Figure out which keyed list to add the object to
			// ...we may need to create it!

			if (null == keyedHash) {
				// We don't have the list so we'll create it
				keyedHash = new HashMap();
				mMarshalledHash.put(lKey, keyedHash);
			} 
			// The same ID under the same key replaces the earlier instance, unlike
			// MarshalledObjectSet, which keeps the old one.
			keyedHash.put(id, pObject);
		}
	}
	
	/** Creates an empty internal map for the key, replacing any existing one **/
	public void createListForKey(String pKey) {
		// Replacing discards every item previously stored under this key.
		Map keyedList = new HashMap();

		synchronized (this) {
			mMarshalledHash.put(pKey, keyedList);
		}
	}
	
	 /** Fills in the internal map for the key instead of it starting empty,
	 * replacing any existing one.
	 * 
	 * also puts in id->element association
	 * 
	 * optimized for refresh of entire cache
	 */
	public void createListForKey(String pKey, Collection refreshCol) {
		// The map is filled before the lock is taken, so the lock covers only the swap. Readers
		// see either the old map or the full new one. Among duplicate IDs, the later element wins.
		Map keyedHash = new HashMap();
		Iterator iRefreshCol = refreshCol.iterator();
		MarshalledObject element;
		String id;
		
		while (iRefreshCol.hasNext()) {
			element = (MarshalledObject) iRefreshCol.next();
			id = getIDFromObject(element);
			// Not adding null keys!
			if (null != id) {
				keyedHash.put(id, element);
			}
		}
		synchronized (this) {
			mMarshalledHash.put(pKey, keyedHash);
		}
	}

	/** Remove a single element from the cache **/
	public void removeMarshalledItem(MarshalledObject pObject) {

		String lKey = getKeyFromObject(pObject);
		String id = getIDFromObject(pObject);

		// If no key or id returned, ignore and return
		if (null == lKey || id == null) {
			return;
		}

		synchronized (this) {
			// An emptied inner map stays registered, so getListByKey then returns an empty list
			// rather than null.
			Map keyedHash = mMarshalledHash.get(lKey);

			// Now we have the list, we can remove the item!

			if (null != keyedHash) {
				// List already present...
			    keyedHash.remove(id);
			}
		}
	}

	/** Clear the cache content **/
	public void clear() {
		synchronized (this) {
			mMarshalledHash.clear();
		}
	}

	/** Return a copy of the values stored under the given key, or null
	 **/
	public List getListByKey(String pKey) {

		synchronized (this) {
			Map items = mMarshalledHash.get(pKey);

			// If no key returned, return null
			if (null == items) {
				return null;
			}
			// Copied under the lock, so the caller can iterate without holding it.
			return new LinkedList(items.values());
		}
	}
	
	/** Returns the raw internal data structure for ... undefined operations
	 * TODO: need to re-thinking if this is needed/okay?
	 */
	public Map getMapByKey(String pKey) {
		synchronized (this) {
			// Returns the live inner map. Reading or changing it after the lock is released is not
			// covered by this class's lock unless the caller synchronizes on this cache.
			return mMarshalledHash.get(pKey);
		}
	}

	/** Given an generator object, this will return the key from the
	 * object that this cache should store by.
	 **/

	public abstract String getKeyFromObject(MarshalledObject pObject); 
	
	public abstract String getIDFromObject(MarshalledObject pObject);

	@Override
	public void updateMarshalledItem(MarshalledObject pObject) {
		String lKey = getKeyFromObject(pObject);
		String id = getIDFromObject(pObject);

		// If no key or id returned, ignore and return
		if (null == lKey || id == null) {
			return;
		}

		synchronized (this) {
			// Update never creates a keyed map. For an unknown key it does nothing. If the
			// object's key changed, the entry under its previous key is not touched.
			Map keyedHash = mMarshalledHash.get(lKey);

			// Only replace the item if the keyed map exists

			if (null != keyedHash) {
				// List already present...
			    keyedHash.put(id, pObject);
			}
		}
	}
	
	public abstract Comparator getIDComparator();
}
