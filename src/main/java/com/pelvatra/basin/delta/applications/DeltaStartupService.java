/*
 * Startup singleton EJB, created after the CacheLoader bean, that logs when the Delta system
 * starts and shuts down. Its post-construct hook blocks container startup while the public static
 * centralInitialized flag is false. The flag starts as true, so the wait only happens if other
 * code clears it before this bean is built.
 */
package com.pelvatra.basin.delta.applications;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.ejb.DependsOn;
import javax.ejb.Singleton;
import javax.ejb.Startup;

import org.jboss.logging.Logger;

@Startup
@Singleton
@DependsOn("CacheLoader")
public class DeltaStartupService implements DeltaStartupServiceMBean 
{
	private static final int DELAY_IN_MILLIES = 2000; // 2 seconds 
	private static final int LOG_WARNING_DELTA = 90;   
	private static Logger mLog = Logger.getLogger(DeltaStartupService.class.getName());
	private static String SERVICE_NAME = "DeltaStartupService";
	public static boolean centralInitialized = true; 

	    
	public Logger getLog()
	{
		return mLog; 
	}
	  
	public String getName()
	{
		return SERVICE_NAME; 
	}

	@PostConstruct
	public void startService() throws Exception 
	{
		int period = 0; 
		while (!centralInitialized) 
		{
			// Spin on a fairly quick loop (DELAY_IN_MILLIES)
			// until the system is initialized, warning periodically
			Thread.sleep(DELAY_IN_MILLIES);
			period += 1;  
			// Each pass sleeps 2000 ms, so 90 passes are 180 seconds, the three minutes the
			// warning reports; the counter then restarts from zero.
			if (period >= LOG_WARNING_DELTA) 
			{
				period = 0; 
				mLog.warn("DeltaStartupService has been delayed for 3 minutes waiting for the centralInitialized flag."); 
				mLog.warn("This most likely means the CentralApplicationETL has not run or run to successful completion.");
			}
		}
		mLog.info("Initializing the Delta system...");
	}

	@PreDestroy
	public void stopService() 
	{
		mLog.info("Shutting down the Delta system..."); 
	}

}
