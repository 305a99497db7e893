/*
 * Holds one entity's id, ticker and accumulated score, built from a location and multiplier or
 * given directly.
 */
package com.pelvatra.categorization.prototype.corporate;

import com.pelvatra.categorization.analytics.Equations;

public class CatScore
{
	public CatScore(int id, String ticker, int loc, float mult)
	{
	   this.id = id;
	   this.symbol = ticker;
	   double temp = Equations.decayFunction(mult, loc);
  	   // The decayed value is capped at 1.0; the other constructor stores its score uncapped.
  	   if (temp > 1.0)
	      this.score = 1.0f;
	   else
   	      this.score = (float)temp;
	}
	
	public CatScore(int id, String ticker, float score)
	{
		this.id = id;
		this.symbol = ticker;
		this.score = score;
	}
	
	public int id;
	public String symbol;
	public float score;
}
