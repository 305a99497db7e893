package com.pelvatra.categorization.corporate;

import java.io.IOException;

/**
 * Provides the algorithm that determines if a certain name is going
 * to require a Full Match or not.
 * <br>
 * <br>
 * This is based on the following
 * pre-requisite conditions:
 * <br>
 * - The number of the word(s) in the name
 * <br>
 * - Whether those words are in a common English word list / dictionary
 *
 */
public interface IFMRCalculator
{
	/**
	 * Initializes the object with the default lexical table
	 * @see requireFullMatch(String)
	 */
	void initialize();

	/**
	 * Initializes the object using a custom dictionary
	 * @see requireFullMatch(String)
	 * @param pLexiconFilePath location of the dictionary
	 * file containing common non company name words.
	 * @see FMRCalculator(String)
	 * @throws IOException if there is a problem reading the file.
	 */
	void initialize(String pLexiconFilePath) throws IOException;

	/**
	 * Specifies whether the specified name requires all of its words to
	 * fully match a separate document/token stream in order for it to be
	 * emitted as an extracted hit.
	 * @param pName the name to check for
	 * @return whether a full match is required
	 */
	boolean requireFullMatch(String pName);

	/**
	 * Return the number of words in the common word table.
	 * A very small lexicon makes the table less reliable.
	 * @return number of words in the common word table
	 */
	int getCommonWordCount();

}
