/*
 * Keeps the ETL task list and the scheduled-job list in static in-memory caches loaded through
 * AttemptSession attempts. It turns each cached scheduled job into a Quartz job whose data map
 * carries the job name, task name, schedule string and a copy of its task. Reads return the cache
 * and load it on first use. Set-config calls write through an attempt and then reload: every
 * cached job is unscheduled, the list is refreshed and every job is scheduled again. Add and
 * remove calls refresh only the affected list and schedule or unschedule the affected jobs
 * directly.
 */
package com.pelvatra.basin.etlconfig;

import com.pelvatra.basin.BasinBase;
import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSETLScheduledJob;
import com.pelvatra.basin.encoding.TSSETLScheduledJobList;
import com.pelvatra.basin.encoding.TSSETLTask;
import com.pelvatra.basin.encoding.TSSETLTaskList;
import com.pelvatra.basin.etlconfig.attempt.ETLScheduledJobAddAttempt;
import com.pelvatra.basin.etlconfig.attempt.ETLScheduledJobConfigGetAttempt;
import com.pelvatra.basin.etlconfig.attempt.ETLScheduledJobConfigSetAttempt;
import com.pelvatra.basin.etlconfig.attempt.ETLScheduledJobDeleteAttempt;
import com.pelvatra.basin.etlconfig.attempt.ETLTaskAddAttempt;
import com.pelvatra.basin.etlconfig.attempt.ETLTaskConfigGetAttempt;
import com.pelvatra.basin.etlconfig.attempt.ETLTaskConfigSetAttempt;
import com.pelvatra.basin.etlconfig.attempt.ETLTaskDeleteAttempt;
import com.pelvatra.basin.etlconfig.attempt.ETLTaskUpdateAttempt;
import com.pelvatra.basin.interfaces.AttemptSession;
import com.pelvatra.basin.interfaces.ETLConfigSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.quartz.QuartzScheduler;
import com.pelvatra.util.Guid;

import java.text.ParseException;
import java.util.Collection;
import java.util.Date;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.ejb.DependsOn;
import javax.ejb.Remote;
import javax.ejb.Singleton;
import javax.ejb.Startup;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.apache.log4j.Logger;
import org.quartz.CronTrigger;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;

/**
 * Created at startup after the bean named CacheLoader, with transactions not supported, so the
 * container starts no transaction around these calls.
 */
@Singleton(name = "ts/ETLConfigSession")
@Startup
@Remote(ETLConfigSession.class)
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@DependsOn("CacheLoader")
public class ETLConfigSessionBean extends BasinBase implements ETLConfigSession, IETLProperties {
    private static Logger mLog = Logger.getLogger(ETLConfigSessionBean.class);

    public static final String ROOT_PATH = "/home/tsdata/";

    /**
     * Set once in start() and used by every schedule and unschedule call; all jobs and triggers
     * here go in the Quartz group DEFAULT.
     */
    private Scheduler mScheduler;

    // Cache the lists in memory, and reset when
    // (1) updating them through api
    // (2) on app restart
    private static TSSETLScheduledJobList mTSSETLScheduledJobList;

    /**
     * Task cache that scheduleQuartzJob searches by name, so it has to be loaded before any job is
     * scheduled; static like the job cache, so every instance shares both.
     */
    private static TSSETLTaskList mTSSETLTaskList;

    @PostConstruct
    public void start() throws BasinException {
        mLog.info("ETLConfigSessionBean starting...");
        mScheduler = QuartzScheduler.getScheduler();
        // Loads the job list without scheduling, then reloads tasks with reload=true, which ends
        // in scheduleAll(false); that order matters because scheduleAll does nothing while the job
        // list is null, and each job needs the task list for its lookup.
        getETLScheduledJobConfigListElement();
        getETLTaskConfigListElement(true);
        mLog.info("All ETL tasks scheduled.");
    }

