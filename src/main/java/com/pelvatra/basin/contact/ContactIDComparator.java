/*
 * Orders TSSContact objects by contact ID, ignoring case. Both IDs must be non-null.
 */
package com.pelvatra.basin.contact;

import com.pelvatra.basin.encoding.TSSContact;

import java.util.Comparator;

public class ContactIDComparator
	implements Comparator
	{
	public int compare(Object o1, Object o2)
		{
		int rVal = 0;
		TSSContact c1 = (TSSContact) o1;
		TSSContact c2 = (TSSContact) o2;
		String s1 = c1.getContactID();
		String s2 = c2.getContactID();
		rVal = s1.compareToIgnoreCase(s2);
		return rVal;
		}
	}
