package com.pelvatra.basin.etlconfig;

/**
 * Name: IETLProperties Type: Constants
 * 
 * Description: This interface contains values that are shared over many classes
 * in the ETL package.
 */
public interface IETLProperties {
  /*----------------------------------------------------------------------------
    JMS Constants
  ----------------------------------------------------------------------------*/

  // Map Message string type to pull name of job
  public final static String SCHEDULEDJOB_NAME = "scheduledjob.name";

  // Passed in the event of a Quartz firing
  public final static String SCHEDULEDJOB_TASKNAME = "scheduledjob.taskname";

  // Map Message string type to pull cron string
  public final static String SCHEDULEDJOB_CRONSTRING = "scheduledjob.cron";

  // Map Message string type to pull task name
  public final static String TASK_NAME = "task.name";

  // Map Message string type to pull class name
  public final static String TASK_CLASSNAME = "task.classname";

  // Map Message string type to task object
  public final static String TASK_OBJECT = "task.object";

  // Map Message string type to pull login ID
  public final static String LOGINID = "loginID";

  // Map Message string type to pull password
  public final static String PASSWORD = "password";

  // Map Message string type to pull the SessionID
  public final static String SESSIONID = "sessionID";

  // Topic name
  public final static String ETL_JMS_TOPIC = "pelvatra.etl";

  // Quartz Context
  public final static String QUARTZ_CONTEXT = "Quartz";

} // class
