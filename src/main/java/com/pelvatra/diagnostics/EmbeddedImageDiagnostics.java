/*
 * Schedules EmbeddedImageDiagnosticsJob to run once through Quartz, about ten seconds after this
 * startup singleton is constructed. The container builds it only after the CacheLoader bean, and
 * the job reads the entry caches. Shutdown does nothing, so nothing is unscheduled here.
 */
package com.pelvatra.diagnostics;

import com.pelvatra.basin.quartz.QuartzScheduler;

import java.util.Date;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.ejb.DependsOn;
import javax.ejb.Singleton;
import javax.ejb.Startup;

import org.apache.log4j.Logger;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;

@Startup
@Singleton
	@DependsOn("CacheLoader")
	public class EmbeddedImageDiagnostics
	    implements EmbeddedImageDiagnosticsMBean
	{
		
		/***************************************************************************
		 * MEMBER ELEMENTS
		 */
		private Logger mLog = Logger.getLogger(EmbeddedImageDiagnostics.class);
		
		
		/***************************************************************************
		 * PUBLIC INTERFACE
		 */
		public EmbeddedImageDiagnostics()
		{
			//nop
		}
		
		/***************************************************************************
		 * SERVICE MANAGEMENT
		 */
		@PostConstruct
		protected void startService() throws Exception
		{

			//We can simply use the Quartz Scheduler. 
					mLog.info("Scheduling Embedded Image Diagnostics for 10s from now.");
					Scheduler mScheduler = QuartzScheduler.getScheduler();
					
					//Create job details
					String jobDetailName = "Embedded Image Diagnostics Job";
					// Quartz rejects a second job with this same name and group in one scheduler.
					JobDetail jobDetail = new JobDetail(jobDetailName, Scheduler.DEFAULT_GROUP, EmbeddedImageDiagnosticsJob.class);

					//Create trigger
					Date timeToStart = new Date(System.currentTimeMillis()+10000); // 10 seconds from now, with 0 repeats.
					// A null end time, repeat count 0 and interval 0 make the trigger fire once at
					// timeToStart. It can share the job's name because triggers and jobs have
					// separate name spaces in Quartz.
					Trigger trigger = new SimpleTrigger(jobDetailName, Scheduler.DEFAULT_GROUP, timeToStart, null, 0, new Long(0));
					
					//Schedule job
					mScheduler.scheduleJob(jobDetail, trigger);
					
					mLog.info("Embedded Image Diagnostics service scheduled.");
		}

	    
		@PreDestroy
		protected void stopService() throws Exception
		{
	    }    
}
