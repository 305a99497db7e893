/*
 * Hands out one shared Quartz scheduler for the process, created and started the first time it is
 * asked for.
 */
package com.pelvatra.basin.quartz;

import org.apache.log4j.Logger;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.impl.StdSchedulerFactory;

public class QuartzScheduler {
	
	private static Logger mLog = Logger.getLogger(QuartzScheduler.class);
	/**
	 * Set only after start() succeeds, so a failed start leaves it null and the next getScheduler
	 * call tries again.
	 */
	private static Scheduler mScheduler;
	
	private static void makeScheduler() {
        try{
            Scheduler scheduler = new StdSchedulerFactory().getScheduler();
            scheduler.start();
            mScheduler = scheduler;
        } catch(SchedulerException e) {
            mLog.error("Fatal: Failed to start Quartz default scheduler!");
            throw new RuntimeException(e);
        }
	}
	
	/**
	 * synchronized so two threads arriving together cannot both see null and start two schedulers.
	 */
	public static synchronized Scheduler getScheduler() {
		if(mScheduler==null) {
			makeScheduler();
		}
		return mScheduler;
	}
}
