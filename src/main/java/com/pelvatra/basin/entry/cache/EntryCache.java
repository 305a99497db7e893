/*
 * Keeps TSSEntry objects in seven keyed indexes (by source, submitter, parent, id, file parent,
 * file top parent and time), with the id index serving every single-entry lookup. refreshAll
 * rebuilds the cache from storage: it clears it, attaches attributes grouped by owner id, adds the
 * entries, then removes entries whose parent is missing and entry entities whose entry is missing,
 * through cascade deletes. Thread queries walk parent ids upward, bounded by MAX_SEARCH_DEPTH, and
 * go at most two levels down. For Create operations a wrapper cache is handed out that also
 * resolves ids from the objects being created.
 */
package com.pelvatra.basin.entry.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.attribute.AttributeEntityBeanHib;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSAttribute;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSEntryEntityList;
import com.pelvatra.basin.entry.EntryEntityBeanHib;
import com.pelvatra.basin.entry.cache.lists.EntryHashedByID;
import com.pelvatra.basin.entry.cache.lists.EntryHashedByParentEntry;
import com.pelvatra.basin.entry.cache.lists.EntryHashedBySource;
import com.pelvatra.basin.entry.cache.lists.EntryHashedBySubmitter;
import com.pelvatra.basin.entry.cache.lists.EntrySortedByTime;
import com.pelvatra.basin.entry.cache.lists.FileEntryHashedByParentEntry;
import com.pelvatra.basin.entry.cache.lists.FileEntryHashedByTopParentEntry;
import com.pelvatra.basin.entry.entity.EntryEntityXMLEncoder;
import com.pelvatra.basin.object.TSObject;
import com.pelvatra.basin.validate.GuardedOperation;
import com.pelvatra.util.Iterators;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class EntryCache extends Cache {

    private static Logger mLog = Logger.getLogger(EntryCache.class);

    /**
     * Bounds the upward walk in getTopParent, so a cycle in parent ids ends after ten steps
     * instead of looping forever.
     */
    public static final int MAX_SEARCH_DEPTH = 10;
    protected EntryHashedBySource mHashedBySource = new EntryHashedBySource();
    protected EntryHashedBySubmitter mHashedBySubmitter = new EntryHashedBySubmitter();
    protected EntryHashedByParentEntry mHashedByParentEntry = new EntryHashedByParentEntry();
    protected EntryHashedByID mHashById = new EntryHashedByID();
    protected FileEntryHashedByTopParentEntry mFileEntryByTopParent = new FileEntryHashedByTopParentEntry();
    protected FileEntryHashedByParentEntry mFileEntryByParent = new FileEntryHashedByParentEntry();
    protected EntrySortedByTime mEntryByTime = new EntrySortedByTime();

    /**
     * Registers each of the seven indexes in the inherited mCacheLists.
     */
    public EntryCache() {
        mCacheLists.add(mHashedBySource);
        mCacheLists.add(mHashedBySubmitter);
        mCacheLists.add(mHashedByParentEntry);
        mCacheLists.add(mHashById);
        mCacheLists.add(mFileEntryByTopParent);
        mCacheLists.add(mFileEntryByParent);
        mCacheLists.add(mEntryByTime);
    }

    /**
     * Logs any failure of refreshAll and rethrows it wrapped in a BasinException.
     */
    public void refreshCache() throws BasinException {
        try {
            mLog.info("Building refresh cache for entries");
            refreshAll();
            mLog.info("Finished building refresh cache for entries");
        } catch (Exception e) {
            mLog.warn("Error refreshing entries", e);
            throw new BasinException(e);
        }
    }

    /**
     * Groups every attribute by its owner id, e.g. A1 and A2 owned by E1 and A3 owned by E2 give
     * {E1:[A1,A2], E2:[A3]}; a null result from findAll gives an empty map.
     */
    private Map<String,List<TSSAttribute>> loadAttributeHashMap() throws Exception {
        Map<String,List<TSSAttribute>> attributeHashMap = new HashMap<String,List<TSSAttribute>>();
        List<TSSAttribute> allAttributes = AttributeEntityBeanHib.findAll();
        if (allAttributes != null) {
            for (TSSAttribute attr: allAttributes) {
                List<TSSAttribute> attributeList = attributeHashMap.get(attr.getOwnerID());
                if (attributeList == null) {
                    attributeList = new LinkedList<TSSAttribute>();
                    attributeList.add(attr);
                    attributeHashMap.put(attr.getOwnerID(), attributeList);
                } else {
                    attributeList.add(attr);
                }
            }
        }
        return attributeHashMap;
    }

    public void refreshAll() throws Exception {
        // Clearing first means entries deleted from storage do not survive the rebuild.
        clear();

        Map<String,List<TSSAttribute>> attributeHashMap = loadAttributeHashMap();

        List<TSSEntry> entries = EntryEntityBeanHib.findAll();
        List<TSSEntry> tEntries = new LinkedList<TSSEntry>();
        for(TSSEntry tEntry : entries) {
            try {
                List<TSSAttribute> attributes =
                    attributeHashMap.get(tEntry.getEntryID());
                if (attributes != null && attributes.size() > 0) {
                    // Runs only when the map holds at least one attribute for this entry; the
                    // array is emptied so that only the copies added below remain, while an entry
                    // without mapped attributes keeps whatever it already had.
                    tEntry.setTSSAttribute(new TSSAttribute[0]);
                    for (TSSAttribute record: attributes) {
                        // Only the attribute id, definition id and value are copied into the new
                        // attribute.
                        TSSAttribute attr = new TSSAttribute();
                        attr.setAttributeID(record.getAttributeID());
                        attr.setAttributeDefinitionID(record.getAttributeDefinitionID());
                        attr.setValue(record.getValue());
                        tEntry.addTSSAttribute(attr);
                    }
                }

                tEntries.add(tEntry);
            } catch(Exception e) {
                if (tEntry == null) {
                    mLog.warn("tEntry is *null*");
                } else {
                    mLog.warn("Error encoding entry id="+tEntry.getEntryID()+", ignoring");
                }
            }
        }
        // addMarshalledCollection is skipped when no entry was loaded.
        if(tEntries.size()>0) {
            addMarshalledCollection(tEntries);
        }

        // Now go through and make sure every entry has a parent
        // and the parent's exist or we've already deleted the items
        // then go through the corresponding EntryEntities and check
        // for every entry they reference
        mLog.info("Validating entry parent ID's...");
        // Parents are checked only after all entries were added, so a parent that came later in
        // the storage list is still found.
        Iterator allItr = getAllMarshalledItemsSync().iterator();
        List removeList = new LinkedList();
        while(allItr.hasNext()) {
            TSSEntry e = (TSSEntry)allItr.next();
            if(e.getParentEntryID()!=null) {
                TSSEntry parent = getMarshalledItem(e.getParentEntryID());
                if(parent==null) {
                    mLog.warn("Could not find parent for entry with id="+
                              e.getEntryID()+" and parent id="+
                              e.getParentEntryID());
                    removeList.add(e);
                }
            }
        }
        // removeList is reused for the entry-entity pass, hence the clear after this call.
        removeWithCascade(removeList);
        removeList.clear();

        mLog.info("Validating entry-entity/entry pairs...");
        // Runs after the entry removals, so entry entities pointing at entries just removed from
        // this cache are also found missing here.
        Iterator allEEItr = CacheUtils.getEntryEntityCache()
                                      .getAllMarshalledItemsSync().iterator();
        while(allEEItr.hasNext()) {
            TSSEntryEntity ee = (TSSEntryEntity)allEEItr.next();
            if(getMarshalledItem(ee.getEntryID())==null) {
                mLog.warn("Could not find entry for entry entity with id="+
                          ee.getEntryEntityID()+" and entry id="+
                          ee.getEntryID());
                removeList.add(ee);
            }
        }
        removeWithCascade(removeList);
    }

    /**
     * Each item is deleted through CascadeManager and each resulting CacheCommand is sent to its
     * cache; a failure is logged with the item's id and the loop goes on with the next item.
     */
    private void removeWithCascade(Collection pRemoveList) {
        Iterator removeItr = pRemoveList.iterator();
        while(removeItr.hasNext()) {
            MarshalledObject mo = (MarshalledObject) removeItr.next();
            try {
                Collection updates = CascadeManager.deleteCascade(mo,true);
                for(Object ccObj : updates) {
                    CacheCommand cc = (CacheCommand) ccObj;
                    cc.sendCommandToCache();
                }
            } catch(Exception exc) {
                String itemInfo = "";
                if(mo instanceof TSSEntry) {
                    itemInfo = " for entry with id="+((TSSEntry)mo).getEntryID();
                } else if(mo instanceof TSSEntryEntity) {
                    itemInfo = " for entry entity with id="+((TSSEntryEntity)mo).getEntryEntityID();
                }
                mLog.error("Error removing bad data from cache"+itemInfo+": "+exc.toString(), exc);
            }
        }
    }

    /**
     * Every id-based lookup and check goes through the id index.
     */
    public TSSEntry getMarshalledItem(String pEntryID) {
        return (TSSEntry) mHashById.getMarshalledItem(pEntryID);
    }
    public boolean hasMarshalledItem(String pEntryID) {
        return mHashById.hasMarshalledItem(pEntryID);
    }

    public Collection getAllMarshalledItemsSync() {
        return mHashById.getAllItems();
    }

    public Collection getAllEntryIDs() {
        return mHashById.getAllKeys();
    }

    public Collection getMarshalledEntriesForEntity(String pEntityId) throws Exception {
        // Each entry entity of the entity is mapped to its cached entry; an entry id not in the
        // cache maps to null before the result passes through Iterators.Filter.
        Collection<TSSEntryEntity> entryEntities = CacheUtils.getEntryEntityCache().getMarshalledEntryEntitiesForEntity(pEntityId);
        // now get all the Entries for them

        Collection<TSSEntry> nullEntries = new Iterators.Transformer<>(entryEntities,
           new Iterators.TransformerDelegate<TSSEntryEntity,TSSEntry>() {
                public TSSEntry transform(TSSEntryEntity ee) throws Exception {
                    return getMarshalledItem(ee.getEntryID());
                }
            }).collection();
        return new Iterators.Filter<TSSEntry>(nullEntries).collection();
    }

    /**
     * Returns a new empty list instead of null when the index has no list for the key, so callers
     * can iterate the result directly.
     */
    public Collection getMarshalledEntriesForSource(String pSourceId) {
        Collection col = mHashedBySource.getListByKey(pSourceId);
        if(col==null) {
            col = new LinkedList();
        }
        return col;
    }

    public Collection getMarshalledEntriesForSubmitter(String pSubmitterId) {
        Collection col = mHashedBySubmitter.getListByKey(pSubmitterId);
        if(col==null) {
            col = new LinkedList();
        }
        return col;
    }

    public Collection getMarshalledEntriesForParentEntry(String pParentEntryId) {
        Collection col = mHashedByParentEntry.getListByKey(pParentEntryId);
        if(col==null) {
            col = new LinkedList();
        }
        return col;
    }

    /**
     * Looks up file entries by direct parent only, not by top parent.
     */
    public Collection getChildDocumentsForParent(String pParentEntryId)
    {
        Collection col = mFileEntryByParent.getListByKey(pParentEntryId);
        if (col == null) {
            col =  new LinkedList();
        }
        return col;
    }

    /**
     * The time-sorted list is passed through getAllowedMarshalledItems with the login id, so the
     * result depends on that login.
     */
    public Collection getMarshalledEntriesByTime(String pLoginID) throws BasinException {
        return getAllowedMarshalledItems(pLoginID,mEntryByTime.getSortedList());
    }

    protected int getSize() {
        return mHashById.getAllItems().size();
    }

    public void handleCommand(TSSCacheCommand comm) throws BasinException {
        updateCache(comm.getTSSEntryList().getTSSEntryAsReference(),comm);
    }

    /**
     * Collects the top parent, its children and their children only; for a chain A to B to C to D,
     * asking for D gives [A, B, C], and D itself is not included. An id missing from the cache
     * raises a BasinException.
     */
    public Collection<TSSEntry> getEntireThread(String entryID) throws Exception {
        List<TSSEntry> results = new LinkedList<TSSEntry>();
        TSSEntry topParent = getTopParent(entryID);
        if(topParent==null) {
            throw new BasinException("Couldn't find entry with id "+entryID+" in cache, unable to determine thread.");
        }
        results.add(topParent);

        Collection<TSSEntry> children = getMarshalledEntriesForParentEntry(topParent.getEntryID());
        results.addAll(children);

        for(TSSEntry entry: children) {
            results.addAll(getMarshalledEntriesForParentEntry(entry.getEntryID()));
        }
        return results;
    }

    /** 
     * Get the date of the last modification/creation though 
     * the entire thread starting with this entry.
     */    
    public long getMostRecentDateForThread(TSSEntry pEntry) throws Exception {
        // Starts from 0 and keeps the largest display date, so a thread whose dates are all 0 or
        // less yields 0.
        Collection<TSSEntry> thread = getEntireThread(pEntry.getEntryID());
        long recentdate = 0;
        for(TSSEntry entry: thread) {
            if(entry.getTSSEntryVersion().getDisplayDate() > recentdate) {
                recentdate = entry.getTSSEntryVersion().getDisplayDate();
            }
        }
        return recentdate;
    }

    /**
     * Logs and returns null when the entry is not cached.
     */
    public TSSEntry getTopParent(String entryID) {
        TSSEntry entry = getMarshalledItem(entryID);
        if(entry==null) {
            mLog.error("Could not find entry with id "+entryID);
            return null;
        }
        return getTopParent(entry);
    }

    /**
     * Follows parent ids upward; when a parent is missing it returns the highest ancestor found so
     * far. With a cycle E1 to E2 to E1 the loop alternates until i reaches 10, then logs and
     * returns whichever entry it stopped on.
     */
    public TSSEntry getTopParent(TSSEntry entry) {
        TSSEntry topParent = entry;
        int i = 0;
        while(i<MAX_SEARCH_DEPTH && topParent.getParentEntryID()!=null) {
            TSSEntry parent = getMarshalledItem(topParent.getParentEntryID());
            if(parent==null) {
                mLog.error("Could not find parent with id "+
                        topParent.getParentEntryID());
                return topParent;
            }
            topParent = parent;
            i++;
        }
        if(i==MAX_SEARCH_DEPTH) {
            mLog.error("Infinite loop detected for entry with id="+
                    topParent.getEntryID()+" and parent id="+
                    topParent.getParentEntryID());
        }
        return topParent;
    }

    /**
     * The command is applied to this cache before it is relayed to client caches.
     */
    public void handleCacheCommand(CacheCommand comm) throws Exception {
        handleCommand(comm.getCommand());
        relayCommandToClientCaches(comm);
    }

    public Collection getRequiredEntities(MarshalledObject pObj) throws BasinException {
        TSSEntry obj = (TSSEntry)pObj;
        return EntryEntityXMLEncoder.getInstance().getEntitiesNoThrow(getEntryEntityList(obj));
    }

    /**
     * Uses the entry's own list when it has one, otherwise the top parent's list, otherwise a new
     * empty list.
     */
    public TSSEntryEntityList getEntryEntityList(TSSEntry pEntry) throws BasinException  {
        if(pEntry.getTSSEntryEntityList() == null) {
            TSSEntry entry = getTopParent(pEntry);
            if(entry==null) {
                throw new BasinException("Couldn't find parent of Entry in cache, unable to determine EntryEntityList.");
            } else {
                if(entry.getTSSEntryEntityList() == null)
                    return new TSSEntryEntityList();
                else
                    return entry.getTSSEntryEntityList();
            }
        } else {
            return pEntry.getTSSEntryEntityList();
        }
    }

    @Override
    public Cache getCacheForOperation(GuardedOperation oper, Collection<MarshalledObject> operationObjects) {
        if (GuardedOperation.Create == oper) {
            return new CreateOperationEntryCache(this, operationObjects);
        } else {
            return this;
        }
    }

    /**
     * Being a subclass, it builds its own set of empty indexes; only the overridden methods
     * consult the wrapped cache, and inherited methods that are not overridden use those empty
     * indexes.
     */
    private class CreateOperationEntryCache extends EntryCache {

        private EntryCache cache;
        Collection<MarshalledObject> operationObjects;

        CreateOperationEntryCache(EntryCache cache, Collection<MarshalledObject> operationObjects) {
            this.cache = cache;
            this.operationObjects = operationObjects;
        }

        @Override
        public TSSEntry getMarshalledItem(String entryID) {
            // The main cache is asked first, then the operation objects are scanned in order for
            // one whose TSObject id equals the requested id.
            TSSEntry result = cache.getMarshalledItem(entryID);
            if (result != null) {
                return result;
            } else {
                return (TSSEntry) getFromOperationObjects(entryID);
            }
        }

        /**
         * Linear scan; returns the first match, or null when no operation object has this id.
         */
        private MarshalledObject getFromOperationObjects(String entryID) {
            for (MarshalledObject obj: operationObjects) {
                if (entryID.equals(TSObject.getID(obj))) {
                    return obj;
                }
            }

            return null;
        }

        /**
         * An id absent from the main cache returns true with no check, while an existing object
         * goes through memberIsAllowed for the login.
         */
        @Override
        public boolean memberIsAllowedCached(String pObjID,String pLoginID) {
            MarshalledObject obj = cache.getMarshalledItem(pObjID);
            if (obj != null) {
                mLog.debug("Object with this ID already exists, ID: " + pObjID +
                    ", I hope we are trying to create a new version");
                return memberIsAllowed(obj, pLoginID);
            } else {
                return true;
            }
        }
    }
}
