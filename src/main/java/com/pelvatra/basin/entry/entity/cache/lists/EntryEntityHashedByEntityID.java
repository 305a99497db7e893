package com.pelvatra.basin.entry.entity.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.entry.entity.EntryEntityIDComparator;

import java.util.Comparator;

/**
 * An extension to index a cached list of all Entry Entities by Entity ID
 */
public class EntryEntityHashedByEntityID extends CachedHashOfLists {

	/**
	 * Method to return the id for an entry entity
	 *
	 * @param pObject
	 *
	 * @return String - the id
	 */
	public String getIDFromObject(MarshalledObject pObject) {
		// The id joins the entry id and entity id with no separator, so "12" + "3" and "1" + "23"
		// both give "123".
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
        // Lists are grouped by entity id, so one key collects that entity's links across every
        // entry; getMarshalledEntryEntitiesForEntity reads these lists.
        TSSEntryEntity ee = (TSSEntryEntity) pObject;
        //return the entity id
        return ee.getEntityID();
    }

    public Comparator getIDComparator() {
    	return EntryEntityIDComparator.getInstance();		//used to sort the multiple entries for an entity
    }
}
