package com.pelvatra.basin.entry.entity.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSEntryEntityList;
import com.pelvatra.basin.entry.entity.EntryEntityEntityBeanHib;
import com.pelvatra.basin.entry.entity.cache.lists.EntryEntityHashedByEntityID;
import com.pelvatra.basin.entry.entity.cache.lists.EntryEntityHashedByEntryID;
import com.pelvatra.basin.entry.entity.cache.lists.EntryEntityHashedByID;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * A cache for linking entities to Entries
 */
public class EntryEntityCache extends Cache {

	//logger
	private static Logger mLog = Logger.getLogger(EntryEntityCache.class);

	//hash by id
	protected EntryEntityHashedByID mHashById = new EntryEntityHashedByID();

	//hash by entry
	protected EntryEntityHashedByEntryID mHashByEntryId = new EntryEntityHashedByEntryID();

	//hash by entity
	protected EntryEntityHashedByEntityID mHashByEntityID = new EntryEntityHashedByEntityID();

	/**
	 * Constructor to add lists to hash
	 */
	public EntryEntityCache() {
		// Each index is registered in mCacheLists so that code in the Cache base class working
		// through that list reaches all three; an index not added here would not be reached that
		// way.
		mCacheLists.add(mHashById);
		mCacheLists.add(mHashByEntryId);
		mCacheLists.add(mHashByEntityID);
	}

	/**
	 * Method to refresh cache
	 *
	 * @throws BasinException
	 */
	public void refreshCache() throws BasinException {
		// Any failure, checked or unchecked, is logged and rethrown wrapped in a BasinException,
		// so callers only handle that one type.
		try {
			mLog.info("Building refresh cache for entry entities");
			refreshAll();
			mLog.info("Finished building refresh cache for entry entities");
		} catch (Exception e) {
			mLog.warn("Error refreshing entry entities", e);
			throw new BasinException(e);
		}
	}

	/**
	 * Refresh all lists
	 *
	 * @throws Exception
	 */
	public void refreshAll() throws Exception {
		//clear
		clear();
		//find
        List<TSSEntryEntity> entryEntities = EntryEntityEntityBeanHib.findAll();
        //add
		addMarshalledCollection(entryEntities);
	}

	/**
	 * Method to retrieve an entry entity by its id
	 *
	 * @param pEntryEntityID
	 *
	 * @return TSSEntryEntity - the entry entity
	 */
    public TSSEntryEntity getMarshalledItem(String pEntryEntityID) {
		//find entry entity by entry entity id
        TSSEntryEntity found = (TSSEntryEntity) mHashById.getMarshalledItem(
            pEntryEntityID);
        //return entry entity
		return found;
	}

    /**
     * Checks the entry entity id index only; true means an item is stored under this entry entity
     * id.
     */
    public boolean hasMarshalledItem(String entryEntityID) {
        return mHashById.getMarshalledItem(entryEntityID) != null;
    }

	/**
	 * Method to retrieve all the entry entities for this entry
	 *
	 * @throws Exception
	 */
	public Collection<TSSEntryEntity> getMarshalledEntryEntitiesForEntry(String pEntryId) throws Exception {
        // An entry id with no links gives a new empty list, never null, so callers can iterate
        // without a null check.
        Collection<TSSEntryEntity> col = mHashByEntryId.getListByKey(pEntryId);
        if (col == null) {
            col = new LinkedList<TSSEntryEntity>();
        }
        return col;
	}

	/**
	 * Method to retrieve all the entry entities for this entity
	 *
	 * @throws Exception
	 */
	public Collection<TSSEntryEntity> getMarshalledEntryEntitiesForEntity(String pEntityID) throws Exception {
        // An entity id with no links gives a new empty list, never null, the same as the lookup by
        // entry.
        Collection<TSSEntryEntity> col = mHashByEntityID.getListByKey(pEntityID);
        if (col == null) {
        	col = new LinkedList<TSSEntryEntity>();
        }
        return col;
    }

    /**
     * Method to return all items
     *
     * @return Collection - all items in cache
     */
    public Collection getAllMarshalledItemsSync() {
        // All items are read from the entry entity id index alone; the two list indexes are not
        // consulted.
        return mHashById.getAllItems();
    }

	/**
	 * Method to get the size of the cache
	 *
	 * @return int - the size of the cache
	 */
	protected int getSize() {
		// The size counts the entry entity id index, one item per entry entity id.
		return mHashById.getAllItems().size();
	}

	/**
	 * Method to handle translated cache commands
	 *
	 * @param comm
	 *
	 * @throws BasinException
	 */
	public void handleCommand(TSSCacheCommand comm) throws BasinException {
		//new link list
		List entryEntities  = new LinkedList();
		//for each entry in list
		for (TSSEntry entry : comm.getTSSEntryList().getTSSEntry()) {
			//get list of entry entities
			TSSEntryEntityList eeList = entry.getTSSEntryEntityList();
			//check for null
			if (eeList != null) {
				// Entries without an entry entity list add nothing. Links from every entry in the
				// command are gathered into one list, so updateCache runs once per command.
				entryEntities.addAll(eeList.getTSSEntryEntityAsReference());
			}
		}
		//update cache
		updateCache(entryEntities, comm);
	}

    public void handleCacheCommand(CacheCommand comm) throws Exception {
    	handleCommand(comm.getCommand());
    }
}
