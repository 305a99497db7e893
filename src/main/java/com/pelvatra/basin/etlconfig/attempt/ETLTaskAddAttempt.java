/*
 * Adds one task by loading the merged task list through the get attempt and checking the new task
 * against it. It then appends the task and passes the list to the set attempt, which writes it
 * back.
 */
package com.pelvatra.basin.etlconfig.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.encoding.TSSETLTask;
import com.pelvatra.basin.encoding.TSSETLTaskList;
import com.pelvatra.basin.interfaces.IAttempt;

/**
 * Add a task.
 */
public class ETLTaskAddAttempt implements IAttempt {

  private TSSETLTask task;

  public ETLTaskAddAttempt(TSSETLTask task) {
    this.task = task;
  }

  /*
   * (non-Javadoc)
   * @see com.pelvatra.basin.interfaces.IAttempt#isReplicated()
   */
  public boolean isReplicated() {
    return false;
  }

  /*
   * (non-Javadoc)
   * @see com.pelvatra.basin.interfaces.IAttempt#performAttempt()
   */
  public void performAttempt() throws Exception {
    ETLTaskConfigGetAttempt getAttempt = new ETLTaskConfigGetAttempt();
    getAttempt.performAttempt();
    TSSETLTaskList taskList = getAttempt.getResult(); 
    // Runs before the append, so the new task is not compared with itself.
    validateTask(taskList);
    taskList.addTSSETLTask(task);
    new ETLTaskConfigSetAttempt(taskList).performAttempt();
  }

  private void validateTask(TSSETLTaskList currentTasks) throws BasinException {
    // Both names must be non-null and non-blank; a name of only spaces counts as blank because it
    // is trimmed first.
    if (task.getClassName() == null || task.getClassName().trim().equals("") ||
        task.getTaskName() == null || task.getTaskName().trim().equals(""))
      throw new ExpectedBasinException("The class name and task name may not be blank.");    
    // Compares trimmed task names case-sensitively; the set attempt repeats a duplicate check over
    // the non-default tasks it writes.
    for (TSSETLTask currentTask : currentTasks.getTSSETLTask()) {
      // trim & compare task names
      if (currentTask.getTaskName().trim().equals(task.getTaskName().trim()))
        throw new TaskNameExistsException(currentTask.getTaskName());                  
    }    
  }

}
