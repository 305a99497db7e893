/*
 * Declares management operations for login-session updates: getting and setting a long threshold,
 * reading status, backlog size and last run, and triggering a flush or a per-user update.
 */
package com.pelvatra.basin.session;

import com.pelvatra.basin.BasinException;

import java.util.Date;

public interface LoginSessionMBean {
	
	public abstract void setThreshold (long threshold);
	
	public abstract long getThreshold ();
	
	public abstract String getStatus ();
	
	public abstract int getBacklogSize ();
	
	public abstract Date getLastRun ();
	
	public abstract int flushNow ();
	
	public abstract void updateSession(String sysUserId) throws BasinException;
	
}
