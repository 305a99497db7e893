/*
 * Record of one recognized name: its entity id, word position, relevancy score and matched name
 * text.
 */
package com.pelvatra.categorization.prototype.contact;

public class CatHit {
	CatHit()
	{}
	CatHit(String pName,int id, int loc,float rel)
	{
		this.entity=id; this.location=loc; this.relevancy=rel;
		this.name=pName;
	}
	public int entity;
	public int location; // Word offset location
	public float relevancy;
	public String name;
	
}
