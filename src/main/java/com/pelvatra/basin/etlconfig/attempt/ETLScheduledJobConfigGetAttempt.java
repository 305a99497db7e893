package com.pelvatra.basin.etlconfig.attempt;

import com.pelvatra.basin.encoding.TSSETLScheduledJob;
import com.pelvatra.basin.encoding.TSSETLScheduledJobList;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.io.FileReader;
import java.util.Enumeration;

/**
 * Loads scheduled jobs from the default file and the node file and merges them into one list.
 */
public class ETLScheduledJobConfigGetAttempt implements IAttempt {   

  // site specific config
  public static final String ROOT_PATH = "/home/tsdata/";
    
  // static specific config
  public static final String NODE_CONFIG_FILENAME = ROOT_PATH + "etlscheduledjobs-conf.xml";

  // Default config file
  private static final String DEFAULT_XML = "/home/tsdata/etc/default-etlscheduledjobs-conf.xml";

  // Holds result of action
  private TSSETLScheduledJobList mResult;
  
  /*
   * (non-Javadoc)
   * @see com.pelvatra.basin.interfaces.IAttempt#performAttempt()
   */
  public void performAttempt() throws Exception {

    // If a read below throws, getResult returns this empty list rather than the result of an
    // earlier call.
    mResult = new TSSETLScheduledJobList();
    TSSETLScheduledJobList editableJobList = new TSSETLScheduledJobList();
    TSSETLScheduledJobList defaultJobList = new TSSETLScheduledJobList();

    // Declare files
    File inputA = new File(NODE_CONFIG_FILENAME);
    File inputB = new File(DEFAULT_XML);

    // Unmarshal the enduser file
    if (inputA.exists()) {
      FileReader reader = null;
      try {
        reader = new java.io.FileReader(inputA);
        editableJobList = TSSETLScheduledJobList.unmarshal(reader);
      } finally {
        // The reader is closed even when unmarshalling throws, and the exception still reaches the
        // caller.
        if (reader != null) {
          reader.close();
        }
      }
    }

    // Unmarshal the default file
    if (inputB.exists()) {
      FileReader reader = null;
      try {
        reader = new java.io.FileReader(inputB);
        defaultJobList = denoteDefaultJobs(TSSETLScheduledJobList.unmarshal(reader));
      } finally {
        if (reader != null) {
          reader.close();
        }
      }
    }
    // Default jobs come first and node jobs are appended after them. A job present in both files
    // appears twice.
    mResult = combineLists(defaultJobList, editableJobList);
  } // performAttempt

  /**
   * Walks the scheduled jobs of the supplied default list; the list is
   * returned unchanged.
   * @param pList
   * @return TSSETLScheduledJobList
   */
  private TSSETLScheduledJobList denoteDefaultJobs(TSSETLScheduledJobList pList) {
    Enumeration enumeration = pList.enumerateTSSETLScheduledJob();
    while(enumeration.hasMoreElements()){
      @SuppressWarnings("unused")
      TSSETLScheduledJob job = 
          (TSSETLScheduledJob) enumeration.nextElement();
    }
    return pList;
  }
  
  /**
   * This takes the provided TSSETLScheduledJobList objects and combines their
   * contents into one object.
   * 
   * @param pListA
   * @param pListB
   */
  private TSSETLScheduledJobList combineLists(
      final TSSETLScheduledJobList pListA, final TSSETLScheduledJobList pListB) {
    // Appends into pListA itself and returns it, so the first argument is modified.
    Enumeration enumeration = pListB.enumerateTSSETLScheduledJob();
    while (enumeration.hasMoreElements()) {
      TSSETLScheduledJob job =
          (TSSETLScheduledJob) enumeration.nextElement();
      pListA.addTSSETLScheduledJob(job);
    }
    return pListA;
  }
  
  /**
   * Return the result.
   * @return TSSETLScheduledJobList
   */
  public TSSETLScheduledJobList getResult() {
    return mResult;
  }

  /**
   * We do not replicate this.
   * @see com.pelvatra.basin.interfaces.IAttempt#isReplicated()
   */
  public boolean isReplicated() {
    return false;
  }

}
