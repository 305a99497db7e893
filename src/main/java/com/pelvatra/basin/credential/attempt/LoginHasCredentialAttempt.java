/*
 * Checks whether a login's credentials in the credential cache include the given credential,
 * comparing credential IDs only.
 */
package com.pelvatra.basin.credential.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCredential;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.Collection;
import java.util.Iterator;

public class LoginHasCredentialAttempt implements IAttempt {

	boolean mResult;
	String mLoginID;
	TSSCredential mCred;

	public LoginHasCredentialAttempt(String pLoginID, TSSCredential pCred) {
		mLoginID = pLoginID;
		mCred = pCred;
	}

	public void performAttempt() throws Exception {
		Collection credentials = CacheUtils.getCredentialCache().getCredentialsForLogin(mLoginID);
		synchronized (credentials) {
	        Iterator iCreds = credentials.iterator();
	        while (iCreds.hasNext()) {
	            TSSCredential element = (TSSCredential) iCreds.next();
	            // The first match ends the scan; mResult stays false when the login has no
	            // credentials or none of them match.
	            if (element.getCredentialID().equals(mCred.getCredentialID())) {
	                mResult = true;
	                break;
	            }
	        }
		}
	}

	public boolean getResult() { return mResult; }

    public boolean isReplicated() {
        return false;
    }
}
