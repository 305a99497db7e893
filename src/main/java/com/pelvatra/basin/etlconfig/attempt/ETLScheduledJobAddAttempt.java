/*
 * Adds one scheduled job by loading the merged job list through the get attempt and rejecting the
 * job if its trimmed name is already in use. It then appends the job and hands the whole list to
 * the set attempt, which validates it and rewrites the node config file.
 */
package com.pelvatra.basin.etlconfig.attempt;

import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.encoding.TSSETLScheduledJob;
import com.pelvatra.basin.encoding.TSSETLScheduledJobList;
import com.pelvatra.basin.interfaces.IAttempt;

/**
 * Add one scheduled job.
 */
public class ETLScheduledJobAddAttempt implements IAttempt {

  private TSSETLScheduledJob job;

  public ETLScheduledJobAddAttempt(TSSETLScheduledJob job) {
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
    // Must run before the append; otherwise the new job would be compared with itself and always
    // rejected.
    validateJob(jobList);
    jobList.addTSSETLScheduledJob(job);
    new ETLScheduledJobConfigSetAttempt(jobList).performAttempt();
  }
  
  private void validateJob(TSSETLScheduledJobList jobList) throws ExpectedBasinException {
    for (TSSETLScheduledJob currentJob : jobList.getTSSETLScheduledJob()) {
      // Names are trimmed but compared case-sensitively, so "Nightly " clashes with "Nightly" but
      // "nightly" does not.
      if (currentJob.getName().trim().equals(job.getName().trim())) {
        throw new JobNameExistsException(currentJob.getName());
      }
    }
  }
}
