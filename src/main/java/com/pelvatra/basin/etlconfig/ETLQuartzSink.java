package com.pelvatra.basin.etlconfig;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSETLTask;

import java.util.Date;

import org.apache.log4j.Logger;
import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * This is a Quartz Server job that is responsible for sending JMS messages
 * back into the node.
 */
public class ETLQuartzSink implements Job, IETLProperties {

  // log4j logger
  private static Logger mLog = Logger.getLogger(ETLQuartzSink.class);

  /**
   * Quartz Threads will call this method
   */
  public void execute(JobExecutionContext context)
      throws JobExecutionException {
    // Everything passed on to the invoker is read from this JobDetail's data map.
    JobDataMap map = context.getJobDetail().getJobDataMap();
    String instName = context.getJobDetail().getName();
    String instGroup = context.getJobDetail().getGroup();
    Date date = new Date();

    // Pull out the name of the job
    String jobDetailName = map.getString(SCHEDULEDJOB_NAME);
    // The task name comes from the data map, not from the task object. The invoker rejects a null
    // value here.
    String taskName = map.getString(SCHEDULEDJOB_TASKNAME);

    // pull out task object
    TSSETLTask task = ((TSSETLTask) map.get(IETLProperties.TASK_OBJECT));

    mLog.debug("ETLQuartzSink  execute() date: " + date.toString() + " "
        + instName + " " + instGroup + " task(" + task.getTaskName()
        + ") Class(" + task.getClassName() + ")");

    try {

      // Call the JMS helper Invoke process
      ETLJMSInvoker.send(task, taskName, jobDetailName);

    } catch (BasinException e) {
      // Failures are only logged and never rethrown as JobExecutionException, so Quartz treats the
      // firing as having completed normally.
      mLog.error("Could not send JMS message.", e);
    }

  } // execute
}
