/*
 * A scheduled job that asks the NotificationListSession bean to persist notifications. The
 * constructors look up the bean, and the two-argument one runs the job at once when the name is
 * "force". perform, also reached through execute, returns early until the cache is loaded. It then
 * claims a running flag under the instance lock so overlapping calls on one instance return
 * without work, and it clears the flag when it finishes.
 */
package com.pelvatra.basin.cron;

import com.pelvatra.basin.cache.CacheLoader;
import com.pelvatra.basin.encoding.TSSETLTask;
import com.pelvatra.basin.etlconfig.ETLOperation;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.NotificationListSession;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

public class NotificationPersistJob implements ETLOperation
{
	private static Logger mLog = Logger.getLogger(NotificationPersistJob.class);

	private boolean mIsRunning = false;
	/**
	 * Static, so it is shared across instances; it only decides whether one extra log line is
	 * written.
	 */
	private static boolean mRunNow = false;
    private NotificationListSession mNotificationList;
    
    public NotificationPersistJob()
	{
    	// If the lookup fails, the error is logged and mNotificationList stays null; a later
    	// perform then throws NullPointerException, which its catch logs.
    	try
		{
			mNotificationList = 
				EjbUtil.getInstance(NotificationListSession.class);
		}
    	catch (Exception e)
		{
			mLog.error("Error occurred running notif persist job", e);
		}	
	}

	public NotificationPersistJob(String pName, int pUnix)
	{
		try
		{
			mNotificationList = 
				EjbUtil.getInstance(NotificationListSession.class);
			// Matches "force" in any case; a null name throws here and is logged by the catch
			// below.
			if (pName.equalsIgnoreCase("force"))
			{
				mRunNow = true;
				perform(new Date(), 0);
			}
		}
		catch (Exception e)
		{
			mLog.error("Error occurred running notif persist job", e);
		}
    }

	public void perform(Date pTimeOfCall, long pRemainingRepetitions) 
	{
		// Returns before claiming the flag, so a skipped run leaves nothing to reset.
		if (CacheLoader.isCached() == false) 
			return;
    	
    	// The check and the set happen in one locked block, so two concurrent calls cannot both
    	// see false; the synchronized getter and setter reenter the same lock.
    	synchronized (this)
    	{
    		if (isRunning() == true) return;
    		setRunning(true);
    	}
    	
		try 
		{
	    	if (mRunNow == true)
	    	{
	    		mLog.info("running NotificationPersist from force command");
	    		mRunNow = false;
	    	}
	    	mLog.info("Persisting Notifs - Start");
	        persistNotifications();
	        mLog.info("Persisting Notifs - Done");
		}
        catch (Exception e) 
        {
        	mLog.error("Error occurred in performing NotificationPersistJob.", e);
        }
        finally 
        {
        	// Clearing the flag in finally keeps a failed run from blocking all later runs.
        	setRunning(false);
        }
	}
	
	public void persistNotifications() 
			throws NamingException, CreateException, 
			FinderException, Exception 
	{
		mNotificationList.persistNotifications();
	}	

	public synchronized boolean isRunning() {
		return mIsRunning;
	}

	public synchronized void setRunning(boolean isRunning) {
		mIsRunning = isRunning;
	}

	@Override
	public void execute(TSSETLTask task) {
		perform(new Date(), 0);
	}

	@Override
	public Map getPropertyList() {
		// Returns a new empty map on each call, so the job exposes no configurable properties.
		return new LinkedHashMap<String, String>();
	}
}
