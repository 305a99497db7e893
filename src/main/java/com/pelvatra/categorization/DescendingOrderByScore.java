package com.pelvatra.categorization;

import java.util.Comparator;

/**
 * Orders <code>CategoryScore</code>s by higher score first; equal scores are ordered by ID,
 * ascending.
 */
public class DescendingOrderByScore implements Comparator<CategoryScore>
{
	public int compare ( CategoryScore o1, CategoryScore o2 )
	{
		if ( o1.getScore() == o2.getScore() ) return String.valueOf( o1.getID() ).compareTo( String.valueOf( o2.getID() ) );
		if ( o1.getScore() > o2.getScore() ) return -1;
		return 1;
	}
}
