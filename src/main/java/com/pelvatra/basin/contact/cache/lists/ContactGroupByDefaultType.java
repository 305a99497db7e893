package com.pelvatra.basin.contact.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.contact.ContactIDComparator;
import com.pelvatra.basin.encoding.TSSContact;

import java.util.Comparator;

/**
 * <p>Caches all Contacts grouped by their defaultTypeID attribute.
 * <p>Note that instances of TSSContact are kept in the cache.
 */
public class ContactGroupByDefaultType extends CachedHashOfLists
{
    /**
     * One comparator instance is reused by every call to getIDComparator and orders the contacts
     * in each group by ID.
     */
    private ContactIDComparator comparator = new ContactIDComparator();

    /**
     * @see com.pelvatra.basin.cache.CachedHashOfLists#getKeyFromObject(com.pelvatra.basin.MarshalledObject)
     */
    public String getKeyFromObject(MarshalledObject pObject)
    {
        // The cast assumes only TSSContact objects are stored here. Any other MarshalledObject
        // throws ClassCastException.
        TSSContact contact = (TSSContact)pObject;
        return contact.getDefaultTypeID();
    }

    /**
     * @see com.pelvatra.basin.cache.CachedHashOfLists#getIDComparator()
     */
    public Comparator getIDComparator()
    {
        return comparator;
    }

	/**
	 * Extracts the object's ID, and returns it.
	 */
	public String getIDFromObject( MarshalledObject object ) {
		TSSContact con = (TSSContact)object;
		return con.getContactID();
	}

}
