/*
 * Orders display contacts case-insensitively by the first field that both sides have: name, then
 * primary email, then secondary email. A field present on only one side is skipped, not sorted
 * ahead. Pairs with no common field compare as equal.
 */
package com.pelvatra.basin.contact;

import com.pelvatra.basin.encoding.TSSContactForDisplay;

import java.util.Comparator;

/**
 * Comparator for ContactForDisplay objects which uses the name, primary email and then 
 * secondary email to do the comparison
 */
public class ContactForDisplayComparator
	implements Comparator
	{
	public int compare(Object o1, Object o2)
		{
		int rVal = 0;
		TSSContactForDisplay c1 = (TSSContactForDisplay) o1;
		TSSContactForDisplay c2 = (TSSContactForDisplay) o2;
		String s1 = null;
		String s2 = null;
		// Both names must be non-null. One contact named "alice" and one with no name fall through
		// to comparing their emails.
		if (c1.getName() != null && c2.getName() != null)
			{
			s1 = c1.getName();
			s2 = c2.getName();
			}
		else if (c1.getContact().getPrimaryEmail() != null && c2.getContact().getPrimaryEmail() != null)
			{
			s1 = c1.getContact().getPrimaryEmail();
			s2 = c2.getContact().getPrimaryEmail();
			}
		else if (c1.getContact().getSecondaryEmail() != null && c2.getContact().getSecondaryEmail() != null)
			{
			s1 = c1.getContact().getSecondaryEmail();
			s2 = c2.getContact().getSecondaryEmail();
			}
		else
			{
			// With no field shared by both, the pair counts as equal, so a stable sort keeps their
			// input order.
			return 0;
			}
		// For example, "alice" against "Bob" gives a negative value because case is ignored, so
		// alice sorts first.
		rVal = s1.compareToIgnoreCase(s2);
		return rVal;
		}
	
	}
