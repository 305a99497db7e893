package com.pelvatra.basin.notification.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSNotification;

/**
 * Hashed list that will return a list of blast email notifications that are
 * sent from the given email address (hashed by lower-cased from address).
 * <p>
 * To get a list of blast emails from a particular address, call
 * getListByKey(address) on this list. <code>address</code> should be the
 * lower-cased email address to get the blast emails for
 * 
 */
public class BlastEmailNotificationHashedByEmailAddress
	extends
		CachedHashOfLists
{
	public BlastEmailNotificationHashedByEmailAddress()
	{
		super();
	}

	/**
	 * The from address is lower-cased so lookups ignore case, and callers must lower-case the
	 * address they pass in. A notification without blast email details or with an empty address
	 * returns a null key.
	 */
	public String getKeyFromObject(MarshalledObject pObject)
	{
		TSSNotification notif = (TSSNotification) pObject;
		
		if (notif.getTSSBlastEmailNotifDetails() != null)
		{
			String address = notif.getTSSBlastEmailNotifDetails().getFromEmailAddress();
			if (address != null && address.length() > 0)
			{
				return address.toLowerCase();
			}
		}
		return null;
	}

	public String getIDFromObject(MarshalledObject object)
	{
		TSSNotification con = (TSSNotification) object;
		return con.getNotificationID();
	}
}
