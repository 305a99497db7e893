package com.pelvatra.basin.etlconfig.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.encoding.TSSETLTask;
import com.pelvatra.basin.encoding.TSSETLTaskList;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.io.FileWriter;
import java.util.HashSet;
import java.util.Set;

/**
 * Writes ETL tasks to the node config file and leaves out every task flagged as default.
 */
public class ETLTaskConfigSetAttempt implements IAttempt {
  // member variables
  TSSETLTaskList mConfig;
  TSSETLTaskList mResult;
  
  /**
   * Constructor
   */
  public ETLTaskConfigSetAttempt(TSSETLTaskList pConfig) {
    mConfig = pConfig;
  }

  public void performAttempt() throws Exception {
    // validate the input    
    mConfig.validate();

    // get a tasklist with no defaults in it and validate
    TSSETLTaskList filteredConfig = filterTaskList();   
    // The duplicate check covers only the non-default tasks, so a clash with a default task is not
    // caught here.
    validateConfig(filteredConfig);

    // get the file ref
    File output = new File(ETLTaskConfigGetAttempt.NODE_CONFIG_FILENAME);

    // write the output file
    FileWriter writer = null;
    try {
      // FileWriter truncates the existing file when it opens it; every check above runs before
      // this point.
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
  
  /*
   * Ensure no trimmed task name appears more than once
   */
  private void validateConfig(TSSETLTaskList config) throws BasinException {
    Set<String> taskNames = new HashSet<String>();
    for (TSSETLTask task : config.getTSSETLTask()) {
      // Set.add returns false for a name already seen, so "load" and "load " clash once trimmed.
      if (!taskNames.add(task.getTaskName().trim()))
        throw new ExpectedBasinException("Config is invalid. Duplicate name: " + task.getTaskName());
    }
  }

  /**
   * This filters out all default tasks from the supplied task list and returns
   * a result list.
   * @return TSSETLTaskList
   */
  private TSSETLTaskList filterTaskList() {
    TSSETLTaskList result = new TSSETLTaskList();
    for (TSSETLTask task : mConfig.getTSSETLTask()) {
      if (!task.getIsDefault()) {
        result.addTSSETLTask(task);
      }
    }
    return result;
  }
  
  /**
   * 
   * @return TSSETLTaskList
   */
  public TSSETLTaskList getResult() {
    return mResult;
  }

  /*
   * We do not replicate this.
   * (non-Javadoc)
   * @see com.pelvatra.basin.interfaces.IAttempt#isReplicated()
   */
  public boolean isReplicated() {
    return false;
  }
}
