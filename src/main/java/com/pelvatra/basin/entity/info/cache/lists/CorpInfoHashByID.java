/*
 * Keys each cached TSSCorporateDetails record by its corp info ID, so the CachedHash base holds
 * one entry per ID value.
 */
package com.pelvatra.basin.entity.info.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSCorporateDetails;

public class CorpInfoHashByID extends CachedHash {

  public String getKeyFromObject( MarshalledObject pObject ) { 
		TSSCorporateDetails obj = (TSSCorporateDetails) pObject;
		return obj.getCorpInfoID();		
	}
	
}
