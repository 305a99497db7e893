/*
 * Indexes aliases by name in a hash whose key may change; the name is the key, and the alias ID
 * tells the base class which entry an object is.
 */
package com.pelvatra.basin.entity.alias.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashMutableKey;
import com.pelvatra.basin.encoding.TSSAlias;

public class AliasHashByName extends CachedHashMutableKey {
	public String getKeyFromObject(MarshalledObject pObject) {
		TSSAlias alias = (TSSAlias) pObject;
		return alias.getAliasName();
	}

	public String getIDFromObject(MarshalledObject pObject) {
		TSSAlias alias = (TSSAlias) pObject;
		return alias.getAliasID();
	}
}
