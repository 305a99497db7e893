/*
 * Orders TSSEntry objects by the submitted date of their version, earliest first; the class holds
 * no state and is final, so every instance compares equal to any other.
 */
package com.pelvatra.emailspoolerdispatcher.spooler;

import com.pelvatra.basin.encoding.TSSEntry;

import java.util.Comparator;

public final class SubmitTimeComparator implements Comparator<TSSEntry>
{
	@Override
	public int compare(TSSEntry eSpoolHeader1, TSSEntry eSpoolHeader2)
	{
		int rValue = 0;
		long time1 = eSpoolHeader1.getTSSEntryVersion().getSubmittedDate();
		long time2 = eSpoolHeader2.getTSSEntryVersion().getSubmittedDate();
		long diff = time1 - time2;
		// The sign of the difference becomes -1, 0 or 1; for example, dates 100 and 250 give -150,
		// so -1.
		if(diff < 0)
		{
			rValue = -1;
		}
		else if(diff > 0)
		{
			rValue = 1;
		}
		return rValue;
	}

	@Override
	public boolean equals(Object obj)
	{
		if(this == obj)
		{
			return true;
		}
		if(obj == null)
		{
			return false;
		}
		if(getClass() != obj.getClass())
		{
			return false;
		}
		return true;
	}
}
