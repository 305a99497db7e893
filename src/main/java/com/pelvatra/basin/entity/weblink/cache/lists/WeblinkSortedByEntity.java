/*
 * Groups cached weblinks into lists keyed by the ID of the entity that owns them. It gives the
 * CachedHashOfLists base the link-ID comparator and the link-ID extractor used within each list.
 */
package com.pelvatra.basin.entity.weblink.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSCorpLink;
import com.pelvatra.basin.entity.weblink.cache.WeblinkIDComparator;

import java.util.Comparator;

public class WeblinkSortedByEntity extends CachedHashOfLists {
    /**
     * A single comparator instance is reused for every call to getIDComparator.
     */
    private WeblinkIDComparator mComparator = new WeblinkIDComparator();

    public String getKeyFromObject(MarshalledObject pObject) {
        TSSCorpLink weblink = (TSSCorpLink) pObject;
        return weblink.getEntityID();

    }

    public Comparator getIDComparator() {
        return mComparator;
    }

    /**
     * Returns the link ID, the same field the comparator sorts by.
     */
    public String getIDFromObject(MarshalledObject object) {
        TSSCorpLink con = (TSSCorpLink) object;
        return con.getLinkID();
    }
}
