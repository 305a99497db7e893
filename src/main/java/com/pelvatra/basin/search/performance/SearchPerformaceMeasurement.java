package com.pelvatra.basin.search.performance;

import java.util.Date;

/**
 * Wall-clock interval in milliseconds, rendered as a string and blank until started.
 */
public class SearchPerformaceMeasurement
	{
	private Date mStartTime = null;
	private Date mStopTime = null;
	
	public void clear()
		{
		mStartTime = null;
		mStopTime = null;
		}
	
	public void setStartTime()
		{
		mStartTime = new Date();
		}
	
	public void setStopTime()
		{
		mStopTime = new Date();
		}
	
	/**
	 * Provides the duration time in milliseconds 
	 */
	private String getElapsedTime()
		{
		//calculates time in milliseconds
		if (mStopTime == null)
			{
			// no stop time set yet, measure up to now
			setStopTime();
			}
		return String.valueOf(mStopTime.getTime() - mStartTime.getTime());
		}
	
	/**
	 * If a start time is set, 
	 * return the elapsed time as a string
	 * else return blank
	 */
	@Override
	public String toString()
		{
		if(mStartTime != null)
			{
			// Reading before setStopTime fixes the stop time at now, so later reads return the
			// same value until setStopTime runs again.
			return getElapsedTime();
			}
		return "";
		}
	
	}
