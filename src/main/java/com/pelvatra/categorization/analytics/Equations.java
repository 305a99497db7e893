package com.pelvatra.categorization.analytics;

/**
 * Methods for producing values used in scoring.
 * 
 *
 */
public class Equations
{
	/**
	 * Decay function:<br><br>
	 * <code>y = m / x ^ (1/4)</code>
	 * @param pMult value of the multiplier m
	 * @param pLoc value of the single variable x
	 * @return the value of the entire function, thus interpreted
	 */
	public static float decayFunction(float pMult, float pLoc)
	{
		// Fourth-root decay. With m=1, x=16 gives 0.5 and x=1 gives m. With x=0 and a positive m,
		// the result is infinity.
		return  pMult / (float)Math.pow(pLoc, 0.25f);
	}
	
}
