/*
 * Orders aliases by name ignoring case, so "Abc" and "aBC" compare as 0; a null name on either
 * side throws NullPointerException.
 */
package com.pelvatra.basin.entity.alias.cache;

import com.pelvatra.basin.encoding.TSSAlias;

import java.util.Comparator;

public class AliasNameComparator implements Comparator {
	public AliasNameComparator() {

	}

	public int compare(Object o1, Object o2) {
		int rVal = 0;
		TSSAlias c1 = (TSSAlias) o1;
		TSSAlias c2 = (TSSAlias) o2;
		String s1 = c1.getAliasName();
		String s2 = c2.getAliasName();
		rVal = s1.compareToIgnoreCase(s2);

		return rVal;
	}
}
