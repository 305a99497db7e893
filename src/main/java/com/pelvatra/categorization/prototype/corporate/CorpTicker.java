/*
 * Holds the full name and entity id stored under a ticker symbol.
 */
package com.pelvatra.categorization.prototype.corporate;

class CorpTicker
{
	CorpTicker ( String nam, int id )
	{
		fullName = nam;
		this.id = id;
	}
	
	String fullName;
	int id;
}
