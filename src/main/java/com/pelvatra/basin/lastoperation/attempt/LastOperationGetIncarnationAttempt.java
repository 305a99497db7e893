/*
 * Reads the incarnation ID from the last-operation incarnation store when performed, without
 * replication; getIncarnationID returns null until performAttempt has run.
 */
package com.pelvatra.basin.lastoperation.attempt;

import com.pelvatra.basin.UnreplicatedAttempt;
import com.pelvatra.basin.lastoperation.LastOperationIncarnationEntityBeanHib;

public class LastOperationGetIncarnationAttempt extends UnreplicatedAttempt {
	private String incarnationID;

	public LastOperationGetIncarnationAttempt() {
	}
	public void performAttempt() throws Exception {
		incarnationID = LastOperationIncarnationEntityBeanHib.get();
	}
	/**
	 * @return Returns the result.
	 */
	public String getIncarnationID() {
		return this.incarnationID;
	}
}
