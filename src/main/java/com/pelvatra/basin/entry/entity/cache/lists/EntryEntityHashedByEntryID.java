package com.pelvatra.basin.entry.entity.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.entry.entity.EntryEntityIDComparator;

import java.util.Comparator;

/**
 * An extension to index a cached list of all Entry Entities by Entry ID
 */
public class EntryEntityHashedByEntryID extends CachedHashOfLists {

	/**
	 * Method to return the id for an entry entity
	 *
	 * @param pObject
	 *
	 * @return String - the id
	 */
	public String getIDFromObject(MarshalledObject pObject) {
		// The id is the entry id and entity id joined with no separator, the same form used by the
		// other two indexes.
		TSSEntryEntity ee = (TSSEntryEntity) pObject;
		//return the unique entry entity id (concat ids)
		return ee.getEntryID() + ee.getEntityID();
	}

    /**
     * Method to retrieve the key for the list
     *
     * @param pObject - the object to create key for
     * @return String - the key
     */
    public String getKeyFromObject(MarshalledObject pObject) {
        // Lists are grouped by entry id, so one key collects every entity linked to that entry;
        // getMarshalledEntryEntitiesForEntry reads these lists.
        TSSEntryEntity ee = (TSSEntryEntity) pObject;
        //return the entry id
        return ee.getEntryID();
    }

    /**
     * This is the same comparator as the entity index uses, so the links in both kinds of list are
     * ordered alike.
     */
    public Comparator getIDComparator() {
    	return EntryEntityIDComparator.getInstance();
    }
}
