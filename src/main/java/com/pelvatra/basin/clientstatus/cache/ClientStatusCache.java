/*
 * Keeps client status messages in memory under two indexes: one by status ID and one grouping
 * statuses by login ID. The constructor registers both indexes with the base cache so its updates
 * reach them. Refresh does nothing, and every status is accepted.
 */
package com.pelvatra.basin.clientstatus.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.clientstatus.cache.lists.ClientStatusHashByID;
import com.pelvatra.basin.clientstatus.cache.lists.ClientStatusSortedByLogin;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSClientStatus;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Incoming client status messages are stored here.
 */
public class ClientStatusCache extends Cache {
    protected ClientStatusSortedByLogin mSortedByLogin = new ClientStatusSortedByLogin();
    protected ClientStatusHashByID mHashById = new ClientStatusHashByID();

    public ClientStatusCache() {
        mCacheLists.add(mSortedByLogin);
        mCacheLists.add(mHashById);
    }

    public void refreshCache() throws BasinException {
    }

    protected boolean shouldCache(MarshalledObject pObj) {
        return true;
    }

    public Collection getAllMarshalledItemsSync() {
        return mHashById.getAllItems();
    }

    public TSSClientStatus getMarshalledItem(String pKey) {
        return (TSSClientStatus) mHashById.getMarshalledItem(pKey);
    }

    /**
     * Returns an empty list rather than null when the login has no statuses, so callers can
     * iterate without a check.
     */
    public Collection getByLoginID(String pLoginID) {
        Collection col = mSortedByLogin.getListByKey(pLoginID);
        if ( col == null ) { col = new LinkedList(); }
        return col;
    }

    /**
     * Updates arrive only as TSSCacheCommand status lists; the generic CacheCommand path below
     * always throws.
     */
    public void handleCommand(TSSCacheCommand comm) throws BasinException {
        updateCache(comm.getTSSClientStatusList().getTSSClientStatusAsReference(), comm);
    }

    public void handleCacheCommand(CacheCommand comm) throws Exception {
        throw new BasinException("Client status cache does not accept cache commands");
    }
}
