/*
 * Turns a search string into plain text by replacing every Lucene query symbol with a space.
 * getResult returns the original string until performAttempt has run.
 */
package com.pelvatra.basin.search.attempt;

import com.pelvatra.basin.interfaces.IAttempt;

public class SearchStringFormatAttempt implements IAttempt
{
	String mSearchString;
	String mResult;
	 /**
	  * Each entry is a regular expression for replaceAll, so metacharacters are escaped; "&&" and
	  * "||" only match as pairs, and a lone & or | is kept. Example: "a+b:(c)" becomes "a b  c ".
	  */
	 private String[] mSpecialString= { "\\+",    //+
 			"-",     //-
 			"&&",    //&&
 			"\\|\\|",   // ||
 			"!",	       // !
 			"\\(",		      //(
 			"\\)", 		      //)
 			"\\{",		      //{
 			"\\}",		      //}
 			"\\[",		      //[
 			"\\]",		      //]
 			"\\^",		      //^
 			"\\~",		      //~
 			"\\?",		      //?
 			":",		      //:
 			"\\\\",	          //\
 			"\\*"		      //*
 		};
	
	public SearchStringFormatAttempt( String pSearchString)
	{
		mSearchString = pSearchString;
	}
	
	public void performAttempt() throws Exception 
	{
		mResult = formatSearchString( mSearchString);
	}
	
	/**
	 * Replaces all special lucene search symbols with spaces
	 * @param pOriginal - the original String
	 * @return the original String without lucene symbols
	 */
	private String formatSearchString( String pOriginal)
	{
		String rValue = pOriginal;
		for (int i=0;i<mSpecialString.length;i++)
		{
			String curSpecial = mSpecialString[i];
			// A null search string throws NullPointerException here.
			rValue = rValue.replaceAll( curSpecial, " ");
		}
		return rValue;
	}
	

	public String getResult()
	{
		if ( mResult == null )
			return mSearchString;
		return mResult;
	}
	
	public boolean isReplicated() 
	{
		return false;
	}
	
}