    /**
     * Runs a task right away by sending it with its name and a fresh GUID through ETLJMSInvoker,
     * leaving Quartz and the caches untouched; a null task is rejected before anything is sent.
     */
    public void scheduleImmediateJob(TSSETLTask pImmediateTask) throws BasinException {
        
        if (null == pImmediateTask) { 
            throw new BasinException ("TSSETLTask is null");
        }
        
        // sends a message
        ETLJMSInvoker.send(pImmediateTask, pImmediateTask.getTaskName() , Guid.generateGUID(this));
    }
    
    /**
     * The job and its trigger share the scheduled job's name in group DEFAULT, which is what lets
     * unscheduleQuartzJob remove it by that name alone. Throws ParseException for a bad cron
     * expression and SchedulerException if Quartz rejects the job, such as a name that is already
     * scheduled.
     */
    private void scheduleQuartzJob(TSSETLScheduledJob pScheduledJob) throws SchedulerException, ParseException{
        
        String jobDetailName = pScheduledJob.getName();
        String cronExpression = pScheduledJob.getCronString();
        String taskName = pScheduledJob.getTaskName();

        JobDetail jobDetail = new JobDetail(jobDetailName, "DEFAULT", ETLQuartzSink.class);
        
        JobDataMap map = jobDetail.getJobDataMap();
        // ETLInvokerMDBean reads MapMessage fields under these same key names.
        map.put("scheduledjob.name", jobDetailName);
        map.put("scheduledjob.taskname", taskName);
        map.put("scheduledjob.cron", cronExpression);
        
        // the task is stored as it is at time of scheduling
        TSSETLTask task = getTaskByName(taskName);
        
        // An unknown task name only logs a warning and returns normally, so callers see success
        // while the job stays unscheduled.
        if (null == task) {
            mLog.warn("No task associated with " + taskName  + ". Scheduled job " + jobDetailName + " not scheduled. Continuing.");
            return;
        }
        
        map.put("task.object", task);

        Trigger trigger = null;
        
        // normal chron scheduled job
        if (!cronExpression.startsWith("ST"))
            trigger = new CronTrigger(jobDetailName, "DEFAULT", cronExpression);
        // ST means simple trigger aka cron: "ST600000" should run every 10 minutes (in millis).
        else {
            // Example: "ST600000" becomes 600000, a trigger that fires now and then every 600000
            // ms (10 minutes) with no end time. replaceAll strips every "ST" in the string, and
            // any other non-digit left makes Long.valueOf throw NumberFormatException.
            cronExpression = cronExpression.replaceAll("ST", "");
            trigger = new SimpleTrigger(jobDetailName, "DEFAULT", 
                                        new Date(), null, SimpleTrigger.REPEAT_INDEFINITELY, 
                                        Long.valueOf(cronExpression)
                                        );
        }
        
        mScheduler.scheduleJob(jobDetail, trigger);        
    }
    
    /**
     * Failures are logged at debug and swallowed, so stop() and removeETLScheduledJob never see an
     * unscheduling error.
     */
    private void unscheduleQuartzJob(String pJobDetailName) {
         try {
            mScheduler.unscheduleJob(pJobDetailName, "DEFAULT");
        } catch (SchedulerException e) {
            // may fail upon stop or if re-scheduled.
            mLog.debug("Quartz: Failed to unschedule job " + pJobDetailName, e);
        }
    }
    
    @PreDestroy
    // unschedules all cached scheduled jobs
    public void stop() {
        // Same class lock as the reload paths, which call stop() while already holding it; Java
        // monitors are reentrant, so that nested entry does not block.
        synchronized (ETLConfigSessionBean.class)
        {
            try {
                // Unschedules by name only the jobs in the current cached job list; a
                // BasinException is dropped so shutdown and reloads carry on.
                scheduleAll(true);
            }
            catch (BasinException be) { // ignored
            }
        }
    }   
    
    public TSSETLTaskList getETLTaskConfigListElement() throws BasinException {
        return getETLTaskConfigListElement(false);
    }
    
