package com.pelvatra.basin.contact.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSContact;

/**
 * <p>Caches all Contacts by their own ID (i.e., the 'contactID' field).
 * <p>Note that instances of TSSContact are kept in the cache.
 */
public class ContactHashByID extends CachedHash
{
    /**
     * The key is the contactID, the same value the group caches return as each object's ID.
     */
    public String getKeyFromObject(MarshalledObject pObject)
    {
        TSSContact contact = (TSSContact)pObject;
        return contact.getContactID();
    }
}
