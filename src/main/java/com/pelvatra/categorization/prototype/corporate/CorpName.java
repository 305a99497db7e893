/*
 * Holds one stored name as its token list, entity id and symbol, plus a link to the next name with
 * the same first word and the match state the scanner updates.
 */
package com.pelvatra.categorization.prototype.corporate;

import java.util.Vector;

class CorpName
{
	CorpName ()
	{
	}
	
	CorpName (int id, Vector toks, String symbol, boolean fmr)
	{
		this.active = false;
		this.fullMatchRequirement = fmr;
		this.id = id;
		// size is a byte, so a name must have at most 127 tokens.
		this.size = (byte)toks.size();
		this.progress = 0;
		this.tokens = toks;
		this.nextCorpWithSameFW = 0;
		this.symbol = symbol;
	}
	
    void printName()
	{
		String outLine = symbol + ",";
		for(int i=0;i<size;i++)
		{
			outLine += tokens.get(i) + " ";
		}
		System.out.println(outLine);
	}
	boolean active;
	int id;
	byte size, progress;
        Vector tokens;
	int nextCorpWithSameFW;  
	String symbol;
	boolean fullMatchRequirement;
}
