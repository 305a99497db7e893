/*
 * Indexes client statuses by their status ID, which is the key ClientStatusCache.getMarshalledItem
 * looks up.
 */
package com.pelvatra.basin.clientstatus.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSClientStatus;

public class ClientStatusHashByID extends CachedHash {
    public String getKeyFromObject(MarshalledObject pObject) {
        TSSClientStatus status = (TSSClientStatus) pObject;
        return status.getID();
    }
}
