package com.pelvatra.basin.notification.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.notification.NotificationCacheCommand;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * This class reads all notifications in the cache for the passed in Contact that the login
 * is allowed to see, limited to the maximum refresh count.
 */
public class NotificationContactRefreshAttempt implements IAttempt
{
	String mLoginID;
	String mContactID;
	NotificationCacheCommand mResult;

	/**
	 * Construct a new NotificationContactRefreshAttempt!!!
	 * @param pLoginID Login ID of the refresher.
	 * @param pContactID Contact ID to find notifications for.
	 */
	public NotificationContactRefreshAttempt(String pLoginID, String pContactID)
	{
		mLoginID = pLoginID;
		mContactID = pContactID;
	}

	@Override
	public void performAttempt() throws Exception
	{
		// Permissions are filtered before the cap is applied, so the cap counts only notifications
		// the login may see.
		Collection contactRefreshCol = CacheUtils.getNotificationCache().getMarshalledNotificationsForContact(mContactID);
		Collection allowedRefresh = CacheUtils.getNotificationCache().getAllowedMarshalledItems(mLoginID, contactRefreshCol);
		List refreshList = new LinkedList();
		refreshList.addAll(allowedRefresh);
		Collection col = null;
		// subList is a view of refreshList that keeps the first entries in returned order, e.g.
		// 250 allowed with a maximum of 100 keeps the first 100.
		if (refreshList.size() > NotificationRefreshAttempt.getMaxRefreshCount())
			col = refreshList.subList(0, NotificationRefreshAttempt.getMaxRefreshCount());
		else
			col = refreshList;
		this.mResult = NotificationCacheCommand.getMarshalledCommand(col);
		// The refresh flag must be set before marshall.
		mResult.setIsRefresh();
		mResult.marshall();
	}

	public NotificationCacheCommand getResult()
	{
		return mResult;
	}

	/**
	 * A read-only lookup, so it is not replicated.
	 */
	@Override
	public boolean isReplicated()
	{
		return false;
	}
}
