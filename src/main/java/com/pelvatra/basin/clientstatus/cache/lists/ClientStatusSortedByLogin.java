/*
 * Groups client statuses into lists keyed by login ID. Within a login, each status is identified
 * by its status ID, and ClientStatusIDComparator supplies the ordering for those IDs.
 * ClientStatusCache.getByLoginID reads these lists.
 */
package com.pelvatra.basin.clientstatus.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.clientstatus.cache.ClientStatusIDComparator;
import com.pelvatra.basin.encoding.TSSClientStatus;

import java.util.Comparator;

/**
 * Contains a map from login ID to client status messages belonging to
 * each login
 */
public class ClientStatusSortedByLogin extends CachedHashOfLists {
    /**
     * A single comparator instance is returned on every call, since it holds no state.
     */
    private ClientStatusIDComparator mComparator = new ClientStatusIDComparator();

    public String getIDFromObject(MarshalledObject object) {
        TSSClientStatus status = (TSSClientStatus) object;
        return status.getID();
    }

    public String getKeyFromObject(MarshalledObject pObject) {
        TSSClientStatus status = (TSSClientStatus) pObject;
        return status.getLoginID();
    }

    public Comparator getIDComparator() {
        return mComparator;
    }
}
