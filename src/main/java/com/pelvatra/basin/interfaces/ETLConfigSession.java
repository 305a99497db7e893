/*
 * Controls ETL processing. It covers starting and stopping, reading and replacing the task and
 * scheduled-job lists, adding or removing single entries, and scheduling one task immediately.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSETLScheduledJob;
import com.pelvatra.basin.encoding.TSSETLScheduledJobList;
import com.pelvatra.basin.encoding.TSSETLTask;
import com.pelvatra.basin.encoding.TSSETLTaskList;

/**
 * Session facade interface for ETL configuration.
 */
public interface ETLConfigSession {
    public static final String WS_NAME = "ETLConfig";

    /**
     * Every method in this interface declares BasinException.
     */
    public void start()
            throws BasinException;

    public void stop()
            throws BasinException;

    public TSSETLTaskList getETLTaskConfigListElement()
            throws BasinException;
    /**
     * The whole-list setters return a list of the same type, so callers get a list back after
     * replacing.
     */
    public TSSETLTaskList setETLTaskConfigElement(TSSETLTaskList etlTasks)
            throws BasinException;

    public TSSETLScheduledJobList getETLScheduledJobConfigListElement()
            throws BasinException;
    public TSSETLScheduledJobList setETLScheduledJobConfigElement(TSSETLScheduledJobList etlJobs)
            throws BasinException;

    /**
     * Takes a TSSETLTask rather than a TSSETLScheduledJob.
     */
    public void scheduleImmediateJob( TSSETLTask job )
            throws BasinException;

    /** Adds a scheduled ETL job */
    public void addETLScheduledJob(TSSETLScheduledJob tssETLScheduledJob)
            throws BasinException;
    /**
     * Scheduled jobs and tasks each have add and remove, but only tasks also have update.
     */
    public void removeETLScheduledJob(TSSETLScheduledJob tssETLScheduledJob)
            throws BasinException;
    public void addETLTask(TSSETLTask tssETLTask)
            throws BasinException;
    public void removeETLTask(TSSETLTask tssETLTask)
            throws BasinException;

    /** Updates an existing ETL task */
    public void updateETLTask(TSSETLTask tssETLTask)
        throws BasinException;


}
