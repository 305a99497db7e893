/*
 * Orders CatScores by descending score and breaks equal scores by ascending symbol, so tied
 * entries sort in a fixed order.
 */
package com.pelvatra.categorization.prototype.corporate;

import java.util.Comparator;

public class DescendingOrderByScore implements Comparator<CatScore> 
{
	public int compare ( CatScore o1, CatScore o2 )
	{
		if ( o1.score == o2.score ) return o1.symbol.compareTo( o2.symbol );
		if ( o1.score > o2.score ) return-1;
		return 1;
	}
}
