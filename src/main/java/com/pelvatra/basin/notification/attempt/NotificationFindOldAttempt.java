/*
 * Picks notifications to trim when the cache holds more than the configured total allowed. It
 * takes the surplus count from the end of the cache's time-sorted list and adds it to a
 * notification cache command. The command is returned rather than executed, and the attempt is not
 * replicated.
 */
package com.pelvatra.basin.notification.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.TSSNotificationList;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.IOException;
import java.util.List;

import org.apache.log4j.Logger;

public class NotificationFindOldAttempt implements IAttempt
{
	TSSCacheCommand mResult;
	Logger mLog = Logger.getLogger(NotificationFindOldAttempt.class);
	
	public NotificationFindOldAttempt()
	{
		mResult = new TSSCacheCommand();
		mResult.setChangeTarget(TSSCacheCommandChangeTargetType.NOTIFICATION);
		mResult.setTSSNotificationList(new TSSNotificationList());
	}
	
	@Override
	public void performAttempt() throws Exception
	{
		int maxNotificationsAllowed = EjbUtil.getInstance(ConfigListSession.class).getSystemConfigElement().getTSSCacheConfig().getTotalNotificationsAllowed();
		mLog.debug("MaxNotifsAllowed: " + maxNotificationsAllowed);
		int totalCount = CacheUtils.getNotificationCache().size();
		mLog.debug("Total notifs: " + totalCount);
		// Nothing is selected when the cache holds no more than the limit.
		if (totalCount > maxNotificationsAllowed)
		{
			long numToDelete = totalCount - maxNotificationsAllowed;
			List notifsSortedByTime = CacheUtils.getNotificationCache().getSortedByTime();
			// The lock is held for the whole walk so the list does not change under it.
			synchronized (notifsSortedByTime)
			{
				// Walks backwards from the last element and takes exactly numToDelete items. For
				// example, 120 cached with 100 allowed gives 20, so indexes 119 down to 100 are
				// taken.
				for (int i = notifsSortedByTime.size() - 1; numToDelete > 0; --numToDelete, --i)
				{
					addNotificationToResults((TSSNotification) notifsSortedByTime.get(i));
				}
			}
		}
	}
	
	private void addNotificationToResults(TSSNotification curNotif) throws IOException
	{
		this.mResult.getTSSNotificationList().addTSSNotification(curNotif);
	}
	
	public TSSCacheCommand getResult()
	{
		return mResult;
	}

	@Override
	public boolean isReplicated()
	{
		return false;
	}
}
