/*
 * Groups aliases into one list per owning entity ID; within each list the base class identifies
 * entries by alias ID and orders them with the alias ID comparator.
 */
package com.pelvatra.basin.entity.alias.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSAlias;
import com.pelvatra.basin.entity.alias.cache.AliasIDComparator;

import java.util.Comparator;

public class AliasSortedByEntity extends CachedHashOfLists {
	/**
	 * A single comparator instance is reused for every getIDComparator call.
	 */
	private AliasIDComparator mComparator = new AliasIDComparator();

	public String getKeyFromObject(MarshalledObject pObject) {
		TSSAlias alias = (TSSAlias) pObject;
		return alias.getEntityID();
	}

	public Comparator getIDComparator() {
		return mComparator;
	}
	
	public String getIDFromObject(MarshalledObject object) {
		TSSAlias con = (TSSAlias) object;
		return con.getAliasID();
	}
}
