package com.pelvatra.basin.entry.entity.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashMutableKey;
import com.pelvatra.basin.encoding.TSSEntryEntity;

/**
 * An extension to index a cached list of all Entry Entities by ID
 */
public class EntryEntityHashedByID extends CachedHashMutableKey  {

    /**
     * Method to return the key for the needed element hashed by its id
     *
     * @param pObject
     *
     * @return String - the ID
     */
    public String getKeyFromObject(MarshalledObject pObject) {
        // The lookup key is the entry entity's own id, which getMarshalledItem and
        // hasMarshalledItem query.
        TSSEntryEntity ee = (TSSEntryEntity) pObject;
        return ee.getEntryEntityID();
    }

    /**
     * Method to return a unique id for an element
     *
     * @param pObject
     *
     * @return String - the id
     */
	public String getIDFromObject(MarshalledObject pObject) {
		// The element id differs from the key: it is the entry id and entity id joined with no
		// separator, as in the list indexes.
		TSSEntryEntity ee = (TSSEntryEntity) pObject;
		//return the unique entry entity id (concat ids)
		return ee.getEntryID() + ee.getEntityID();
	}
}
