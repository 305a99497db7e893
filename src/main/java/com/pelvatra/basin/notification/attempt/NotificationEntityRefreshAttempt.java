package com.pelvatra.basin.notification.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.notification.NotificationCacheCommand;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * This class reads all notifications in the cache that have entityIDs matching the one passed in
 * and that the login is allowed to see, limited to the maximum refresh count, and returns them
 * as a marshalled refresh command.
 */
public class NotificationEntityRefreshAttempt implements IAttempt
{
	String mLoginID;
	String mEntityID;
	NotificationCacheCommand mResult;
	
	/**
	 * Construct a new NotificationEntityRefreshAttempt!!!
	 * @param pLoginID Login ID of the refresher.
	 * @param pEntityID Entity ID to find.
	 */
	public NotificationEntityRefreshAttempt(String pLoginID, String pEntityID)
	{
		mLoginID = pLoginID;
		mEntityID = pEntityID;
	}
	
	@Override
	public void performAttempt() throws Exception
	{
		// Permissions are filtered before the cap is applied, so the cap counts only notifications
		// the login may see.
		Collection entityRefreshCol = CacheUtils.getNotificationCache().getMarshalledNotificationsForEntity(mEntityID);
		Collection allowedRefresh = CacheUtils.getNotificationCache().getAllowedMarshalledItems(mLoginID, entityRefreshCol);
		List refreshList = new LinkedList();
		refreshList.addAll(allowedRefresh);
		Collection col = null;
		// subList keeps the first entries in returned order, e.g. 250 allowed with a maximum of
		// 100 keeps the first 100.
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
