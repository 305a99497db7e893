/*
 * Orders hits by relevancy, highest first, breaking ties by name in ascending string order.
 */
package com.pelvatra.categorization.prototype.contact;

import java.util.Comparator;

public class DescendingOrderByScore implements Comparator<CatHit> {
	
	@Override
	public int compare(CatHit o1, CatHit o2) {
		if(o1.relevancy == o2.relevancy)
			return o1.name.compareTo(o2.name);
		else if (o1.relevancy>o2.relevancy)
			return -1;
		else return 1;
	}

}
