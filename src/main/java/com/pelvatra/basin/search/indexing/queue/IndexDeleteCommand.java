/*
 * Removes from the search index each object the cache command yields, looking it up by the ID
 * DocumentIndexer derives for it. Only removals that return a stored Document are counted, and
 * each of those closes the index writer to flush the change; a null result is only logged. Timing
 * is recorded under the "indexdelete" action.
 */
package com.pelvatra.basin.search.indexing.queue;

import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.object.TSObject;
import com.pelvatra.basin.search.DocumentIndexer;
import com.pelvatra.basin.search.SearchIndexAccessor;
import com.pelvatra.basin.search.performance.attempt.SearchSessionIndexAddAttemptPerformance;

import org.apache.log4j.Logger;
import org.apache.lucene.document.Document;

public class IndexDeleteCommand extends IndexChangeCommand
{
	private static Logger mLog = Logger.getLogger(IndexDeleteCommand.class);
	private SearchSessionIndexAddAttemptPerformance mSearchPerf;
	private int mNumTDocsDeleted;
	
	public IndexDeleteCommand(TSSCacheCommand pCommand)
	{
		mCommand = pCommand;
		mNumTDocsDeleted = 0;
		mSearchPerf = new SearchSessionIndexAddAttemptPerformance();
		mSearchPerf.setAction("indexdelete");
	}
	
	@Override
	public int execute() throws Exception
	{
		mSearchPerf.startAttemptTime();
		
		DocumentIndexer di = DocumentIndexer.getInstance();
		for (TSObject obj : TSObject.getIndexedObjects(mCommand))
		{
            mLog.debug("Removing object with ID " + di.getIndexedID(obj) +
                " from index.");
            
			String id = di.getIndexedID(obj);
			Document doc = SearchIndexAccessor.getInstance().removeIDFromIndex(id);
			if (doc != null)
			{
				mNumTDocsDeleted++;
				//flush the writer when a delete is executed
				SearchIndexAccessor.getInstance().closeIndexWriter();
			}
			else
			{
				mLog.debug("Null document found on removal!");
			}
			// Runs whether or not the removal found a document, so IDs that missed are recorded as
			// well.
			mSearchPerf.setIdString(id);
		}
		mSearchPerf.stopAttemptTime();
		mSearchPerf.logInfo();		
		return mNumTDocsDeleted;
	}
}
