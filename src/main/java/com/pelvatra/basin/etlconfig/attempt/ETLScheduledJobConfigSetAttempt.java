package com.pelvatra.basin.etlconfig.attempt;

import com.pelvatra.basin.encoding.TSSETLScheduledJob;
import com.pelvatra.basin.encoding.TSSETLScheduledJobList;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.io.FileWriter;

/**
 * Writes scheduled jobs to the node config file and leaves out every job flagged as default.
 */
public class ETLScheduledJobConfigSetAttempt implements IAttempt {
  // member variables
  TSSETLScheduledJobList mConfig;
  TSSETLScheduledJobList mResult;
  
  public ETLScheduledJobConfigSetAttempt(TSSETLScheduledJobList pConfig) {
    mConfig = pConfig;
  }

  /**
   * @see com.pelvatra.basin.interfaces.IAttempt#performAttempt()
   */
  public void performAttempt() throws Exception {
    // validate the input    
    mConfig.validate();

    // get a scheduledjoblist with no defaults in it and validate
    TSSETLScheduledJobList filteredConfig = filterJobList();
    // Both the full list and the filtered list are validated before the file is opened, so an
    // invalid list leaves the existing file as it was.
    filteredConfig.validate();

    // get the file ref
    File output = new File(ETLScheduledJobConfigGetAttempt.NODE_CONFIG_FILENAME);

    // write the output file
    FileWriter writer = null;
    try {
      // FileWriter truncates the existing file when it opens it.
      writer = new FileWriter(output);
      filteredConfig.marshal(writer);
    } finally {
      if (writer != null) {
        writer.close();
      }
    }

    // The result is the full input list, defaults included, not only what was written.
    mResult = mConfig;
  }

  /**
   * This filters out all default jobs from the supplied scheduled job list and returns
   * the result.
   * @return TSSETLScheduledJobList
   */
  private TSSETLScheduledJobList filterJobList() {
    TSSETLScheduledJobList result = new TSSETLScheduledJobList();
    for (TSSETLScheduledJob job : mConfig.getTSSETLScheduledJob()) {
      if (!job.getIsDefault()) {
        result.addTSSETLScheduledJob(job);
      }
    }
    return result;
  }
  
  /**
   * 
   * @return TSSETLScheduledJobList
   */
  public TSSETLScheduledJobList getResult() {
    return mResult;
  }

  /* (non-Javadoc)
   * @see com.pelvatra.basin.interfaces.IAttempt#isReplicated()
   */
  public boolean isReplicated() {
    return false;
  }
}
