/*
 * Removes every scheduled job that matches a template job. It reads the merged list through the
 * get attempt and writes back through the set attempt only when something was removed. The removed
 * jobs are collected in result, which the caller reads after performAttempt.
 */
package com.pelvatra.basin.etlconfig.attempt;

import com.pelvatra.basin.encoding.TSSETLScheduledJob;
import com.pelvatra.basin.encoding.TSSETLScheduledJobList;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Delete a scheduled job.
 */
public class ETLScheduledJobDeleteAttempt implements IAttempt {

  private TSSETLScheduledJob job;
  private Collection<TSSETLScheduledJob> result = new LinkedList<TSSETLScheduledJob>();

  public ETLScheduledJobDeleteAttempt(TSSETLScheduledJob job) {
    this.job = job;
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
    ETLScheduledJobConfigGetAttempt getAttempt = new ETLScheduledJobConfigGetAttempt();
    getAttempt.performAttempt();
    TSSETLScheduledJobList jobList = getAttempt.getResult();
    // Captured before any removal, so its length records the count before deletion.
    TSSETLScheduledJob[] currentJobs = jobList.getTSSETLScheduledJob();
    // Cleared so a repeated performAttempt on the same instance reports only this run's removals.
    result.clear();
    for (TSSETLScheduledJob currentJob : currentJobs) {
      if (isDeleted(currentJob)) {
        jobList.removeTSSETLScheduledJob(currentJob);
        result.add(currentJob);
      }
    }
    // Writes only when the count dropped; with no match, for example 5 jobs before and 5 after,
    // the config file is left untouched.
    if (currentJobs.length != jobList.getTSSETLScheduledJobCount()) {
      new ETLScheduledJobConfigSetAttempt(jobList).performAttempt();
    }
  }
  
  // matches by ID if set, otherwise by name, otherwise by task name
  private boolean isDeleted(TSSETLScheduledJob currentJob) {
    // Only the first non-null field of the template decides. A template with both an ID and a name
    // matches by ID alone and ignores the name. A template with all three fields null matches
    // nothing.
    if (job.getID() != null)
      return job.getID().equals(currentJob.getID());
    if (job.getName() != null)
      return job.getName().trim().equals(currentJob.getName().trim());
    if (job.getTaskName() != null)
      return job.getTaskName().trim().equals(currentJob.getTaskName().trim());
    return false;        
  }

  /**
   * @return objects that were removed.
   */
  public Collection<TSSETLScheduledJob> getResult() {
    return result;
  }
}
