package com.pelvatra.categorization.contact;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * For contacts we turn . into space instead of just cutting them out
 */
public class Normalizer extends com.pelvatra.categorization.corporate.Normalizer
{
	protected String normalizeInternal(String pDocument)
	{
		pDocument = pDocument.toUpperCase();
		
		// The escaped pair puts both the backslash and the period in the set.
		String toSpace = "()[]{}+-*\r\n\t,:;\\.";
		
		// Tags are blanked first so that the text inside them never reaches the word rules below.
		Pattern patTag  = Pattern.compile("<[^>]*>");
		Matcher mTag = patTag.matcher(pDocument);
		pDocument = mTag.replaceAll(" ");
		
		// U.S. => US, O' => O
		Pattern patUS  = Pattern.compile("U\\.S\\. ");
		Matcher mUS = patUS.matcher(pDocument);
		pDocument = mUS.replaceAll("US ");
		// Matches only at the start of a word, so an apostrophe elsewhere is left alone.
		Pattern patO  = Pattern.compile(" O'");
		Matcher mO = patO.matcher(pDocument);
		pDocument = mO.replaceAll(" O");

		// Strip out any character in toSpace
		// And convert it into a space!
		
		int i = 0;
		while(i < toSpace.length())
		{
			char c = toSpace.charAt(i);
			// replace() swaps every occurrence at once, so this loop runs at most once per
			// character.
			while(pDocument.contains(""+c))
				pDocument = pDocument.replace(c, ' ');
			
			i++;
		}
		
		return pDocument;
	}
}
