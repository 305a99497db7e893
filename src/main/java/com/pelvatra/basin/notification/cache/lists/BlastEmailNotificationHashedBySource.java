package com.pelvatra.basin.notification.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.types.TSSNotificationTypeTSSNotifTypeNameType;
import com.pelvatra.basin.notification.cache.NotificationIDComparator;

import java.util.Comparator;

/**
 * Hashed list that will return a list of blast email notifications (hashed by
 * ContactID).
 * <p>
 * To get a list of blast emails from a particular contact, call
 * getListByKey(contactID) on this list. <code>contactID</code> should be a
 * string representing the contactID of the contact to get the blast emails
 * for
 * 
 */
public class BlastEmailNotificationHashedBySource
	extends
		CachedHashOfLists
{
	public BlastEmailNotificationHashedBySource()
	{
		super();
	}

	/**
	 * Only type 1 notifications with a non-null contact ID get a key, and the type is tested
	 * before the details are read. An empty contact ID is still used as a key. All others return
	 * null.
	 */
	public String getKeyFromObject(MarshalledObject pObject)
	{
		TSSNotification notif = (TSSNotification) pObject;
		
		// type 1 is a blast email notification
		if (notif.getTSSNotificationType().getTSSNotifTypeName().getType() == TSSNotificationTypeTSSNotifTypeNameType.BLASTEMAIL_TYPE
			&& notif.getTSSBlastEmailNotifDetails().getContactID() != null)
		{
			return notif.getTSSBlastEmailNotifDetails().getContactID();
		}
		return null;
	}

	/**
	 * Notifications within each contact's list are compared by notification ID.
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
