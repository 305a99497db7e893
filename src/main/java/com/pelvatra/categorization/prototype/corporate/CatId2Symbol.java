/*
 * Pairs an entity id with its ticker symbol as a lookup result.
 */
package com.pelvatra.categorization.prototype.corporate;

class CatId2Symbol
{
	CatId2Symbol(int id,String sym)
	{
	   entity = id;
	   symbol = sym;
	}
	
        String symbol;
	int entity;
}
