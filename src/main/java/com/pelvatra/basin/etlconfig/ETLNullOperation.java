package com.pelvatra.basin.etlconfig;

import com.pelvatra.basin.encoding.TSSETLTask;

import java.util.LinkedHashMap;

import org.apache.log4j.Logger;

/**
 * ETL operation that does nothing but log its execution.
 */
public class ETLNullOperation implements ETLOperation {
  // log4j logger
  private static Logger mLog = Logger.getLogger(ETLNullOperation.class);

  public ETLNullOperation() {
    super();
  }

  /**
   * @see com.pelvatra.basin.etlconfig.ETLOperation#execute(TSSETLTask)
   */
  public void execute(TSSETLTask pTask) {
    // pTask is ignored; this log line is the only sign that the operation ran.
    mLog.info("ETLNullOperation has executed successfully.");
  } // execute

  /**
   * There are no configurable properties, so each call returns a new empty map.
   */
  public LinkedHashMap getPropertyList() {
    return new LinkedHashMap();
  }

}
