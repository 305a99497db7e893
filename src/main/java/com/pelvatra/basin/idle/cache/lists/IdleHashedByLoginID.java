/*
 * Indexes cached idle messages by login ID. Each object must be a TSSIdleMessage, or the cast
 * fails.
 */
package com.pelvatra.basin.idle.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSIdleMessage;

public class IdleHashedByLoginID extends CachedHash {

    public String getKeyFromObject(MarshalledObject pObject) {
        TSSIdleMessage idleMsg = (TSSIdleMessage)pObject;
        return idleMsg.getLoginID();
    }

}
