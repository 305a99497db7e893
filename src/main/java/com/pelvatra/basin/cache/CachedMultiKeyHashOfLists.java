package com.pelvatra.basin.cache;

import com.pelvatra.basin.MarshalledObject;

/**
 * Files each object under every non-null key from getKeysFromObject, and once in mUberList by ID.
 */
public abstract class CachedMultiKeyHashOfLists extends CachedHashOfLists {
	
	/** Add a single elemement to the cache **/
	public synchronized void addMarshalledItem(MarshalledObject pObject) {

		String[] lKeys = getKeysFromObject(pObject);

		// Null keys are skipped. An object whose keys are all null is still stored in mUberList.
		for (String lKey: lKeys) {
			if (null == lKey) {
				continue;
			}
			addObjectToHashList(pObject, lKey);
		}
		synchronized(this) {
			mUberList.put(getIDFromObject(pObject), pObject);
		}
	}

	@Override
	public synchronized void removeMarshalledItem(MarshalledObject pObject) {
		removeObjectFromHashLists(pObject);
		synchronized(this) {
			mUberList.remove(getIDFromObject(pObject));
		}
	}

	private void removeObjectFromHashLists(MarshalledObject pObject) {
		String[] lKeys = getKeysFromObject(pObject);

		for (String lKey: lKeys) {
			if (null == lKey) {
				continue;
			}
			removeObjectFromHashList(pObject, lKey);
		}
	}

	/** Given an generator object, this will return the key from the
	 * object that this cache should store by.
	 **/

	public final String getKeyFromObject(MarshalledObject pObject) {
		// Fixed to null so the single-key path of the base class never applies here.
		return null;
	}

	public abstract String[] getKeysFromObject(MarshalledObject pObject);

	@Override
	public synchronized void updateMarshalledItem(MarshalledObject pObject) {
		// The old object's keys drive the removal, so the key set may change on update. The add
		// then replaces the mUberList entry by ID.
		MarshalledObject oldObj = mUberList.get(getIDFromObject(pObject));
		if (null != oldObj) {
			// This is really an update call.
			removeObjectFromHashLists(oldObj);
		}
		addMarshalledItem(pObject);
	}
}
