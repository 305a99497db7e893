/*
 * Holds entry types in memory, indexed by ID and by name, on top of the shared Cache base.
 * refreshCache loads every type from storage. Incoming cache commands are applied through
 * updateCache and then relayed to client caches. Lookups by ID and by name go to the matching
 * index, while listing and the duplicate check walk the ID index.
 */
package com.pelvatra.basin.entry.type.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.entry.type.EntryTypeEntityBeanHib;
import com.pelvatra.basin.entry.type.cache.lists.EntryTypeHashByID;
import com.pelvatra.basin.entry.type.cache.lists.EntryTypeHashByName;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class EntryTypeCache extends Cache {

    private static Logger mLog = Logger.getLogger(EntryTypeCache.class);

    protected EntryTypeHashByID mHashById;
    protected EntryTypeHashByName mHashByName;

    public EntryTypeCache()
    {
        super();
        mHashById = new EntryTypeHashByID();
        mHashByName = new EntryTypeHashByName();
        mCacheLists.add(mHashById);
        mCacheLists.add(mHashByName);
    }

    /*
     * @see com.pelvatra.basin.cache.Cache#refreshCache()
     */
    public void refreshCache() throws BasinException {
        try {
                mLog.info("Building refresh cache for entry types");
                // Any failure while loading or adding the types is logged and rethrown, wrapped in
                // a BasinException.
                List<TSSEntryType> types = EntryTypeEntityBeanHib.findAll();
                addMarshalledCollection(types);
                mLog.info("Finished building refresh cache for entry types");
        } catch (Exception e) {
            mLog.warn("Error refreshing entry types",e);
            throw new BasinException(e);
        }
    }

    /*
     * @see com.pelvatra.basin.cache.Cache#compareMarshalledObjects(com.pelvatra.basin.MarshalledObject, com.pelvatra.basin.MarshalledObject)
     */
    protected boolean compareMarshalledObjects(MarshalledObject p1,
            MarshalledObject p2) {
        TSSEntryType e1 = (TSSEntryType)p1;
        TSSEntryType e2 = (TSSEntryType)p2;
        // Two cached types count as the same object when their type IDs are equal; the names play
        // no part.
        return e1.getTypeID().equals(e2.getTypeID());
    }

    public TSSEntryType getByTypeName(String pName)
    {
        return (TSSEntryType)mHashByName.getMarshalledItem(pName);
    }

    /**
     * @see com.pelvatra.basin.cache.Cache#shouldCache(com.pelvatra.basin.MarshalledObject)
     */
    protected boolean shouldCache(MarshalledObject pObj) {
        // Every entry type is cached; none is filtered out.
        return true;
    }

    public TSSEntryType getMarshalledItem(String pEntryTypeID)
    {
	    return (TSSEntryType) mHashById.getMarshalledItem(pEntryTypeID);
    }

    public boolean hasMarshalledItem(String pEntryTypeID)
    {
        return mHashById.hasMarshalledItem(pEntryTypeID);
    }

    /**
     * @see com.pelvatra.basin.cache.Cache#getAllMarshalledItemsSync()
     */
    public Collection getAllMarshalledItemsSync() {
        // Returns the ID index's items collection itself. The refresh attempt synchronizes on this
        // collection while copying it.
        return  mHashById.getAllItems();

    }

    /**
     * Scans every cached type and compares names without regard to case, so invoice counts as a
     * duplicate of Invoice. The cost grows with the number of cached types.
     */
    public boolean isDuplicate(String typeName) throws Exception {
        Collection types = getAllMarshalledItemsSync();
        Iterator typesItr = types.iterator();
        while (typesItr.hasNext()) {
            TSSEntryType curType = (TSSEntryType) typesItr.next();
            if (curType.getTypeName().equalsIgnoreCase(typeName)) {
                return true;
            }
        }
        return false;
    }

    public void handleCommand(TSSCacheCommand comm)  throws BasinException{
        updateCache(comm.getTSSEntryTypeList().getTSSEntryTypeAsReference(),comm);
    }

    public void handleCacheCommand(CacheCommand comm) throws Exception {
        // The command is applied to this cache before it is relayed, so client caches receive it
        // only after the local update has finished without throwing.
        handleCommand(comm.getCommand());
        relayCommandToClientCaches(comm);
    }
}
