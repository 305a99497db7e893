/*
 * Groups sessions into per-login lists: getKeyFromObject gives the login ID that selects the list,
 * and getIDFromObject gives the session ID for each entry.
 */
package com.pelvatra.basin.session.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSSession;

public class SessionHashByLoginID extends CachedHashOfLists {

	public String getIDFromObject(MarshalledObject object) {
		TSSSession session = (TSSSession)object;
		return session.getSessionID();
	}

	public String getKeyFromObject(MarshalledObject object) {
		TSSSession session = (TSSSession)object;
		return session.getLoginID();
	}
}
