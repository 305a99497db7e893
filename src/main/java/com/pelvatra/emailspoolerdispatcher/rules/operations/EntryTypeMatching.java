package com.pelvatra.emailspoolerdispatcher.rules.operations;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntryType;

import java.util.Collection;

/**
 * Matches a shortname from a direct deposit subject against the names of the entry types, ignoring
 * case.
 */
public class EntryTypeMatching
{
	private int mNoMatches = 0;

	/**
	 * @return the first entry type whose name equals pShortname, ignoring case, or null. The number
	 *         of entry types that matched is kept for getNoMatches().
	 */
	public TSSEntryType matchEntryType(String pShortname) throws BasinException
	{
		TSSEntryType aMatch = null;
		mNoMatches = 0;

		if (null == pShortname)
		{
			return null;
		}

		Collection types = CacheUtils.getEntryTypeCache().getAllMarshalledItemsSync();
		synchronized (types)
		{
			for (Object o : types)
			{
				TSSEntryType aType = (TSSEntryType) o;
				if (pShortname.trim().equalsIgnoreCase(aType.getTypeName()))
				{
					mNoMatches++;
					if (null == aMatch)
					{
						aMatch = aType;
					}
				}
			}
		}

		return aMatch;
	}

	/**
	 * @return how many entry types matched in the last call to matchEntryType.
	 */
	public int getNoMatches()
	{
		return mNoMatches;
	}
}
