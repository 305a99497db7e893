/*
 * Pairs an entity id with its symbol; id 0 signals no match.
 */
package com.pelvatra.categorization.prototype.contact;

class CatId2Symbol
{
	int entity;
	String symbol;
	
	CatId2Symbol(int id, String sym)
	{
		this.entity=id;
		this.symbol=sym;
	}
}
