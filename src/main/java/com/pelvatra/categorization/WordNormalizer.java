/*
 * Upper-cases a word, then under the Toolkit lock swaps in its canonical form from the shared
 * abbreviation table if one exists.
 */
package com.pelvatra.categorization;

import java.util.HashMap;

/**
 * Implementation of the word normalizer interface
 *
 */
public class WordNormalizer implements IWordNormalizer
{
	/* (non-Javadoc)
	 * @see com.pelvatra.categorization.IWordNormalizer#normalize(java.lang.String)
	 */
	@Override
	public String normalize(String pWord)
	{
		pWord = pWord.toUpperCase();
		
		try
		{
			// The Toolkit lock is reentrant, so callers already holding it can call this without
			// deadlock.
			Toolkit.getInstance().lock();
			
			HashMap<String, String> at = Toolkit.getInstance()
					.getAbbreviationTable();
			String canonicalForm = at.get(pWord);
			if(canonicalForm != null)
				pWord = canonicalForm;
			
			return pWord;
		}
		finally
		{
			Toolkit.getInstance().unlock();
		}
	}
}
