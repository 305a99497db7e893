/*
 * Groups cached contacts into lists keyed by their lowercased secondary email address. Within each
 * list a contact is identified by its contact ID and ordered with ContactIDComparator.
 */
package com.pelvatra.basin.contact.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.contact.ContactIDComparator;
import com.pelvatra.basin.encoding.TSSContact;

import java.util.Comparator;

public class ContactGroupBySecondaryEmail extends CachedHashOfLists
{
    private ContactIDComparator comparator = new ContactIDComparator();

    /**
     * @see com.pelvatra.basin.cache.CachedHashOfLists#getKeyFromObject(com.pelvatra.basin.MarshalledObject)
     */
    public String getKeyFromObject(MarshalledObject pObject)
    {
        // Stays null when the contact has no secondary email.
        String key = null;

        TSSContact contact = (TSSContact)pObject;
        if (contact.getSecondaryEmail() != null) {
            key = contact.getSecondaryEmail().toLowerCase();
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
		TSSContact con = (TSSContact)object;
		return con.getContactID();
	}
}
