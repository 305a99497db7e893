/*
 * Orders aliases by alias ID in natural String order; a non-alias argument fails the cast.
 */
package com.pelvatra.basin.entity.alias.cache;

import com.pelvatra.basin.encoding.TSSAlias;

import java.util.Comparator;

public class AliasIDComparator implements Comparator {

	public AliasIDComparator() {

	}

	public int compare(Object o1, Object o2) {
		TSSAlias n1 = (TSSAlias) o1;
		TSSAlias n2 = (TSSAlias) o2;
		return (n1.getAliasID()).compareTo(n2.getAliasID());
	}
}
