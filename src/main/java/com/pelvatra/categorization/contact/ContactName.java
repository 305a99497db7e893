package com.pelvatra.categorization.contact;

import com.pelvatra.categorization.extractor.INamedEntity;
import com.pelvatra.categorization.extractor.MatchResult;
import com.pelvatra.categorization.extractor.Name;
import com.pelvatra.categorization.extractor.WorkBoard;

/**
 * Contact implementation of a name
 */
public class ContactName extends Name
{

	/**
	 * The raw data about this contact
	 */
	private INamedEntity mContact;


	/**
	 * Create a new Name object for a named entity (Contact)
	 * using the specified normalizer
	 * @param pContact
	 * @param pNormalizerName
	 */
	public ContactName(INamedEntity pContact, String pNormalizerName)
	{
		super(pContact, pNormalizerName);
		
		mContact = pContact;
	}
	

	
	/**
	 * Compare the next token in the name with the current input word.<br>
	 * If they are equal, advance; if this was the final token, report a
	 * full match.<br>
	 * If either is a single letter and the first letters agree, treat it
	 * as an initial and advance.<br>
	 * If the name token is a single letter but the input word is longer,
	 * advance the name and keep the current word for the next comparison.<br>
	 * Otherwise report a mismatch.<br>
	 * If the name has already fully matched, a full match is returned.
	 */
	@Override
	protected MatchResult matchInternal(WorkBoard pWorkBoard)
	{
		// Once every token has matched, further calls keep returning FullMatch without looking at
		// the word.
		if(mProgress >= mTokens.size())
			return MatchResult.FullMatch;
		
		final String word = pWorkBoard.mWord;
		
		final String targetWord = mTokens.get(mProgress);
		
		if (targetWord.equals(word))
		{
			mProgress++;
			
			if(mProgress == mTokens.size())
				return MatchResult.FullMatch;
			else
				return MatchResult.GettingWarmer;
		}
		// An initial on either side matches a full word with the same first letter, e.g. word "J"
		// against token "JOHN". An initial on the last token reports FullMatch at once. Empty
		// strings would throw here.
		if ( (word.length() == 1 || targetWord.length()==1) && word.charAt(0) == targetWord.charAt(0))
		{
			// Special short match
			mProgress++;
			if(mProgress == mTokens.size())
				return MatchResult.FullMatch;
			return MatchResult.GettingWarmer;
		}
		// Reached when the name token is one letter, the word is longer, and the first letters
		// differ. For example, name "JOHN Q SMITH" against text "JOHN SMITH" skips "Q" and tries
		// "SMITH" again.
		if(word.length() > 1 && targetWord.length()==1)
		{
			// Single-letter name token against a multi-letter word:
			// skip the name token and retry the same word
			mProgress++;
			// Sets the flag on the WorkBoard, not the field of this class, so the extractor keeps
			// the current word for the next comparison.
			pWorkBoard.mbSkipAdvance=true;
			return MatchResult.GettingWarmer;
		}
		
		return MatchResult.Mismatch;
	}
	
	public String getName()
	{
		return mContact.getName();
	}
	
	
	
	
	/**
	 * Set whether we have an uncompleted word to eat
	 * @param pbSkipAdvance state of skip advance
	 */
	void setSkipAdvance(boolean pbSkipAdvance)
	{
		// This field is separate from WorkBoard.mbSkipAdvance, which is the one matchInternal
		// sets.
		mbSkipAdvance = pbSkipAdvance;
	}

	/**
	 * Return whether we have an uncompleted word to eat
	 */
	boolean isSkipAdvance()
	{
		return mbSkipAdvance;
	}
	/**
	 * An active name skips to the next token based on a false partial match
	 */
	private boolean mbSkipAdvance = false;

}
