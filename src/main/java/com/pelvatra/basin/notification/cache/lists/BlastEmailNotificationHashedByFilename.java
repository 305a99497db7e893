package com.pelvatra.basin.notification.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.types.TSSNotificationTypeTSSNotifTypeNameType;
import com.pelvatra.basin.notification.cache.NotificationIDComparator;

import java.util.Comparator;

/**
 * Hashed list that will return the blast email notifications (hashed by cached 
 * filename).
 * <p>
 * To get the blast email notifications for a cached filename, call 
 * getListByKey(filename) on this list. <code>filename</code> should
 * be the cached email filename.
 * 
 */
public class BlastEmailNotificationHashedByFilename
	extends
		CachedHashOfLists
{
	public BlastEmailNotificationHashedByFilename()
	{
		super();
	}

	/**
	 * Only type 1 notifications with a cached filename get a key. The type is tested first, so the
	 * blast email details are read only for type 1. All other notifications return null.
	 */
	public String getKeyFromObject(MarshalledObject pObject)
	{
		TSSNotification notif = (TSSNotification) pObject;
		
		// type 1 is a blast email notification
		if (notif.getTSSNotificationType().getTSSNotifTypeName().getType() == TSSNotificationTypeTSSNotifTypeNameType.BLASTEMAIL_TYPE
			&& notif.getTSSBlastEmailNotifDetails().getCachedEmailFilename() != null)
		{
			return notif.getTSSBlastEmailNotifDetails().getCachedEmailFilename();
		}
		return null;
	}

	/**
	 * Notifications within each filename's list are compared by notification ID.
	 */
	public Comparator getIDComparator()
	{
		return NotificationIDComparator.GetInstance();
	}

	public String getIDFromObject(MarshalledObject object)
	{
		TSSNotification con = (TSSNotification) object;
		return con.getNotificationID();
	}
}
