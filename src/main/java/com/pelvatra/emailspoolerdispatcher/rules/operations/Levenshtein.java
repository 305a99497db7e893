package com.pelvatra.emailspoolerdispatcher.rules.operations;

import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.IResearchType;

import org.apache.commons.lang.StringUtils;

/**
 * Finds the entry type whose name is closest, by Levenshtein edit distance, to a run of words of
 * an e-mail subject.
 */
public class Levenshtein
{
	private final IAPIContext mAPIContext;
	private final int mThreshold;
	private final double mNormalizedThreshold;

	/**
	 * @param pThreshold the largest edit distance accepted.
	 * @param pNormalizedThreshold the smallest similarity accepted, 1 - distance / length of the
	 *        longer string, between 0 and 1.
	 */
	public Levenshtein(IAPIContext pAPIContext, int pThreshold, double pNormalizedThreshold)
	{
		mAPIContext = pAPIContext;
		mThreshold = pThreshold;
		mNormalizedThreshold = pNormalizedThreshold;
	}

	/**
	 * Compares each entry type name with every run of as many subject words as the name has, and
	 * returns the type with the smallest distance within both thresholds, or null.
	 */
	public IResearchType attemptEntryTypeMatch(String pSubject)
	{
		if (null == pSubject || pSubject.trim().length() == 0)
		{
			return null;
		}

		String[] words = pSubject.trim().toLowerCase().split("\\s+");
		IResearchType aBest = null;
		int aBestDistance = Integer.MAX_VALUE;

		for (IResearchType aType : mAPIContext.GetAll(IResearchType.class))
		{
			String aName = aType.GetName();
			if (null == aName || aName.trim().length() == 0)
			{
				continue;
			}
			aName = aName.trim().toLowerCase();
			int aLength = Math.min(aName.split("\\s+").length, words.length);

			for (int i = 0; i + aLength <= words.length; i++)
			{
				StringBuilder sb = new StringBuilder(words[i]);
				for (int j = i + 1; j < i + aLength; j++)
				{
					sb.append(' ').append(words[j]);
				}
				String aCandidate = sb.toString();
				int aDistance = StringUtils.getLevenshteinDistance(aCandidate, aName);
				double aSimilarity = 1.0 - ((double) aDistance / Math.max(aCandidate.length(), aName.length()));

				if (aDistance <= mThreshold && aSimilarity >= mNormalizedThreshold && aDistance < aBestDistance)
				{
					aBest = aType;
					aBestDistance = aDistance;
				}
			}
		}

		return aBest;
	}
}
