/*
 * Supplies the hash key for cached preferences: each TSSUserPreferences is filed under its login
 * ID.
 */
package com.pelvatra.basin.preference.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSUserPreferences;

public class PreferenceHashedByLoginID extends CachedHash {	
	// preference cache hash strategy: LoginID.
	@Override
	public String getKeyFromObject(MarshalledObject pObject) {
		// Any object that is not a TSSUserPreferences fails here with a ClassCastException. Two
		// preferences with the same login ID produce the same key.
		TSSUserPreferences userPref = (TSSUserPreferences)pObject;
		return userPref.getLoginID();
	}
}
