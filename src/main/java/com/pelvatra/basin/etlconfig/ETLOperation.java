package com.pelvatra.basin.etlconfig;

import com.pelvatra.basin.encoding.TSSETLTask;

import java.util.Map;

/**
 * Interface for all ETL operations.
 */
public interface ETLOperation {
  /** ADD_VALUE string */
  public static final String ADD_VALUE = "Edit to add value(s)";

  /**
   * The execute Method of all implementations of the ETLOperation interface
   * will have an execute method. This is where the actual operation work will
   * be carried out.
   */
  public void execute(TSSETLTask pTask);

  /** static list of property label/field ordered name pairs */
  public Map getPropertyList();
}
