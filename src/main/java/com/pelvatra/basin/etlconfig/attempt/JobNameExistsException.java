/*
 * Signals a duplicate job name, exposing the clashing name in a public field.
 */
package com.pelvatra.basin.etlconfig.attempt;

import com.pelvatra.basin.ExpectedBasinException;

public class JobNameExistsException extends ExpectedBasinException {

	public String jobName;

	public JobNameExistsException(String jobName) {
		super("Job name exists: " + jobName);
		this.jobName = jobName;
	}
}
