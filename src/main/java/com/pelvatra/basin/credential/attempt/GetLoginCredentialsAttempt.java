/*
 * Copies the credentials that the credential cache lists for one login into a new list.
 */
package com.pelvatra.basin.credential.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class GetLoginCredentialsAttempt implements IAttempt {

	List mResult;
	String mLoginID;

	public GetLoginCredentialsAttempt(String pLoginID) {
		mLoginID=pLoginID;
	}

	public void performAttempt() throws Exception {
		List rList = new LinkedList();
		Collection loginCreds = CacheUtils.getCredentialCache().getCredentialsForLogin(mLoginID);
		// Copying under the collection's lock gives callers a snapshot they can use without
		// locking, and each run produces a new list.
		synchronized (loginCreds) {
			rList.addAll(loginCreds);
		}
		mResult=rList;
	}

	public List getResult() { return mResult; }

    public boolean isReplicated() {
        return false;
    }
}
