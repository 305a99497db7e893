/*
 * Signals that a task cannot be deleted because a scheduled job uses it, keeping both names in
 * public fields.
 */
package com.pelvatra.basin.etlconfig.attempt;

import com.pelvatra.basin.ExpectedBasinException;

public class JobExistsForTaskException extends ExpectedBasinException {

	public String taskName;
	public String jobName;

	public JobExistsForTaskException(String taskname, String jobname) {
		super("Can not delete task. Scheduled job exists. Task: " + taskname + "; job: " + jobname);
		taskName = taskname;
		jobName = jobname;
	}
}
