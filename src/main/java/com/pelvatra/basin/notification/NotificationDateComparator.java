/*
 * Sorts notifications newest first, with equal times comparing as 0.
 */
package com.pelvatra.basin.notification;

import com.pelvatra.basin.encoding.TSSNotification;

import java.util.Comparator;

/**
 * Compare notificationbeans by Date
 *
 */
public class NotificationDateComparator implements Comparator {
	public NotificationDateComparator(){
	}


	@Override
	public int compare(Object o1, Object o2) {
		int rVal = 0;
		TSSNotification n1 = (TSSNotification)o1;
		TSSNotification n2 = (TSSNotification)o2;
		// Example: times 200 and 100 give -1, so 200 comes first.
		if(n1.getTime() > n2.getTime()){
			rVal=-1;
		}else if (n1.getTime() < n2.getTime()){
			rVal=1;
		}
		return rVal;
	}

}
