/*
 * Indexes cached logins by login ID, the key CachedHash uses to store and look up each TSSLogin.
 */
package com.pelvatra.basin.contact.login.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSLogin;

public class LoginHashByID extends CachedHash {

	public String getKeyFromObject(MarshalledObject pObject) {
		TSSLogin login = (TSSLogin)pObject;
		return login.getLoginID();
	}
}
