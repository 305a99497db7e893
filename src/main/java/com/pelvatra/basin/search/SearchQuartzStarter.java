package com.pelvatra.basin.search;

import org.jboss.logging.Logger;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class SearchQuartzStarter implements Job
{
	public static Logger mLog = Logger.getLogger( SearchQuartzStarter.class );
	
	private Runnable mRunnable = null;
	private Thread mLoader = null;
	
	public void execute(JobExecutionContext context) throws JobExecutionException 
	{
		try
		{
			mRunnable = SearchService.getInstance().getWorker();
			
			mLog.info("Starting search index loader");
			// The loader runs on its own thread in the caller's thread group, so execute returns
			// at once. A failure to start is logged with its exception and rethrown to Quartz.
			mLoader = new Thread( Thread.currentThread().getThreadGroup(), mRunnable, "search index loader");
            mLoader.start();
			mLog.info("Search index loader started.");
		}
		catch ( Exception e )
		{
			mLog.error("Error creating search index!", e);
			throw new JobExecutionException( e );
		}
	}
}
