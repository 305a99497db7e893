/*
 * Keys cached TSSCorporateEntity records by the value of getGK in a CachedHash, while naming each
 * record by its corporate entity ID.
 */
package com.pelvatra.basin.entity.info.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSCorporateEntity;

public class CorporateEntityHashByGK extends CachedHash {

  public String getKeyFromObject( MarshalledObject pObject ) { 
		TSSCorporateEntity obj = (TSSCorporateEntity) pObject;
		return obj.getGK();
	}
	
  /**
   * Same ID field as the by-entity-ID hash, so both caches name a given record identically.
   */
  public String getIDFromObject( MarshalledObject pObject ) { 
    TSSCorporateEntity con = (TSSCorporateEntity) pObject;
    return con.getCorporateEntityID(); 
  }
    
}
