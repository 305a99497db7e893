/*
 * Indexes cached logins by username. getIDFromObject also supplies the login ID, the fixed
 * identity the mutable-key base class receives alongside the changeable key.
 */
package com.pelvatra.basin.contact.login.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashMutableKey;
import com.pelvatra.basin.encoding.TSSLogin;

public class LoginHashByUsername extends CachedHashMutableKey {

	public String getKeyFromObject(MarshalledObject pObject) {
		TSSLogin login = (TSSLogin)pObject;
		return login.getUsername();
	}

	public String getIDFromObject( MarshalledObject pObject ) {
    	TSSLogin login = (TSSLogin)pObject;
    	return login.getLoginID();
	}
}
