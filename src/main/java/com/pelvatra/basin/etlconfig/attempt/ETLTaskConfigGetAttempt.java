package com.pelvatra.basin.etlconfig.attempt;

import com.pelvatra.basin.encoding.TSSETLTask;
import com.pelvatra.basin.encoding.TSSETLTaskList;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.io.FileReader;
import java.util.Enumeration;

/**
 * Loads ETL tasks from the default file and the node file and merges them into one list.
 */
public class ETLTaskConfigGetAttempt implements IAttempt {   

  // site specific config
  public static final String ROOT_PATH = "/home/tsdata/";
  // site specific config
  public static final String NODE_CONFIG_FILENAME = ROOT_PATH + "etltask-conf.xml";
  // Default config file
  private static final String DEFAULT_XML = "/home/tsdata/etc/default-etltask-conf.xml";
  // Holds result of action
  private TSSETLTaskList mResult;

  /*
   * (non-Javadoc)
   * @see com.pelvatra.basin.interfaces.IAttempt#performAttempt()
   */
  public void performAttempt() throws Exception {

    // init results
    TSSETLTaskList editableTaskList = new TSSETLTaskList();
    TSSETLTaskList defaultTaskList = new TSSETLTaskList();
    // If a read below throws, getResult returns this empty list rather than the result of an
    // earlier call.
    mResult = new TSSETLTaskList();
    
    // Declare files
    File inputA = new File(NODE_CONFIG_FILENAME);
    File inputB = new File(DEFAULT_XML);

    // Unmarshal the enduser file     
    if (inputA.exists()) {
      FileReader reader = null;
      try {
        reader = new java.io.FileReader(inputA);
        editableTaskList = TSSETLTaskList.unmarshal(reader);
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
        defaultTaskList = denoteDefaultTasks(TSSETLTaskList
            .unmarshal(reader));
      } finally {
        if (reader != null) {
          reader.close();
        }
      }
    }

    // Default tasks come first and node tasks are appended after them. A task present in both
    // files appears twice.
    mResult = combineLists(defaultTaskList, editableTaskList);
  } // performAttempt

  /**
   * Walks the etltasks of the supplied default list; the list is returned
   * unchanged.
   * @param pTaskList
   * @return TSSETLTaskList
   */
  public TSSETLTaskList denoteDefaultTasks(TSSETLTaskList pTaskList) {
    Enumeration enumeration = pTaskList.enumerateTSSETLTask();
    while(enumeration.hasMoreElements()){
      @SuppressWarnings("unused")
      TSSETLTask task = (TSSETLTask) enumeration.nextElement();
    }
    return pTaskList;
  }
  
  /**
   * This takes the provided TSSETLTaskList objects and combines their contents
   * into a single object.
   * @param pListA
   * @param pListB
   * @return TSSETLTaskList
   */
  private TSSETLTaskList combineLists(TSSETLTaskList pListA,
      TSSETLTaskList pListB) {
    
    // Appends into pListA itself and returns it, so the first argument is modified.
    Enumeration enumerator = pListB.enumerateTSSETLTask();

    while (enumerator.hasMoreElements()) {
      TSSETLTask task = (TSSETLTask) enumerator.nextElement();
      pListA.addTSSETLTask(task);
    }
    return pListA;
  }

  /**
   * 
   * @return TSSETLTAskList
   */
  public TSSETLTaskList getResult() {
    return mResult;
  }
  
  /**
   * We don't replicate this object
   * @see com.pelvatra.basin.interfaces.IAttempt#isReplicated()
   */
  public boolean isReplicated() {
    return false;
  }

} // class
