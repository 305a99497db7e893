/*
 * Signals a task name clash; the update attempt throws it with the existing task's name.
 */
package com.pelvatra.basin.etlconfig.attempt;

import com.pelvatra.basin.ExpectedBasinException;

public class TaskNameExistsException extends ExpectedBasinException {

	public String taskName;

	public TaskNameExistsException(String taskName) {
		super("Task Name already exists. " + taskName);
		this.taskName = taskName;
	}
}
