package com.pelvatra.categorization.contact;

import com.pelvatra.categorization.extractor.WorkBoard;

import java.io.IOException;

/**
 * Contact implementation of a name extractor
 */
public class NameExtractor extends com.pelvatra.categorization.extractor.NameExtractor
{

	/**
	 * Create a Name Extractor
	 * @param pNormalizerName
	 */
	public NameExtractor(String pNormalizerName)
	{
		super(pNormalizerName);
	}

	
	
	/**
	 * Iterate over the tokens of the input. Unless a skip-advance is
	 * pending, each token becomes the current word; then new names are
	 * started from the current word and the active names are advanced.
	 * 
	 * NEED logic for skipping when word.length == 1 && targetWord.length > 1
	 */
	@Override
	protected void extract(WorkBoard pWorkBoard) throws IOException
	{
		String token = null;
		
		while (pWorkBoard.mbSkipAdvance || (token = pWorkBoard.mTokenReader.readToken()) != null)
		{
			// Cleared on every pass so names started on the previous pass are not treated as
			// already processed.
			pWorkBoard.mAlreadyProcessedNameList = null;
			// While a skip is pending, mWord keeps the previous word for one more pass. The flag
			// is consumed here; no token was read, so mNumTokens is not counted again.
			if(!pWorkBoard.mbSkipAdvance)
			{
				pWorkBoard.mWord = token;
				pWorkBoard.mNumTokens++;
			}
			else
			{
				pWorkBoard.mbSkipAdvance = false;
			}
			
			// New names are started from the current word before the active names are advanced.
			checkFirstWord(pWorkBoard);

			processActiveNameLists(pWorkBoard);
		}
	}
}
