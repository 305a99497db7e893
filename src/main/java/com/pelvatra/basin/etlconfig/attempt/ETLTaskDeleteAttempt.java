/*
 * Removes the tasks that match a template task, but refuses while any scheduled job still names a
 * matching task. Both merged lists are loaded through their get attempts. Matches are removed from
 * the task list and collected in result, and the task config is rewritten only if the count
 * changed. Scheduled jobs are only read, never changed.
 */
package com.pelvatra.basin.etlconfig.attempt;

import com.pelvatra.basin.encoding.TSSETLScheduledJob;
import com.pelvatra.basin.encoding.TSSETLScheduledJobList;
import com.pelvatra.basin.encoding.TSSETLTask;
import com.pelvatra.basin.encoding.TSSETLTaskList;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Delete a task
 */
public class ETLTaskDeleteAttempt implements IAttempt {

  private TSSETLTask task;
  private Collection<TSSETLTask> result = new LinkedList<TSSETLTask>();

  public ETLTaskDeleteAttempt(TSSETLTask task) {
    this.task = task;
  }

  /* (non-Javadoc)
   * @see com.pelvatra.basin.interfaces.IAttempt#isReplicated()
   */
  public boolean isReplicated() {
    return false;
  }

  /* (non-Javadoc)
   * @see com.pelvatra.basin.interfaces.IAttempt#performAttempt()
   */
  public void performAttempt() throws Exception {
    ETLTaskConfigGetAttempt taskGetAttempt = new ETLTaskConfigGetAttempt();
    taskGetAttempt.performAttempt();
    TSSETLTaskList taskList = taskGetAttempt.getResult(); 
    // Captured before any removal; its length is the count before deletion.
    TSSETLTask[] currentTasks = taskList.getTSSETLTask();
    
    ETLScheduledJobConfigGetAttempt jobGetAttempt = new ETLScheduledJobConfigGetAttempt();
    jobGetAttempt.performAttempt();
    TSSETLScheduledJobList jobList = jobGetAttempt.getResult();
    TSSETLScheduledJob[] currentJobs = jobList.getTSSETLScheduledJob();

    // The job check runs for each match before that match is removed. If a later match still has a
    // job, the exception stops the rewrite below and leaves the file unchanged, even though
    // earlier matches are already in result.
    for (TSSETLTask currentTask : currentTasks) {
      if (isDeleted(currentTask)) {
      	for (TSSETLScheduledJob job : currentJobs ) {
      		// Task names are compared trimmed, so a job naming " Load" blocks deleting "Load".
      		if (currentTask.getTaskName().trim().equals(job.getTaskName().trim()))
      			throw new JobExistsForTaskException(currentTask.getTaskName(), job.getName());
      	}
        taskList.removeTSSETLTask(currentTask);
        result.add(currentTask);
      }
    }
    // Writes only if at least one task was removed.
    if (currentTasks.length != taskList.getTSSETLTaskCount()) {
      new ETLTaskConfigSetAttempt(taskList).performAttempt();
    }
  }
  
  // matches by ID if set, otherwise by task name
  private boolean isDeleted(TSSETLTask currentTask) {
    // ID takes precedence, then task name; a template with both null matches nothing.
    if (task.getID() != null)
      return task.getID().equals(currentTask.getID());
    if (task.getTaskName() != null)
      return task.getTaskName().trim().equals(currentTask.getTaskName().trim());
    return false;    
  }
  
  public Collection<TSSETLTask> getResult() {
    return result;
  }

}