    /**
     * With reload=false this returns the cached list, loading it first if null. With reload=true
     * it unschedules the cached jobs (only if a task list was already cached), reloads tasks and
     * schedules every job again, which replaces the task copy stored in each job.
     */
    protected TSSETLTaskList getETLTaskConfigListElement(boolean reload) throws BasinException {
        
        TSSETLTaskList rv = null;
        
        synchronized (ETLConfigSessionBean.class)
        {
            if (reload && null != mTSSETLTaskList) {
                this.stop();
            }
            
            if (reload || null == mTSSETLTaskList) {
                try {
                    refreshETLTaskList(); // populate local mTSSETLTaskList
                } catch (Exception e) { handleException(e);
                }
            }
            
            if (reload) {
                this.scheduleAll(false); // schedules all cached jobs
            }    
            rv = mTSSETLTaskList;
        }
        
        return rv;
    }
    
    /**
     * Unlike addETLTask and updateETLTask, this reschedules every job, so scheduled jobs pick up
     * the new task definitions.
     */
    public TSSETLTaskList setETLTaskConfigElement(TSSETLTaskList pSetListElement) throws BasinException {
        runAttempt(new ETLTaskConfigSetAttempt(pSetListElement));
        return getETLTaskConfigListElement(true);       
    }
    
    public TSSETLScheduledJobList getETLScheduledJobConfigListElement() throws BasinException {      
        return getETLScheduledJobConfigListElement(false);
    }
    
    /**
     * Unlike the task variant, stop() runs even with nothing cached; scheduleAll then sees a null
     * list and returns. Stopping before the refresh unschedules by the old list, so jobs dropped
     * from the new list also leave Quartz.
     */
    protected TSSETLScheduledJobList getETLScheduledJobConfigListElement(boolean reload) throws BasinException {
        TSSETLScheduledJobList rv = null;
        
        synchronized (ETLConfigSessionBean.class)
        {
            if (reload) {
                this.stop();
            }
            
            if (reload || null == mTSSETLScheduledJobList) {
                try {
                    refreshETLScheduledJobList(); // populates local mTSSETLScheduledJobList
                } catch (Exception e) {
                    handleException(e);
                }
            }
            
            if (reload) {
                scheduleAll(false);
            }
            
            rv = mTSSETLScheduledJobList;
        }
        
        return rv;
    }
    
    /**
     * Write then reload: each job of the old list is unscheduled and each job of the new list is
     * scheduled.
     */
    public TSSETLScheduledJobList setETLScheduledJobConfigElement(TSSETLScheduledJobList pSetListElement) throws BasinException {
        runAttempt(new ETLScheduledJobConfigSetAttempt(pSetListElement));
        return getETLScheduledJobConfigListElement(true);    
    }
    
    public void addETLScheduledJob(TSSETLScheduledJob pJob) throws BasinException {

        if (pJob == null) {
            throw new IllegalArgumentException("Job can not be null");
        }

        try {
            AttemptSession as = EjbUtil.getInstance(AttemptSession.class);
            as.runAttempt(new ETLScheduledJobAddAttempt(pJob));
            
            // Schedules only this job, using the task cached right now. The cache is refreshed
            // before scheduling.
            this.refreshETLScheduledJobList();
            // The add and the cache refresh have already happened here, so if scheduling fails the
            // job stays in the database and cache without a trigger; the exception goes to
            // handleException.
            this.scheduleQuartzJob(pJob);
        } catch (Exception e) {
            handleException(e);
        }
    }

    public void removeETLScheduledJob(TSSETLScheduledJob pJob) throws BasinException {

        if (pJob == null) {
            throw new IllegalArgumentException("Job can not be null");
        }

        try {

            ETLScheduledJobDeleteAttempt jobDeleteAttempt = new ETLScheduledJobDeleteAttempt(pJob);
            
            AttemptSession as = EjbUtil.getInstance(AttemptSession.class);
            as.runAttempt(jobDeleteAttempt);

            // Unschedules every job the attempt reports as deleted, not only pJob, then refreshes
            // the cached list.
            Collection<TSSETLScheduledJob>  deletedJobs = jobDeleteAttempt.getResult();
            
            for (TSSETLScheduledJob deletedJob : deletedJobs) { 
                this.unscheduleQuartzJob(deletedJob.getName());
            }
            this.refreshETLScheduledJobList();

        } catch (Exception e) {
            handleException(e);
        }
    }

