/*
 * Index over entry files keyed by getEntryFileID; EntryFileCache uses it for ID lookups, its size
 * and full listings.
 */
package com.pelvatra.basin.entry.file.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSEntryFile;

public class EntryFileHashedByID extends CachedHash
{
    public String getKeyFromObject(MarshalledObject pObject)
    {
        TSSEntryFile file = (TSSEntryFile) pObject;
        return file.getEntryFileID();
    }
}
