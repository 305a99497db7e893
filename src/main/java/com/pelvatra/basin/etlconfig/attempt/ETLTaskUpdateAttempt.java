/*
 * Replaces a stored ETL task with the given one, matching on ID. It loads the whole task list
 * through a get attempt, checks the new task against it, swaps the matching entry and saves the
 * full list back through a set attempt. Nothing is saved when the check fails or when no stored
 * task has the same ID.
 */
package com.pelvatra.basin.etlconfig.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.encoding.TSSETLTask;
import com.pelvatra.basin.encoding.TSSETLTaskList;
import com.pelvatra.basin.interfaces.IAttempt;

public class ETLTaskUpdateAttempt implements IAttempt {

	private TSSETLTask task;

	public ETLTaskUpdateAttempt(TSSETLTask task){
		this.task = task;
	}
	public boolean isReplicated() {
		return false;
	}

	public void performAttempt() throws Exception {
		ETLTaskConfigGetAttempt getAttempt = new ETLTaskConfigGetAttempt();
		getAttempt.performAttempt();
		TSSETLTaskList taskList = getAttempt.getResult();
		// The check runs before the ID search, so a blank or clashing name fails even when the ID
		// is unknown.
		validateTask(taskList);
		
		TSSETLTask foundTask = null;
		for(TSSETLTask currentTask : taskList.getTSSETLTask()){
			if(currentTask.getID().equals(task.getID())){
				foundTask = currentTask;
				break;
			}
		}
		if(null != foundTask){
			taskList.removeTSSETLTask(foundTask);
			taskList.addTSSETLTask(task);
			ETLTaskConfigSetAttempt saveAttempt = new ETLTaskConfigSetAttempt(taskList);
			saveAttempt.performAttempt();
		}else{
			throw new ExpectedBasinException("Task to update not found!");
		}
	}
	
	private void validateTask(TSSETLTaskList currentTasks) throws BasinException{
		if(	null == task.getClassName() || task.getClassName().trim().equals("") ||
			null == task.getTaskName() || task.getTaskName().trim().equals("")){
				throw new ExpectedBasinException("The class name and task name may not be blank.");
		}
		for(TSSETLTask currentTask : currentTasks.getTSSETLTask()){
			// Names are compared after trimming, so " Sales" clashes with "Sales". A name match on
			// the task's own ID is allowed, so keeping the current name passes.
			if(currentTask.getTaskName().trim().equals(task.getTaskName().trim())){
				if(!currentTask.getID().equals(task.getID())){
					throw new TaskNameExistsException(currentTask.getTaskName());
				}
			}
		}		
	}
}
