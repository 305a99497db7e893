/*
 * Records one name match: entity id, token location and relevancy.
 */
package com.pelvatra.categorization.prototype.corporate;

class CatHit
{
	CatHit ()
	{
	}
	
	CatHit(int id, int loc, float rel)
	{
	   entity = id;
	   location = loc;
	   relevancy = rel;
	}
	
	int entity;
	int location;
	float relevancy;
}
