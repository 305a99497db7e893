package com.pelvatra.basin.lastoperation.purge.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSPersistentCachePurge;

/**
 * Tracks persistent cache purges by purge id
 *
 */
public class PersistentCachePurgeHashByID extends CachedHash {

	public PersistentCachePurgeHashByID(){
		super();
	}

	/**
	 * Get the key for the hash
	 * @param pObject
	 * @return the persistent cache purge id
	 */
	@Override
	public String getKeyFromObject(MarshalledObject pObject){
		// Only a TSSPersistentCachePurge may be passed, since any other MarshalledObject fails
		// this cast. Purges with the same id share a key.
		TSSPersistentCachePurge purge = (TSSPersistentCachePurge)pObject;
		return purge.getPersistentCachePurgeID();
	}

}
