package com.pelvatra.basin.contact.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.contact.ContactIDComparator;
import com.pelvatra.basin.encoding.TSSContact;

import java.util.Comparator;

/**
 * <p>Caches all Contacts grouped by their primaryEmail attribute.
 * <p>Note that instances of TSSContact are kept in the cache.
 */
public class ContactGroupByPrimaryEmail extends CachedHashOfLists
{
    private ContactIDComparator comparator = new ContactIDComparator();

    /**
     * @see com.pelvatra.basin.cache.CachedHashOfLists#getKeyFromObject(com.pelvatra.basin.MarshalledObject)
     */
    public String getKeyFromObject(MarshalledObject pObject)
    {
        // Stays null when the contact has no primary email.
        String key = null;

        TSSContact contact = (TSSContact)pObject;
        if (contact.getPrimaryEmail() != null) {
            // Lowercased so addresses that differ only in case share one group. Lookups must
            // lowercase their key the same way.
            key = contact.getPrimaryEmail().toLowerCase();
        }

        return key;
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
		// This is the same contactID that ContactHashByID uses as its key.
		TSSContact con = (TSSContact)object;
		return con.getContactID();
	}
}
