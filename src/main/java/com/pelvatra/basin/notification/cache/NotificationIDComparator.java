/*
 * Orders notifications by their notification ID strings, through one lazily created instance
 * shared by the ID-ordered index lists.
 */
package com.pelvatra.basin.notification.cache;

import com.pelvatra.basin.encoding.TSSNotification;

import java.util.Comparator;

/**
 * Singleton class used to compare two notifications' IDs
 */
public class NotificationIDComparator implements Comparator
{
	private static NotificationIDComparator sInstance = null;
	
	private NotificationIDComparator()
	{
		
	}
	
	public static NotificationIDComparator GetInstance()
	{
		if (sInstance == null)
		{
			sInstance = new NotificationIDComparator();
		}
		return sInstance;
	}
	
	public int compare(Object o1, Object o2)
	{
		TSSNotification n1 = (TSSNotification)o1;
		TSSNotification n2 = (TSSNotification)o2;
		
		// This is string order, so an ID of "10" sorts before "9".
		return n1.getNotificationID().compareTo(n2.getNotificationID());
	}
}
