package com.pelvatra.basin.search.performance;

import com.pelvatra.basin.search.indexing.SearchIndexQueueManager;

import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Performance measurements for search indexing. 
 * 
 * Thread statistics are static, so they are shared across threads
 * 
 * Note these performance items are logged as INFO
 * @see SearchIndexPerformance for other performance measurements
 *
 */

public class SearchIndexingThreadPerformance
	{
	/**
	 * These counters are static, so all instances and threads share them.
	 */
	private static int mIndexAddQueue = 0;
	private static int mIndexUpdateQueue = 0;
	private static int mIndexDeleteQueue = 0;
	private static long mQueueDuration = 0;
	
	//Thread statistics only gathered for info logging
	private static final String LOG_DELIMITER = "\t";
	
	private static Logger mSearchThreadPerfLog = Logger.getLogger(SearchIndexingThreadPerformance.class);
	
	public void incrementAddQueueLog()
		{
		// This counts even with INFO off, but only logInfo resets it, and only when INFO is on.
		mIndexAddQueue++;
		}
	
	public void setQueueDuration()
		{
		if(infoLogLevel())
			{
			//Get the first item on the queue, and calculate the duration on the queue
			Date queueStart =  SearchIndexQueueManager.getInstance().getFirstItemEnqueuedTime();
			if(queueStart != null)
				{
				// Milliseconds the oldest queued item has waited, e.g. enqueued 1500 ms ago gives
				// 1500.
				mQueueDuration = (new Date()).getTime() - queueStart.getTime();
				}
			else
				{
				//The queue is empty
				mQueueDuration = 0;
				}
			
			}
		}
	
	private void clear()
		{
		mIndexAddQueue = 0;
		mIndexDeleteQueue = 0;
		mIndexUpdateQueue = 0;
		mQueueDuration = 0;
		}
	
	@Override
	public String toString()
		{
		return LOG_DELIMITER + mIndexAddQueue + 
		LOG_DELIMITER + mIndexUpdateQueue + 
		LOG_DELIMITER + mIndexDeleteQueue +
		LOG_DELIMITER + mQueueDuration;
		}
	
	public void logInfo()
		{
		if(infoLogLevel())
			{
			mSearchThreadPerfLog.info(toString());
			// The reset follows logging, so each line covers the period since the previous logged
			// line.
			clear();
			}
		}

	private boolean infoLogLevel()
		{
		boolean infoLogLevel = false;
		if(mSearchThreadPerfLog.isDebugEnabled() || mSearchThreadPerfLog.isInfoEnabled())
			{
			infoLogLevel = true;
			}
		return infoLogLevel;
		}
	}
