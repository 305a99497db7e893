/*
 * Keys each cached TSSCorpOfficer record by its officer ID for direct single-record lookup in the
 * CachedHash base.
 */
package com.pelvatra.basin.entity.info.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSCorpOfficer;

public class CorpOfficerHashByID extends CachedHash {

  public String getKeyFromObject( MarshalledObject pObject ) { 
		TSSCorpOfficer obj = (TSSCorpOfficer) pObject;
		return obj.getOfficerID();		
	}
	
}
