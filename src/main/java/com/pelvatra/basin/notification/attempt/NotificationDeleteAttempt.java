/*
 * Deletes a notification and is replicated. It looks up the cached copy by the given
 * notification's ID and passes that copy, not the argument, to the cascade deletion, whose results
 * become the result list.
 */
package com.pelvatra.basin.notification.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.LinkedList;
import java.util.List;

import javax.ejb.ObjectNotFoundException;

import org.apache.log4j.Logger;

public class NotificationDeleteAttempt implements IAttempt
{
	private static Logger mLog = Logger.getLogger(NotificationDeleteAttempt.class);
	TSSNotification mNotification;
	List mResult = new LinkedList();

	public NotificationDeleteAttempt(TSSNotification pNotification)
	{
		mNotification = pNotification;
	}
	
	@Override
	public void performAttempt() throws Exception
	{
		// Reset on each run, so results from an earlier run are never kept.
		mResult = new LinkedList();
		try
		{
			TSSNotification found = CacheUtils.getNotificationCache().getMarshalledItem(mNotification.getNotificationID());
			mResult.addAll(CascadeManager.deleteCascade(found, false));
		}
		catch (ObjectNotFoundException e)
		{
			// A missing notification is only logged, and the result stays an empty list.
			mLog.warn("Could not find notification event to delete");
		}
	}
	
	public List getResult()
	{
		return mResult;
	}

	@Override
	public boolean isReplicated()
	{
		return true;
	}
}
