/*
 * Keys each cached TSSCorporateEntity record by its corporate entity ID, giving a direct lookup by
 * that primary identifier.
 */
package com.pelvatra.basin.entity.info.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSCorporateEntity;

public class CorporateEntityHashByID extends CachedHash {

  public String getKeyFromObject( MarshalledObject pObject ) { 
      TSSCorporateEntity obj = (TSSCorporateEntity) pObject;
      return obj.getCorporateEntityID();		
  }
  
}
