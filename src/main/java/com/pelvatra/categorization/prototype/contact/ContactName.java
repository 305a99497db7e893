/*
 * Holds one name's tokens, id and symbol, a link to the next name sharing its first word (0 ends
 * the chain), and scan state, with progress indexing the next expected token.
 */
package com.pelvatra.categorization.prototype.contact;

import java.util.Vector;

 class ContactName{
	ContactName(){}
	ContactName(int id, Vector toks,String symbol)
	{
		active=false;
		this.id=id; this.size=(byte)toks.size(); this.progress=0;
		this.tokens=toks;
		nextContactWithSameFW=0;
		this.symbol=symbol;
	}
	boolean active;
	int id;
	byte size;
	byte progress;
	Vector tokens;
	int nextContactWithSameFW;
	String symbol;
	void printName()
	{
		String outLine=symbol+",";
		for(int i=0;i<size;i++)
			outLine+=tokens.get(i)+" ";
		System.out.println(outLine);
	}
	String getName()
	{
		String name="";
		for(int i=0;i<size;i++)
			name+=tokens.get(i)+" ";
		return name;
		
	}
}
