/*
 * Adds to the search index each object the cache command yields, skipping those with a null ID or
 * an ID the index already holds. Each add passes the command's sequence number to DocumentIndexer
 * and then closes the index writer, which flushes that object before the next one is checked. Only
 * adds that produced a TDocument are counted and returned.
 */
package com.pelvatra.basin.search.indexing.queue;

import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.object.TSObject;
import com.pelvatra.basin.search.DocumentIndexer;
import com.pelvatra.basin.search.SearchIndexAccessor;
import com.pelvatra.basin.search.indexing.TDocument;
import com.pelvatra.basin.search.performance.attempt.SearchSessionIndexAddAttemptPerformance;

import org.apache.log4j.Logger;

public class IndexAddCommand extends IndexChangeCommand
{
	private static Logger mLog = Logger.getLogger(IndexAddCommand.class);
	private SearchSessionIndexAddAttemptPerformance mSearchPerf;
	/**
	 * Set to 0 only in the constructor, so a second execute call on the same instance keeps adding
	 * to the earlier total.
	 */
	private int mNumTDocsIndexed;
	
	public IndexAddCommand(TSSCacheCommand pCommand)
	{
		mCommand = pCommand;
		mNumTDocsIndexed = 0;
		mSearchPerf = new SearchSessionIndexAddAttemptPerformance();
		mSearchPerf.setAction("indexadd"); 
	}
	@Override
	public int execute() throws Exception
	{
		mSearchPerf.startAttemptTime();
		TDocument tDoc = null;
		DocumentIndexer di = DocumentIndexer.getInstance();
		
		for (TSObject obj : TSObject.getIndexedObjects(mCommand))
		{
			try
			{
				mLog.debug("Evaluating " + mCommand.getChangeTarget() + " with ID " +
					obj.getID());
				if (obj.getID() != null && !SearchIndexAccessor.getInstance().indexContainsID(obj.getID()))
				{
					mSearchPerf.setIdString(obj.getID());
					mLog.debug("ADDING " + obj.getID());
					tDoc = di.addToIndex(obj, mCommand.getSequenceNumber());
					if (tDoc != null)
					{
						mNumTDocsIndexed++;							
					}
					//flush the writer immediately after each added object
					mLog.debug("Flushing index writer immediately.");
					SearchIndexAccessor.getInstance().closeIndexWriter();
				}
				else
				{
					mLog.debug("NOT ADDING (object exists in index) " + obj.getID());
				}
			}
			catch(Exception e)
			{
				// Rethrowing skips stopAttemptTime and logInfo after the loop, so a failed run
				// logs no timing line.
				mLog.error("Error manipulating search index! " +  e.getMessage());
				throw e;
			}		
		}
		mSearchPerf.stopAttemptTime();
		mSearchPerf.logInfo();
		return mNumTDocsIndexed;
	}
}
