package com.pelvatra.categorization.corporate;

import com.pelvatra.categorization.INormalizer;
import com.pelvatra.categorization.Toolkit;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.StringTokenizer;

/**
 * Determines whether a Company / Stock name requires a full match.
 *
 * Verbiage Guide:
 * Full Match Required (name) = A name which requires all of its words (tokens) to match [incrementally]
 */
public class FMRCalculator implements IFMRCalculator
{
	/**
	 * An estimated size for the number of words in the default dictionary file (optimization)
	 */
	public static final int DICTIONARY_SIZE_ESTIMATE = 70000;
	/**
	 * The maximum number of words a name may have for a full match
	 * to be required.
	 */
	public static final int MAX_NUM_WORDS = 2;
	
	/**
	 * This table is used to determine if each word in the name is a
	 * common English word. This must be used at runtime to just see
	 * if the word is in the table or not
	 * Contains:<br>
	 * 		UpperCasedWord (String)<br>
	 */
	private HashSet<String> mCommonWordTable;
	
	/**
	 * The default constructor
	 */
	public FMRCalculator()
	{

	}


	/**
	 * Build the object using a custom dictionary
	 * @param pLexiconFilePath path of the dictionary file.
	 * This should contain one word per line.
	 */
	public FMRCalculator(String pLexiconFilePath) throws IOException
	{
		// Read failures propagate instead of leaving an empty table.
		initialize(pLexiconFilePath);
	}


	
	/* (non-Javadoc)
	 * @see com.pelvatra.categorization.corporate.IFMRCalculator#initialize()
	 */
	public void initialize()
	{
		// A missing or unreadable bundled list gives an empty table. Then every one-word name
		// requires a full match and no two-word name does.
		mCommonWordTable = createDefaultCommonWordTable();
	}

	/* (non-Javadoc)
	 * @see com.pelvatra.categorization.corporate.IFMRCalculator#initialize(java.lang.String)
	 */
	public void initialize(String pLexiconFilePath) throws IOException
	{
		mCommonWordTable = createCommonWordTable(pLexiconFilePath);
	}

	/* (non-Javadoc)
	 * @see com.pelvatra.categorization.corporate.IFMRCalculator#requireFullMatch(java.lang.String)
	 */
	public boolean requireFullMatch(String pName)
	{
		// Null or empty names never require a full match.
		if(pName == null || pName.length() < 1)
			return false;
		
		// The lookup is not locked. It needs an initialized Toolkit with the corporate Normalizer
		// registered, or it throws NullPointerException.
		INormalizer norm = Toolkit.getInstance().getNormalizer(Normalizer.class.getName());
		pName = norm.normalize(pName);
		
		// Splits on spaces only, and runs of spaces yield no empty tokens.
		StringTokenizer nzer = new StringTokenizer(pName, " ");
		final int numTokens = nzer.countTokens();
		String[] name = new String[numTokens];
		int i = 0;
		while(nzer.hasMoreTokens())
		{
			String n = nzer.nextToken();
			name[i++] = n;
		}
		
		return requireFullMatch(name);
	}
	
	/**
	 * The actual implementation of the above method
	 * @param pName a normalized name
	 * @return whether we are going to require a full match
	 * on this name
	 */
	public boolean requireFullMatch(String[] pName)
	{
		// If this name has too many words, never require Full Match.
		if(pName == null 
				|| pName.length < 1
				|| pName.length > MAX_NUM_WORDS)
		{
			return false;
		}
		
		// Require a full match only if all of the left-most
		// N-1 words are common words
		int stop = pName.length-1;
		for(int i = 0; i < stop; i++)
		{
			String w = pName[i];
			// The table holds upper-cased words, so tokens must be upper-cased to match.
			if(!mCommonWordTable.contains(w))
				return false;
		}
		return true;
	}
	
	
	/* (non-Javadoc)
	 * @see com.pelvatra.categorization.corporate.IFMRCalculator#getCommonWordCount()
	 */
	public int getCommonWordCount()
	{
		// Throws NullPointerException if neither initialize method has been called.
		return mCommonWordTable.size();
	}

	/**
	 * Test a word to see if it is in the common word table
	 * @param pUpperCasedWord the word to test for
	 * @return if it is in the table
	 */
	public boolean isCommonWord(String pUpperCasedWord)
	{
		return mCommonWordTable.contains(pUpperCasedWord);
	}
	
	
	
	/**
	 * Returns the table used by this class to
	 * decide if a word is a common "non-name" word
	 * Contains: Word (String)<br>
	 * toUpperCase'd.<br>
	 * @param pLexiconFilePath the string path of the
	 * localized word list, or lexicon.
	 * @return A HashSet with the common word table filled in
	 * @throws IOException if the file cannot be obtained
	 */
	private HashSet<String> createCommonWordTable(String pLexiconFilePath) throws IOException
	{
		// The stream is closed by the overload it is passed to.
		FileInputStream fis = new FileInputStream(pLexiconFilePath);
		return createCommonWordTable(fis);
	}
	
	/**
	 * Returns the table used by this class to
	 * decide if a word is a common "non-name" word
	 * Contains: Word (String)<br>
	 * toUpperCase'd.<br>
	 * @param pInputStream the localized word list, or lexicon.
	 * @return A HashSet with the common word table filled in
	 * @throws IOException when parse (read) errors occur
	 */
	private HashSet<String> createCommonWordTable(InputStream pInputStream) throws IOException
	{
		// The capacity is only a sizing hint for the expected word count.
		HashSet<String> t = new HashSet<String>(DICTIONARY_SIZE_ESTIMATE);
		
		// Decoded with the platform default charset.
		InputStreamReader isr = new InputStreamReader(pInputStream);
		BufferedReader reader = new BufferedReader(isr);
		try
		{
			String line = null;
			while( (line = reader.readLine()) != null )
			{
				// Blank lines are skipped, and duplicates or case variants collapse into one
				// entry.
				String word = line.trim().toUpperCase();
				if(word.length() > 0)
					t.add(word);
			}
		}
		finally
		{
			try
			{
				// Closing the reader also closes the stream it was given. A close failure is
				// ignored so the loaded table is still returned.
				reader.close();
			}
			catch(IOException ioe)
			{
				// Ignore
			}
		}
		
		return t;
	}
	
	/**
	 * Returns a default table designed for English-Speaking users,
	 * loaded from the classpath resource data/englishwordlist.txt,
	 * one word per line.<br>
	 * Contains: Word (String)<br>
	 * toUpperCase'd.<br>
	 * @return A HashSet with the common word table filled in
	 */
	private HashSet<String> createDefaultCommonWordTable()
	{
		// load the lexicon from the classpath data directory
		final String dataFile = "data/englishwordlist.txt";
		ClassLoader cl = this.getClass().getClassLoader();
		// ClassLoader resource paths are relative to the classpath root, without a leading slash.
		InputStream in = cl.getResourceAsStream(dataFile);
		// A missing resource gives an empty table rather than an exception, so getCommonWordCount
		// returns 0.
		if(in == null)
		{
			// Can't locate dictionary file
			return new HashSet<String>(0);
		}
		else
		{
			// build a table from it
			try
			{
				return createCommonWordTable(in);
			}
			catch(IOException ioe)
			{
				// Can't read the data file?
				return new HashSet<String>(0);
			}
		}
	}
	

}
