package com.pelvatra.basin.contact;

import com.pelvatra.basin.encoding.TSSContact;

import java.util.Comparator;

/**
 * Comparator for TSSContact objects which uses primary email and then 
 * secondary email to do the comparison
 */
public class ContactComparator
	implements Comparator
	{
	public int compare(Object o1, Object o2)
		{
		int rVal = 0;
		TSSContact c1 = (TSSContact) o1;
		TSSContact c2 = (TSSContact) o2;
		String s1 = null;
		String s2 = null;
		// A field is used when either contact has it; a contact lacking that field sorts after one
		// that has it. Otherwise the next field is tried, and with none present the pair counts as
		// equal. Case is ignored.
		if (c1.getPrimaryEmail() != null || c2.getPrimaryEmail() != null)
			{
			s1 = c1.getPrimaryEmail();
			s2 = c2.getPrimaryEmail();
			}
		else if (c1.getSecondaryEmail() != null || c2.getSecondaryEmail() != null)
			{
			s1 = c1.getSecondaryEmail();
			s2 = c2.getSecondaryEmail();
			}
		else
			{
			return 0;
			}
		if (s1 == null || s2 == null)
			return (s1 == null) ? 1 : -1;
		rVal = s1.compareToIgnoreCase(s2);
		return rVal;
		}
	
	}
