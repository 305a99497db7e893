/*
 * Orders WebSite objects by name in case-sensitive lexicographic order using String.compareTo.
 */
package com.pelvatra.basin.config;

import com.pelvatra.basin.encoding.WebSite;

import java.util.Comparator;

public class WebSiteListComparator implements Comparator {

	@Override
	public int compare(Object pFirstObj, Object pSecondObj) {
		
		// Either cast throws ClassCastException if an argument is not a WebSite.
		WebSite first = (WebSite) pFirstObj;
		WebSite second = (WebSite) pSecondObj;				
			
		// A null name on the first argument throws NullPointerException.
		return first.getName().compareTo(second.getName());
	}

}
