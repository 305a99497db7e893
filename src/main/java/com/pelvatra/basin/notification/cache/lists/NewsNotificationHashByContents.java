package com.pelvatra.basin.notification.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.types.TSSNotificationTypeTSSNotifTypeNameType;

/**
 * Hashed list that will return a news notification (hashed by
 * story hash).
 * <p>
 * To get a news notification for a story hash, call 
 * getMarshalledItem(hash) on this list. <code>hash</code> should
 * be a string representing the hash of the story. 
 * 
 */
public class NewsNotificationHashByContents
	extends
		CachedHash
{
	public NewsNotificationHashByContents()
	{
		super();
	}

	/**
	 * Only type 0 notifications with a story hash get a key, and the type is tested before the
	 * news details are read. The key maps to a single notification, not a list.
	 */
	public String getKeyFromObject(MarshalledObject pObject)
	{
		TSSNotification notif = (TSSNotification) pObject;
		
		// type 0 is a news notification
		if (notif.getTSSNotificationType().getTSSNotifTypeName().getType() == TSSNotificationTypeTSSNotifTypeNameType.NEWS_TYPE
			&& notif.getTSSNewsNotifDetails().getStoryHash() != null)
		{
			return notif.getTSSNewsNotifDetails().getStoryHash();
		}
		return null;
	}
}
