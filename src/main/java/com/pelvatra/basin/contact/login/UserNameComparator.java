/*
 * Sorts TSSLogin objects by username, ignoring case; both arguments must be TSSLogin objects with
 * non-null usernames.
 */
package com.pelvatra.basin.contact.login;

import com.pelvatra.basin.encoding.TSSLogin;

import java.util.Comparator;

public class UserNameComparator implements Comparator {

	public int compare(Object o1, Object o2) {
		int rVal = 0;
		TSSLogin n1 = (TSSLogin) o1;
		TSSLogin n2 = (TSSLogin) o2;
		rVal = n1.getUsername().compareToIgnoreCase(n2.getUsername());
		return rVal;
	}

}
