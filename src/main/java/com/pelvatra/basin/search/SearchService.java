/*
 * Manages the search index's lifecycle as a JBoss startup singleton that also answers management
 * calls. On construction it records itself as the shared instance, stops any running index
 * service, and schedules a one-shot Quartz job to fire half a second later. The resync, accessor
 * start and ready flag run in the private startService(Status) path, which the worker runnable
 * also calls. The other methods pass queries, counts, removals and optimization to
 * SearchIndexAccessor, SearchIndexQueueManager and SearchIndexLoader, some only when the index is
 * ready or the indexer thread is alive.
 */
package com.pelvatra.basin.search;

import com.pelvatra.basin.quartz.QuartzScheduler;
import com.pelvatra.basin.search.indexing.SearchIndexQueueManager;
import com.pelvatra.util.CommonStringUtils;
import com.pelvatra.util.Util;

import java.util.Collection;
import java.util.Date;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.ejb.DependsOn;
import javax.ejb.Singleton;
import javax.ejb.Startup;

import org.apache.lucene.document.Document;
import org.jboss.annotation.ejb.Management;
import org.jboss.annotation.ejb.Service;
import org.jboss.logging.Logger;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;

/**
 * Provides methods for managing the Search Service
 */
@Service(objectName = "ts.search:service=SearchService")
@Management(SearchServiceMBean.class)
@Startup
@Singleton(name = "ts/SearchService")
@DependsOn("CacheLoader")
public class SearchService
{
    // ======================================================================
    // /// C L A S S M E M B E R S
    // ======================================================================
    private static Logger mLog = Logger.getLogger(SearchService.class);

    /**
     * Set by createService; until then getInstance returns null and isStopped reports true.
     */
    private static SearchService mInstance = null;

    /**
     * Starts true, set false by startService(String) and its worker, and set back to true by
     * stopService.
     */
    private boolean mStopped = true;

    private Thread mLoader = null;

    /**
     * Built by startService(String) and null before the first call.
     */
    private Runnable mWorker = null;

    public Runnable getWorker()
    {
        return mWorker;
    }

    public static SearchService getInstance()
    {
        return mInstance;
    }

    public static boolean isStopped()
    {
        return mInstance == null || mInstance.mStopped;
    }

