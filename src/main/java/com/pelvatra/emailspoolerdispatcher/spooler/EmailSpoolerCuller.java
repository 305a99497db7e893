/*
 * Deletes spooler notes that already carry an EmailProcessed flag and were submitted before the
 * stored last-email-read time. scheduleQuartzJob registers the job on the configured cron time,
 * and unScheduleQuartzJob removes it by the same name and group. Each Quartz run calls
 * runCullerAndCalculateDelta, which is synchronized so that runs cannot overlap.
 */
package com.pelvatra.emailspoolerdispatcher.spooler;

import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.INote;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.types.CronTimes;
import com.pelvatra.basin.quartz.QuartzScheduler;
import com.pelvatra.emailspoolerdispatcher.configuration.EmailAdapterConfiguration;
import com.pelvatra.emailspoolerdispatcher.dispatcher.listeners.EmailSpoolerDispatcherEntryCacheListener;

import org.apache.log4j.Logger;
import org.quartz.CronTrigger;
import org.quartz.Job;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * Quartz job that deletes the spooler notes already processed, submitted before the last e-mail
 * read. It runs on the EmailSpoolerCullerCronTime of the e-mail adapter configuration; NEVER
 * leaves it unscheduled.
 */
public class EmailSpoolerCuller implements Job
{
	private static final Logger mLog = Logger.getLogger(EmailSpoolerCuller.class);

	/**
	 * Both the trigger and the job use this name and group pair, which is how unScheduleQuartzJob
	 * finds them again.
	 */
	private static final String JOB_NAME = "EmailSpoolerCuller";
	private static final String JOB_GROUP = "DEFAULT";

	public static void scheduleQuartzJob() throws Exception
	{
		CronTimes aCronTime = EmailAdapterConfiguration.getInstance().getEmailSpoolerCullerCronTime();
		// A missing cron time is treated like NEVER, so no trigger is created at all.
		if (null == aCronTime || CronTimes.NEVER.equals(aCronTime))
		{
			mLog.info("Email spooler culler is not scheduled (NEVER).");
			return;
		}
		JobDetail aJob = new JobDetail(JOB_NAME, JOB_GROUP, EmailSpoolerCuller.class);
		QuartzScheduler.getScheduler().scheduleJob(aJob, new CronTrigger(JOB_NAME, JOB_GROUP, aCronTime.toString()));
		mLog.info("Email spooler culler scheduled: " + aCronTime);
	}

	public static void unScheduleQuartzJob() throws Exception
	{
		QuartzScheduler.getScheduler().deleteJob(JOB_NAME, JOB_GROUP);
	}

	/**
	 * @return the number of notes deleted.
	 */
	public static synchronized int runCullerAndCalculateDelta() throws Exception
	{
		EmailSpoolerDispatcherEntryCacheListener aListener = EmailSpoolerDispatcherEntryCacheListener.getInstance();
		IAPIContext aContext = aListener.getAPIContext();
		// The cutoff is strict. With aBefore 5000, a flagged note submitted at 4999 is deleted and
		// one submitted at 5000 is kept.
		long aBefore = EmailSpoolerEntries.getInstance().getLastEmailReadTimeInMillis();
		int aCulled = 0;

		// A lower bound of 0L lists every note on the spooler entity, oldest first.
		for (TSSEntry aEntry : EmailSpoolerEntries.getInstance().getEmailSpoolerEntriesSortedBySubmitDate(
			aListener.getEmailSpoolerEntity(), 0L))
		{
			if (aEntry.getTSSEntryVersion().getSubmittedDate() < aBefore
				&& null != EmailSpoolerEntries.getEmailProcessed(aEntry))
			{
				INote aNote = aContext.GetByID(INote.class, aEntry.getEntryID());
				// A note that no longer resolves is skipped and not counted.
				if (null != aNote)
				{
					aContext.Delete(aNote);
					aCulled++;
				}
			}
		}

		mLog.info("Email spooler culler deleted " + aCulled + " processed notes.");
		return aCulled;
	}

	@Override
	public void execute(JobExecutionContext pContext) throws JobExecutionException
	{
		try
		{
			runCullerAndCalculateDelta();
		}
		catch (Exception e)
		{
			// Wrapping the exception reports the failed run to Quartz instead of swallowing it.
			throw new JobExecutionException(e);
		}
	}
}
