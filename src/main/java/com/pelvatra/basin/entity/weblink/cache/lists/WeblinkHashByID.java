/*
 * Keys each cached weblink by its link ID, so that one weblink can be fetched straight from that
 * string.
 */
package com.pelvatra.basin.entity.weblink.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSCorpLink;

public class WeblinkHashByID extends CachedHash {
    public String getKeyFromObject(MarshalledObject pObject) {
        TSSCorpLink link = ((TSSCorpLink) pObject);
        return link.getLinkID();

    }
}
