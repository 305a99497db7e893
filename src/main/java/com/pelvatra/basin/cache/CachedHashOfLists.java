package com.pelvatra.basin.cache;

import com.pelvatra.basin.MarshalledObject;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Keeps two views of the same objects. One is a set per key from getKeyFromObject. The other is a
 * flat map by getIDFromObject, used by getAllItems and by update.
 */
public abstract class CachedHashOfLists implements CachedCollection {

	/** Internal map of keys to object sets **/
	protected Map<String, MarshalledObjectSet> mMarshalledHash;	
	
	/**
	 * Holds every cached object once, by getIDFromObject. A second object with the same ID
	 * replaces the first here.
	 */
	protected Map<String, MarshalledObject> mUberList;
	
	/** Default constructor **/
	public CachedHashOfLists() {
		mMarshalledHash = new HashMap<String, MarshalledObjectSet>();
		mUberList = new HashMap<String, MarshalledObject>();
	}

	/** Add a single elemement to the cache **/
	public void addMarshalledItem(MarshalledObject pObject) {

		// The key is computed outside the lock. A null key means the object is not cached at all,
		// not even in mUberList.
		String lKey = getKeyFromObject(pObject);

		// If no key returned, ignore and return
		if (null == lKey) {
			return;
		}
		// Both structures change under the same monitor that getListByKey and getAllItems use.
		synchronized(this) {
			addObjectToHashList(pObject, lKey);
			mUberList.put(getIDFromObject(pObject), pObject);
		}
	}
	
	/** Add the object to the correct internal list within this "object" */
	protected void addObjectToHashList(MarshalledObject pObject, String pKey) {
		// Within a set, MarshalledObjectSet.getUniqueID decides duplicates, not getIDFromObject. A
		// second item with the same unique ID is dropped, and the first is kept.
		MarshalledObjectSet list = mMarshalledHash.get(pKey);

		// Figure out which internal map to add the object to
		// ...we may need to create it!

		if (null != list) {
			// List already present...
			list.addItem(pObject);
		} else {
			// We don't have the list so we'll create it
			list = new MarshalledObjectSet();
			list.addItem(pObject);
			// Re-entering the monitor already held by addMarshalledItem is allowed in Java.
			synchronized(this) {
				mMarshalledHash.put(pKey, list);
			}
		}
	}

	/** Remove a single element from the cache **/
	public void removeMarshalledItem(MarshalledObject pObject) {
		String lKey = getKeyFromObject(pObject);

		// If no key returned, ignore and return
		if (null == lKey) {
			return;
		}

		synchronized(this) {
			removeObjectFromHashList(pObject, lKey);
			mUberList.remove(getIDFromObject(pObject));
		}
	}

	/** Remove the object from the correct internal list within this
	 * "object"
	 */
	protected void removeObjectFromHashList(MarshalledObject pObject, String pKey) {
		// An emptied set stays in the map, so getListByKey then returns an empty list rather than
		// null.
		MarshalledObjectSet list = mMarshalledHash.get(pKey);

		// Now we have the list, we can clear it!

		if (null != list) {
			// List already present...
			list.removeItem(pObject);
		}
	}

	/** Clear the cache content **/
	public void clear() {
		synchronized(this) {
			mMarshalledHash.clear();
			mUberList.clear();
		}
	}

	/** Return a copy of the list stored under the given key, or null **/
	public List getListByKey(String pKey) {

		// Null is returned only for a key never added since construction or the last clear.
		// Otherwise the caller gets a copy.
		synchronized(this) {
			MarshalledObjectSet items = mMarshalledHash.get(pKey);

			// If no key returned, return null
			if (null == items) {
				return null;
			}
			return items.getList();
		}
	}
	
	/** Return an LinkedList containing all objects in the cache
	 */
	public List getAllItems() {
		LinkedList allItems;
		synchronized(this) {
			// The copy is taken under the lock, so the returned list is unaffected by later adds
			// and removes.
			allItems = new LinkedList(mUberList.values());
		}
		return allItems;
	}
	
	/** Given an generator object, this will return the key from the
	 * object that this cache should store by.
	 **/
	public abstract String getKeyFromObject(MarshalledObject pObject); 
	
	public abstract String getIDFromObject(MarshalledObject pObject);

	@Override
	public void updateMarshalledItem(MarshalledObject pObject) {
		synchronized (this) {
			// Removing the cached instance, not the incoming one, takes it out under its own key.
			// The object can therefore move when its key changes. The lock spans remove and add.
			MarshalledObject oldObj = mUberList.get(getIDFromObject(pObject));
			if (null != oldObj) {
				// This is really an update call.
				removeMarshalledItem(oldObj);
			}
			addMarshalledItem(pObject);
		}
	}
}