    public void addETLTask(TSSETLTask pTask) throws BasinException {

        if (pTask == null) {
            throw new IllegalArgumentException("Task can not be null");
        }

        try {
            AttemptSession as = EjbUtil.getInstance(AttemptSession.class);
            as.runAttempt(new ETLTaskAddAttempt(pTask));
            // Only the task cache changes; jobs already scheduled keep the task copy they were
            // scheduled with, while jobs scheduled later see this task.
            this.refreshETLTaskList();
        } catch (Exception e) {
            handleException(e);
        }
    }

    public void removeETLTask(TSSETLTask pTask) throws BasinException {

        if (pTask == null) {
            throw new IllegalArgumentException("Task can not be null");
        }

        try {
            
            AttemptSession as = EjbUtil.getInstance(AttemptSession.class);
            as.runAttempt(new ETLTaskDeleteAttempt(pTask));
            // Jobs naming this task keep running with their stored copy until a reload, where the
            // lookup finds no task and skips them with a warning.
            this.refreshETLTaskList();

        } catch (Exception e) {
            handleException(e);
        }
    }

    public void updateETLTask(TSSETLTask pTask) throws BasinException {

        if (pTask == null) {
            throw new IllegalArgumentException("Task can not be null");
        }

        try {
            AttemptSession as = EjbUtil.getInstance(AttemptSession.class);
            as.runAttempt(new ETLTaskUpdateAttempt(pTask));
            // As in addETLTask, scheduled jobs keep their old task copy until a reload.
            this.refreshETLTaskList();

        } catch (Exception e) {
            handleException(e);
        }
    }

    // refresh list from the database into memory
    private void refreshETLTaskList() throws Exception
    {
        ETLTaskConfigGetAttempt getTaskAttempt = new ETLTaskConfigGetAttempt();
        AttemptSession as = EjbUtil.getInstance(AttemptSession.class);
        as.runAttempt(getTaskAttempt);
        // Replaces the cached reference with the attempt's result; any exception goes to the
        // caller, which passes it to handleException.
        mTSSETLTaskList = getTaskAttempt.getResult();
    }

    private void refreshETLScheduledJobList() throws Exception
    {
        ETLScheduledJobConfigGetAttempt configGetAttempt = new ETLScheduledJobConfigGetAttempt();
        AttemptSession as = EjbUtil.getInstance(AttemptSession.class);
        as.runAttempt(configGetAttempt);
        mTSSETLScheduledJobList = configGetAttempt.getResult();
    }

    /**
     * pStop=true unschedules every cached job and false schedules every cached job; with no job
     * list loaded it does nothing.
     */
    private void scheduleAll(boolean pStop) throws BasinException {

        if (null == mTSSETLScheduledJobList ) {
            return;
        }

        Exception firstFailure = null;
        // A job that fails to schedule is logged and skipped, so the jobs after it are still
        // handled. The first failure is reported after the loop.
        for (TSSETLScheduledJob job : mTSSETLScheduledJobList.getTSSETLScheduledJob()) {
            try {
                // remove any schedules
                if (pStop)
                    this.unscheduleQuartzJob(job.getName());
                // else add
                else 
                    scheduleQuartzJob(job);
            }
            catch (Exception e) {
                mLog.error("Quartz: Failed to schedule job " + job.getName(), e);
                if (null == firstFailure) {
                    firstFailure = e;
                }
            }
        }
        if (null != firstFailure) {
            handleException(firstFailure);
        }
    }

    /**
     * Linear scan returning the first exact, case-sensitive name match, or null when none matches.
     */
    private TSSETLTask getTaskByName(String pTaskName) {

        // local cached TSSETLTaskList
        TSSETLTask returnMe = null;
        
        for (TSSETLTask task : mTSSETLTaskList.getTSSETLTask()) {
            if (task.getTaskName().equals(pTaskName)) {
                returnMe = task; break;
            }
        }
        
        if (returnMe == null) {
            mLog.debug("getTaskByName failure - no task found with name \"" + pTaskName + "\", ignoring.");
        }
        
        return returnMe;
        
    }
}
