/*
 * Collects each cached news or blast email notification that is older than its type's deletion
 * window into a notification cache command. The windows come from the system config in days, and
 * both cutoffs are computed once per run from the current time. Notifications of any other type
 * are never selected. The command is only filled in, not executed, and the attempt is not
 * replicated.
 */
package com.pelvatra.basin.notification.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.TSSNotificationList;
import com.pelvatra.basin.encoding.TSSSystemConfig;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSNotificationTypeTSSNotifTypeNameType;
import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

public class NotificationFindExpiredAttempt implements IAttempt
{
	/**
	 * This is 86,400,000 milliseconds; the window values are multiplied by it to turn days into
	 * milliseconds.
	 */
	private static long ONE_DAY =  24*60*60*1000;
	private static long TWENTY_YEARS =  ONE_DAY * 365 * 20;
	TSSCacheCommand mResult;
	
	public NotificationFindExpiredAttempt()
	{
		this.mResult = new TSSCacheCommand();
		mResult.setChangeTarget(TSSCacheCommandChangeTargetType.NOTIFICATION);
		mResult.setTSSNotificationList(new TSSNotificationList());
	}
	
	@Override
	public void performAttempt() throws Exception
	{
		// Load in system config
		TSSSystemConfig config = EjbUtil.getInstance(ConfigListSession.class).getSystemConfigElement();
		long now = new Date().getTime();
		// This is the default cutoff when a window is negative: only notifications at least twenty
		// years old (630,720,000,000 ms) are then selected.
		long preTamale = now - TWENTY_YEARS;
		long maxNewsNotifCreateDate = preTamale;
		long maxBlastNotifCreateDate = preTamale;
		if (config.getTSSCacheConfig().getNewsNotificationDeletionWindow() >= 0)
		{
			// For example, a window of 30 gives 30 * 86,400,000 = 2,592,000,000 ms, so the cutoff
			// is 30 days before now. A window of 0 makes the cutoff now itself.
			long expirationPeriod = config.getTSSCacheConfig().getNewsNotificationDeletionWindow() * ONE_DAY;
			maxNewsNotifCreateDate = now - expirationPeriod;
		}
		if (config.getTSSCacheConfig().getBlastEmailNotificationDeletionWindow() >= 0)
		{
			long expirationPeriod = config.getTSSCacheConfig().getBlastEmailNotificationDeletionWindow() * ONE_DAY;
			maxBlastNotifCreateDate = now - expirationPeriod;
		}
		
		// Check all of the notifications in the system against the expiration date of their type
		Collection notifs = CacheUtils.getNotificationCache().getAllMarshalledItemsSync();
		// The loop holds the collection's lock so the collection is not changed while it is
		// iterated.
		synchronized (notifs)
		{
			Iterator iNotifs = notifs.iterator();
			while (iNotifs.hasNext())
			{
				// If the notification is not newer than the max create date then add it to the results
				TSSNotification curNotif = (TSSNotification) iNotifs.next();
				// The time checks below use <=, so a notification timed exactly at the cutoff is
				// included.
				int notifType = curNotif.getTSSNotificationType().getTSSNotifTypeName().getType();
				// Type 0 is news, type 1 is blast email
				if ((notifType == TSSNotificationTypeTSSNotifTypeNameType.NEWS_TYPE) && (curNotif.getTime() <= maxNewsNotifCreateDate))
					addNotificationToResults(curNotif);
				else if ((notifType == TSSNotificationTypeTSSNotifTypeNameType.BLASTEMAIL_TYPE) && (curNotif.getTime() <= maxBlastNotifCreateDate))
					addNotificationToResults(curNotif);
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
