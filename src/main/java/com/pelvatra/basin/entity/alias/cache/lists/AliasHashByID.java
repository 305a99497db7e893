/*
 * Supplies the alias ID as the hash key, giving the alias cache its single-alias lookup by ID.
 */
package com.pelvatra.basin.entity.alias.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSAlias;

public class AliasHashByID extends CachedHash {

	public String getKeyFromObject(MarshalledObject pObject) {
		TSSAlias alias = (TSSAlias) pObject;
		return alias.getAliasID();
	}

	public AliasHashByID() {
		super();
	}

}
