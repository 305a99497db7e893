/*
 * Groups cached TSSCorpOfficer records into lists keyed by corp info ID, so all officers of one
 * corporation share a key. Within a list, each officer is identified by its officer ID, and a
 * CorpOfficerIDComparator is supplied to the base class.
 */
package com.pelvatra.basin.entity.info.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSCorpOfficer;
import com.pelvatra.basin.entity.info.cache.CorpOfficerIDComparator;

import java.util.Comparator;

public class CorpOfficerHashByCorpInfoID extends CachedHashOfLists {
  
  /**
   * Built once per cache instance and returned unchanged by getIDComparator.
   */
  private CorpOfficerIDComparator mComparator = new CorpOfficerIDComparator();  
  
  /* 
   * For the purposes of this list we're looking for
   * all cache items with a particular CorpInfoID
   */
  public String getKeyFromObject( MarshalledObject pObject ) { 
		TSSCorpOfficer obj = (TSSCorpOfficer) pObject;
		return obj.getCorpInfoID();		
	}
  
  public Comparator getIDComparator() {
    return mComparator;
  }
  

    @Override
   public String getIDFromObject( MarshalledObject pObject ) { 
      TSSCorpOfficer con = (TSSCorpOfficer) pObject;
      // This is the officer's own ID, unlike the grouping key above.
      return con.getOfficerID(); 
    }
    
}
