/*
 * Groups cached TSSCorpLink records into lists keyed by entity ID. Within a list, each record is
 * identified by its link ID and paired with a CorpLinkIDComparator that the base class can fetch.
 */
package com.pelvatra.basin.entity.info.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSCorpLink;
import com.pelvatra.basin.entity.info.cache.CorpLinkIDComparator;

import java.util.Comparator;

public class CorpLinkByEntity extends CachedHashOfLists {
  
  /**
   * Built once per cache instance; getIDComparator returns this same object on every call.
   */
  private CorpLinkIDComparator mComparator = new CorpLinkIDComparator();  
  
  /* 
   * For the purposes of this list we're looking for
   * all cache items with a particular EntityID
   */
  public String getKeyFromObject( MarshalledObject pObject ) { 
		TSSCorpLink obj = (TSSCorpLink) pObject;
		// Casting fails with a ClassCastException if anything other than a TSSCorpLink is passed.
		return obj.getEntityID();		
	}
  
  public Comparator getIDComparator() {
    return mComparator;
  }
  

    @Override
   public String getIDFromObject( MarshalledObject pObject ) { 
      TSSCorpLink con = (TSSCorpLink) pObject;
      return con.getLinkID(); 
    }
}
