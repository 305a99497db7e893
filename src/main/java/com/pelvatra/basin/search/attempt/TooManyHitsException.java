/*
 * Checked exception that can carry a hit count; only the int constructor sets it, and the other
 * constructors leave getTooManyHitsCount at 0.
 */
package com.pelvatra.basin.search.attempt;

public class TooManyHitsException extends Exception
{
	int mHitCount = 0;
	public TooManyHitsException( int pHitCount)
	{
		mHitCount = pHitCount;
	}
	
	public TooManyHitsException(String message) 
	{
		super(message);
	}
	 
	public TooManyHitsException(String message, Throwable cause) 
	{
	   super(message, cause);
	}
	 
	public TooManyHitsException(Throwable cause) 
	{
	   super(cause);
	}
	
	public int getTooManyHitsCount()
	{
		return mHitCount;
	}
}
