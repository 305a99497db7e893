/*
 * Orders TSSCorpOfficer objects by officer ID, using the ID's own compareTo, so a sorted list
 * ascends by officer ID; other types fail the cast.
 */
package com.pelvatra.basin.entity.info.cache;

import com.pelvatra.basin.encoding.TSSCorpOfficer;

import java.util.Comparator;

public class CorpOfficerIDComparator implements Comparator
{
	public CorpOfficerIDComparator()
	{
	}

	public int compare(Object o1, Object o2)
	{
		TSSCorpOfficer n1 = (TSSCorpOfficer)o1;
		TSSCorpOfficer n2 = (TSSCorpOfficer)o2;
		return  n1.getOfficerID().compareTo(n2.getOfficerID());
	}

}
