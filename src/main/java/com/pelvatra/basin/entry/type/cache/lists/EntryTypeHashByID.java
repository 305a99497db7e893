/*
 * Cache index that keys each entry type by its type ID. The entry type cache uses it for lookups
 * by ID and for listing all types.
 */
package com.pelvatra.basin.entry.type.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSEntryType;

public class EntryTypeHashByID extends CachedHash {

        /*
         * @see com.pelvatra.basin.cache.CachedHash#getKeyFromObject(com.pelvatra.basin.MarshalledObject)
         */
        public String getKeyFromObject(MarshalledObject pObject) {
            TSSEntryType type = (TSSEntryType) pObject;
            return type.getTypeID();
        }

}
