/*
 * Cache index that keys entry types by name, serving the cache's lookup by name. It extends the
 * mutable-key hash and also reports each type's ID, since an update can change a type's name while
 * the type keeps its ID.
 */
package com.pelvatra.basin.entry.type.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashMutableKey;
import com.pelvatra.basin.encoding.TSSEntryType;

public class EntryTypeHashByName extends CachedHashMutableKey {

		/*
		 * @see com.pelvatra.basin.cache.CachedHashMutableKey#getKeyFromObject(com.pelvatra.basin.MarshalledObject)
		 */
		public String getKeyFromObject(MarshalledObject pObject) {
			TSSEntryType type = (TSSEntryType) pObject;
			return type.getTypeName();
		}
		
		/* (non-Javadoc)
		 * @see com.pelvatra.basin.cache.CachedHashMutableKey#getIDFromObject(com.pelvatra.basin.MarshalledObject)
		 */
		public String getIDFromObject(MarshalledObject pObject) {
			TSSEntryType type = (TSSEntryType) pObject;
			return type.getTypeID();
		}

   }
