/*
 * Keys cached TSSCorporateEntity records by their entity ID in a CachedHash, while naming each
 * record by its corporate entity ID.
 */
package com.pelvatra.basin.entity.info.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSCorporateEntity;

public class CorporateEntityHashByEntityID extends CachedHash {

  public String getKeyFromObject( MarshalledObject pObject ) { 
      TSSCorporateEntity obj = (TSSCorporateEntity) pObject;
      return obj.getEntityID();
  }
  
  /**
   * The record ID comes from a different field than the key, so the key and the ID of one record
   * can differ.
   */
  public String getIDFromObject( MarshalledObject pObject ) { 
    TSSCorporateEntity con = (TSSCorporateEntity) pObject;
    return con.getCorporateEntityID(); 
  }
    
}