    public void startService(String status) throws Exception
    {
        // An unknown status name makes valueOf throw before anything is stopped; an empty one
        // leaves the status to be taken from indexExists.
        final SearchIndexAccessor.Status stat = this.stopService(Util.emptyString(status) ? null
            : SearchIndexAccessor.Status.valueOf(status));
        this.mWorker = new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    mLog.info("SearchService is starting...");
                    mStopped = false;
                    startService(stat);
                }
                catch (Exception ex)
                {
                    mLog.error("Error occurred in performing Search Indexing.",
                        ex);
                }
            }
        };
        // Clearing the stopped flag and scheduling happen under the same lock that stopService
        // uses, so a concurrent stop sees a consistent state.
        synchronized (this)
        {
            this.mStopped = false;
            this.mLog.info("Scheduling Search service for 500ms from now.");
            // force resync in the near, but not immediate future
            final Scheduler mScheduler = QuartzScheduler.getScheduler();

            // Quartz refuses a second job stored under the same name and group.
            String jobDetailName = "Search Service Starter"; // must be unique

            JobDetail jobDetail = new JobDetail(jobDetailName, "DEFAULT",
                SearchQuartzStarter.class);

            // Start time is now plus 500 ms, e.g. a call at 10000 ms gives 10500 ms; the trigger's
            // repeat count of 0 makes it fire once.
            Date timeToStart = new Date(System.currentTimeMillis() + 500L); // .5s
                                                                            // from
                                                                            // now

            Trigger trigger = new SimpleTrigger(jobDetailName, "DEFAULT",
                timeToStart, null, 0, 0L);

            mScheduler.scheduleJob(jobDetail, trigger);

            this.mLog.info("Search service scheduled.");
        }
    }
    
    /**
     * Runs when the container creates the bean; registration must come before the empty-status
     * start so getInstance works for the scheduled starter.
     */
    @PostConstruct
    protected void startService() throws Exception
    {
        this.mLog.info("SearchService starting...");
        this.createService();
        this.startService("");
    }

    /**
     * Order matters: the index is resynced, then the accessor starts, and only then is the loader
     * marked ready, so readiness checks pass only after searching is possible.
     */
    private void startService(SearchIndexAccessor.Status status)
        throws Exception
    {
        SearchIndexLoader.resyncIndex(status);
        SearchIndexAccessor.getInstance().startSearchService();
        SearchIndexLoader.setReady(true);
        this.showBanner();
    }

    private void showBanner()
    {
        final String indent = "        ";
        final String stars = "************************************\n";
        String str = CommonStringUtils.concat(
            new String[] {
                "\n\n",
                indent,
                stars,
                indent,
                "****** Search Index Ready ********\n",
                indent,
                stars
            });
        this.mLog.info(str);
    }

    protected void createService() throws Exception
    {
        // Publishes this bean through the static getInstance accessor.
        mInstance = this;
    }

    /**
     * Copies and clears the loader thread under the lock, then stops the accessor and waits for
     * the thread outside it, so the join does not hold the monitor.
     */
    @PreDestroy
    protected void stopService() throws Exception
    {
        Thread loader = null;
        synchronized (this)
        {
            loader = this.mLoader;
            this.mStopped = true;
            this.mLoader = null;
        }
        SearchIndexAccessor.getInstance().stopSearchService();
        if (loader != null && loader.isAlive())
        {
            loader.interrupt();
            loader.join();
        }
    }

    public String getIndexStatus()
    {
        return SearchIndexAccessor.getInstance().indexExists().toString();
    }

    public long queueAge()
    {
        Date d = SearchIndexQueueManager.getInstance()
            .getFirstItemEnqueuedTime();
        // The oldest item's age in milliseconds, e.g. enqueued at 2000 with now 5000 gives 3000;
        // an empty queue gives 0.
        return (d == null) ? 0 : (System.currentTimeMillis() - d.getTime());
    }

    public int idxBacklog()
    {
        return SearchIndexQueueManager.getInstance().totalSize();
    }

    /**
     * Returns false without waking anything when no live indexer thread exists.
     */
    public boolean wakeupIndexer()
    {
        if (!this.isIndexerRunning())
        {
            return false;
        }
        SearchIndexQueueManager.getInstance().wakeupIndexer();
        return true;
    }

    public boolean isIndexReady()
    {
        return SearchIndexLoader.isReady();
    }

    public boolean isIndexerRunning()
    {
        Thread t = SearchIndexAccessor.getInstance().getIndexer();
        return t != null && t.isAlive();
    }

    public Collection<Map<String, String>> search(String query, int nMax)
        throws Exception
    {
        return SearchIndexAccessor.getInstance().search(query, nMax);
    }

    public int docCount() throws Exception
    {
        return SearchIndexAccessor.getInstance().docCount();
    }

    public Document removeFromIndex(String guid) throws Exception
    {
        return SearchIndexAccessor.getInstance().removeIDFromIndex(guid);
    }

    /**
     * Refuses to optimize, returning false, until the loader has been marked ready.
     */
    public boolean optimizeIndex() throws Exception
    {
        if (!SearchIndexLoader.isReady())
        {
            return false;
        }
        SearchIndexAccessor.getInstance().optimizeIndexWriter();
        return true;
    }

    /**
     * If stopping throws, the given status is discarded and the current indexExists result is
     * returned instead, as it is for a null status.
     */
    protected SearchIndexAccessor.Status stopService(
            SearchIndexAccessor.Status s)
    {
        try
        {
            this.stopService();
        }
        catch (Exception e)
        {
            mLog.error("Search service failed to stop cleanly: ", e);
            s = null;
        }
        return (s == null) ? SearchIndexAccessor.getInstance().indexExists()
            : s;
    }

}
