/*
 * Finds the credential ID that matches a credential's external identifier, using the credential
 * cache.
 */
package com.pelvatra.basin.credential.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCredential;
import com.pelvatra.basin.interfaces.IAttempt;

public class GetCredentialIDAttempt implements IAttempt {

	String mResult;
	TSSCredential mCred;

	public GetCredentialIDAttempt(TSSCredential pCred) {
		mCred=pCred;
	}

	public void performAttempt() throws Exception {
		TSSCredential foundCred = CacheUtils.getCredentialCache().getCredentialByExternalID(mCred.getExternalIdentifier());
		// The result stays null when no cached credential has that external identifier; the given
		// credential's own ID is not read.
		if (foundCred != null)
			mResult = foundCred.getCredentialID();
	}

	public String getResult() {
		return mResult;
	}

    public boolean isReplicated() {
        return false;
    }
}
