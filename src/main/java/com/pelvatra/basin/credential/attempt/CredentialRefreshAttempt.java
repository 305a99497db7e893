/*
 * Wraps every credential held in the credential cache into one marshalled command.
 */
package com.pelvatra.basin.credential.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.credential.CredentialListCacheCommand;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.Collection;

public class CredentialRefreshAttempt implements IAttempt {

    CredentialListCacheCommand mResult;

    public void performAttempt() throws Exception {
        Collection allCreds = CacheUtils.getCredentialCache().getAllMarshalledItemsSync();
        // Holds the collection's lock while it is copied into the command, as the other readers of
        // cache collections here also do.
        synchronized (allCreds) {
            mResult = CredentialListCacheCommand.getMarshalledCommand(allCreds);
        }
    }

    public CredentialListCacheCommand getResult() { return mResult; }

    public boolean isReplicated() {
        return false;
    }
}
