package com.pelvatra.basin.credential;

import com.pelvatra.basin.encoding.TSSCredential;

import java.util.Comparator;

/**
 * Compare two credentials based on their name.
 * 
 */
public class CredentialComparator implements Comparator {

	/**
	 * Basic compare function. Uses the name of a credential to make the comparison, ignoring case.
	 * Assumes that the objects are of type <code>TSSCredential</code>
	 */
	@Override
	public int compare(Object o1, Object o2) {
		int rVal = 0;
		// Both casts throw ClassCastException for anything but TSSCredential. A null name throws
		// NullPointerException. Names differing only in case compare as equal.
		TSSCredential c1 = (TSSCredential) o1;
		TSSCredential c2 = (TSSCredential) o2;		
		rVal = c1.getCredentialName().compareToIgnoreCase(c2.getCredentialName());
		return rVal;
	}

}
