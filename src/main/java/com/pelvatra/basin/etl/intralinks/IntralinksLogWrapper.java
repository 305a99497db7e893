/*
 * Wraps a log4j logger so that setDebug can raise debug messages to info level while the task
 * runs.
 */
package com.pelvatra.basin.etl.intralinks;

import org.apache.log4j.Logger;

public class IntralinksLogWrapper {
	private Logger mLog = Logger.getLogger(IntralinksETLOperation.class);
	private boolean mDebug = false;

	public IntralinksLogWrapper() {
	}

	public IntralinksLogWrapper(boolean pDebug) {
		this.mDebug = pDebug;
	}

	public void setDebug(boolean pDebug) {
		this.mDebug = pDebug;
	}

	public void info(String pMsg) {
		mLog.info(pMsg);
	}

	/**
	 * When enabled, messages log at info with a prefix, so they show up without debug-level logger
	 * settings.
	 */
	public void debug(String pMsg) {
		if(mDebug) {
			mLog.info("(debug-enabled) " + pMsg);
		} else {
			mLog.debug(pMsg);
		}
	}

	public void error(String pMsg) {
		mLog.error(pMsg);
	}

	public void error(String pMsg, Exception pExcp) {
		mLog.error(pMsg, pExcp);
	}
}
