/*
 * Marks a known word; when firstword is true, offset indexes the first name starting with it.
 */
package com.pelvatra.categorization.prototype.corporate;

class CorpWord
{
	CorpWord ()
	{
	}
	
	CorpWord ( boolean fw, String wd, int off )
	{
	   firstword = fw;
	   word = wd;
	   offset = off;
	}

	boolean firstword;
	String word;
	int offset;
}
