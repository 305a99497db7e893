package com.pelvatra.basin.search.indexing;

import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.SearchSession;
import com.pelvatra.basin.search.SearchIndexAccessor;
import com.pelvatra.basin.search.indexing.queue.IndexChangeCommand;

import java.util.Date;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

public class SearchIndexingThread extends Thread
{
    private static Logger mLog = Logger.getLogger(SearchIndexingThread.class);

    private static boolean isRunning = false;

    private int mIndexOperationCount = 0;
    private boolean keepRunning = true;

    private static final int OPTIMIZE_INDEX_THRESHOLD = 1000;

    public static final long IMMEDIATE_ENQUEUE_STAGE_TIME = 2 * 1000;
    public static final long ENQUEUE_STAGE_TIME = 600 * 1000; // 10 minutes

    public SearchSession mSearchSession = null;

    public SearchIndexingThread() throws NamingException
    {
	super("SearchIndexingThread");
	mSearchSession = EjbUtil.getGlobalSearchSessionInstance();
    }

    public synchronized void postStopRequest()
    {
	synchronized (this)
	{
	    keepRunning = false;
	}
	// Wakes an indexer waiting on the queue so it sees keepRunning as false.
	SearchIndexQueueManager.getInstance().wakeupIndexer();
    }

    /**
     * Used for hard-stopping the thread
     */
    public void forceQuit()
    {
	postStopRequest();

	if (isAlive())
	    stop();

	synchronized (getClass())
	{
	    isRunning = false;
	}
    }

    @Override
    public void run()
    {
	SearchIndexQueueManager siqm = SearchIndexQueueManager.getInstance();

	// isRunning is static, so a second started thread returns here and only one indexing loop
	// runs.
	synchronized (siqm)
	{
	    if (isRunning)
	    {
		mLog.info("Search indexing thread is already running!");
		return;
	    }

	    isRunning = true;
	}

	while (keepRunning)
	{
	    try
	    {
		// Drains the queue, then sleeps until the stage time runs out. When nothing is staged the
		// wait time is 0, so the thread sleeps until an enqueue wakes it.
		while (keepRunning && !isWaitTimeElapsed())
		{
		    processQueue();

		    if (mLog.isTraceEnabled())
			mLog.trace("Indexer goes to sleep. Stage time left: " + getEnqueueStageWaitTime());

		    SearchIndexQueueManager.getInstance().waitForQueue(getEnqueueStageWaitTime());

		    if (mLog.isTraceEnabled())
			mLog.trace("Indexer awake. Stage time left: " + getEnqueueStageWaitTime());
		}
		// Final drain after the stage elapses. The reset then clears the immediate flag and lets
		// the next enqueue start a new stage.
		processQueue();
		SearchIndexQueueManager.getInstance().resetFirstItemEnqueuedTime();
	    }
	    catch (Exception ex)
	    {
		mLog.error("Error occurred while in Search Index Thread loop: ", ex);
	    }
	}

	synchronized (siqm)
	{
	    isRunning = false;
	    // On exit, the writer is closed, passing true only if the queue is empty.
	    SearchIndexAccessor.getInstance().closeIndexWriter(siqm.totalSize() == 0);
	}

	mLog.warn("Indexing thread is exiting on request.");
    }

    /**
     * If there are any pending newly queued items: returns the time the first
     * item was queued + stage time - current time.
     * 
     * @return long - the wait time (0 - nothing queued, negative - stage time
     *         elapsed)
     */
    private long getEnqueueStageWaitTime()
    {
	Date firstItemEnqueuedTime = SearchIndexQueueManager.getInstance().getFirstItemEnqueuedTime();
	if (firstItemEnqueuedTime == null)
	    return 0;

	long remainingTime = SearchIndexQueueManager.getInstance().getIndexImmediately() ? IMMEDIATE_ENQUEUE_STAGE_TIME : ENQUEUE_STAGE_TIME;

	remainingTime -= System.currentTimeMillis() - firstItemEnqueuedTime.getTime();

	// 0 is reserved for "nothing queued", so an exactly elapsed stage is returned as -1 and counts
	// as elapsed. For example, 600000 ms of stage time with the first item queued 600500 ms ago
	// gives -500.
	return remainingTime == 0 ? -1 : remainingTime;
    }

    /**
     * Returns true if the stage time of the queued items has elapsed.
     * 
     * @return boolean
     */
    private boolean isWaitTimeElapsed()
    {
	return getEnqueueStageWaitTime() < 0;
    }

    /**
     * Performs index optimisation when the index operation count reaches the
     * defined threshold.
     */
    private void maybeOptimizeIndex() throws Exception
    {
	mIndexOperationCount++;
	// Optimises after every 1000 commands that reported changes. The count belongs to this thread
	// instance.
	if (mIndexOperationCount >= OPTIMIZE_INDEX_THRESHOLD)
	{
	    mLog.trace("Optimising index (operation count=" + mIndexOperationCount + ")");

	    SearchIndexAccessor.getInstance().optimizeIndexWriter();

	    mIndexOperationCount = 0;
	    mLog.trace("Index optimized.");
	}
    }

    /**
     * Executes the queued index change commands until the queue is empty.
     * 
     * @return boolean - returns true if there was one or more modification.
     */
    private boolean processQueue() throws Exception
    {
	boolean modified = false;
	IndexChangeCommand icc;
	SearchIndexQueueManager siqm = SearchIndexQueueManager.getInstance();

	while (siqm.totalSize() != 0)
	{
	    icc = siqm.dequeue();
	    if (icc != null)
	    {
		int numChanges = icc.execute();
		if (numChanges > 0)
		{
		    modified = true;
		    maybeOptimizeIndex();
		}
	    }
	}

	return modified;
    }
}
