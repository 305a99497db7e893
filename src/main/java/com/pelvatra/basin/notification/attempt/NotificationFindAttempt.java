/*
 * Looks up one notification and wraps it in a marshalled find command. The constructor rejects a
 * null notification or a bad ID before any lookup. performAttempt then tries the cache by ID, and
 * for a news notification carrying a story hash it falls back to a lookup by that hash. When
 * neither lookup finds anything, the result stays null.
 */
package com.pelvatra.basin.notification.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.exception.CachedEntityNotFoundException;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.notification.NotificationCacheCommand;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.basin.validate.GuardedOperation;

public class NotificationFindAttempt implements IAttempt
{
	TSSNotification mNotification;
	NotificationCacheCommand mResult;
	
	public NotificationFindAttempt(TSSNotification pNotification) throws InvalidOperationException, InvalidFieldException
	{
		mNotification = pNotification;
		Guard.notNull(mNotification, GuardedOperation.Find, "TSSNotification", "TSSNotification");
		Guard.checkID(mNotification.getNotificationID(), "NotificationID", "TSSNotification");
	}
	
	@Override
	public void performAttempt() throws Exception
	{
		// Get the notification if it exists
		try
		{
			// A miss here, whether a null return or CachedEntityNotFoundException, falls through
			// to the hash lookup below.
			TSSNotification notif = CacheUtils.getNotificationCache().getMarshalledItem(mNotification.getNotificationID());
			if (notif != null)
			{
				mResult = new NotificationCacheCommand(notif);
				mResult.setIsFind();
				mResult.marshall();
				return;
			}
		}
		catch (CachedEntityNotFoundException e2) {
		}
		// Only news notifications with a story hash get the second lookup; any other miss ends
		// with no result.
		if (mNotification.getTSSNewsNotifDetails() != null){
			if (mNotification.getTSSNewsNotifDetails().getStoryHash() != null){
				//so, if this id isn't in cache and its a News Notif, try to pull back by hash
				try{
					TSSNotification notif = CacheUtils.getNotificationCache().getNewsNotifByHash(mNotification.getTSSNewsNotifDetails().getStoryHash());
						if (notif == null)
							return;
						mResult = new NotificationCacheCommand(notif);
						mResult.setIsFind();
						mResult.marshall();
						return;
				}
				catch (CachedEntityNotFoundException e1)
				{
					// Return nothing
				}	
			}
		}
	}
	
	public NotificationCacheCommand getResult()
	{
		// Null when performAttempt found nothing or has not run.
		return mResult;
	}

	@Override
	public boolean isReplicated()
	{
		return false;
	}
}
