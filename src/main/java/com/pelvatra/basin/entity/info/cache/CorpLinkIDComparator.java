/*
 * Orders TSSCorpLink objects by link ID, using the ID's own compareTo; an object of any other type
 * fails the cast.
 */
package com.pelvatra.basin.entity.info.cache;

import com.pelvatra.basin.encoding.TSSCorpLink;

import java.util.Comparator;

public class CorpLinkIDComparator implements Comparator
{
	public CorpLinkIDComparator()
	{
	}

	public int compare(Object o1, Object o2)
	{
		TSSCorpLink n1 = (TSSCorpLink)o1;
		TSSCorpLink n2 = (TSSCorpLink)o2;
		return  n1.getLinkID().compareTo(n2.getLinkID());
	}

}
