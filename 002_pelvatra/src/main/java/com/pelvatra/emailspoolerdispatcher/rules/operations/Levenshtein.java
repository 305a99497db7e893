package com.pelvatra.emailspoolerdispatcher.rules.operations;

import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.IResearchType;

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
				int aDistance = distance(aCandidate, aName);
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

	/**
	 * @return the number of single-character insertions, deletions and substitutions that turn
	 *         pA into pB.
	 */
	public static int distance(String pA, String pB)
	{
		int[] previous = new int[pB.length() + 1];
		int[] current = new int[pB.length() + 1];

		for (int j = 0; j <= pB.length(); j++)
		{
			previous[j] = j;
		}

		for (int i = 1; i <= pA.length(); i++)
		{
			current[0] = i;
			for (int j = 1; j <= pB.length(); j++)
			{
				int cost = (pA.charAt(i - 1) == pB.charAt(j - 1)) ? 0 : 1;
				current[j] = Math.min(Math.min(current[j - 1] + 1, previous[j] + 1), previous[j - 1] + cost);
			}
			int[] swap = previous;
			previous = current;
			current = swap;
		}

		return previous[pB.length()];
	}
}
