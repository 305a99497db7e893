/*
 * Indexes sessions in a CachedHash keyed by session ID, taken by casting each stored object to
 * TSSSession.
 */
package com.pelvatra.basin.session.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSSession;

/**
 * Holds sessions by ID
 *
*/
public class SessionHashByID extends CachedHash {

    public String getKeyFromObject(MarshalledObject pObject) {
        TSSSession session = (TSSSession)pObject;
        return session.getSessionID();
    }

}
