/*
 * Looks up one credential in the credential cache, first by credential ID and then by external
 * identifier, and wraps a hit in a marshalled find command. The result stays null when neither key
 * is set or neither lookup finds anything.
 */
package com.pelvatra.basin.credential.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.credential.CredentialListCacheCommand;
import com.pelvatra.basin.encoding.TSSCredential;
import com.pelvatra.basin.interfaces.IAttempt;

public class CredentialFindAttempt implements IAttempt {

	CredentialListCacheCommand mResult;
	TSSCredential mCred;

	public CredentialFindAttempt(TSSCredential pCred) {
		mCred=pCred;
	}

	public void performAttempt() throws Exception {
		String credID = mCred.getCredentialID();
		/* Tries by Cred ID, and then by external ID
		 *
		 * We might have an empty Credential ID but an External ID
		 */
		if (credID != null) {
			// A miss by ID falls through to the external identifier lookup instead of ending the
			// search.
			TSSCredential found = CacheUtils.getCredentialCache().getMarshalledItem(credID);
			if (found != null) {
				mResult = new CredentialListCacheCommand(found);
				mResult.setIsFind();
				mResult.marshall();
				return;
			}
		}
		String extID = mCred.getExternalIdentifier();
		if (extID != null) {
			TSSCredential found = CacheUtils.getCredentialCache().getCredentialByExternalID(extID);
			if (found != null) {
				mResult = new CredentialListCacheCommand(found);
				mResult.setIsFind();
				mResult.marshall();
				return;
			}
		}
	}

	public CredentialListCacheCommand getResult() { return mResult; }

    public boolean isReplicated() {
        return false;
    }
}
