package com.pelvatra.basin.lastoperation.purge.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSPersistentCachePurge;

/**
 * Tracks keys by login, use a map to do this
 *
 */
public class PersistentCachePurgeHashByLogin extends CachedHash {


    public PersistentCachePurgeHashByLogin(){
        super();
    }

	/**
	 * Get the key for the hash
	 * @param pObject
	 * @return the login id
	 */
	@Override
	public String getKeyFromObject(MarshalledObject pObject){
		// Only a TSSPersistentCachePurge may be passed. Keyed by login id, so purges with the same
		// login share one key.
		TSSPersistentCachePurge purge = (TSSPersistentCachePurge)pObject;
		return purge.getLoginID();
	}


}
