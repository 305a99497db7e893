/*
 * Packs every cached login into one LoginCacheCommand, marks it as a refresh and encodes it.
 */
package com.pelvatra.basin.contact.login.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.contact.login.LoginCacheCommand;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.Collection;

public class LoginRefreshAttempt implements IAttempt {   
    
    LoginCacheCommand mResult;

    public LoginRefreshAttempt() {
    }

    public void performAttempt() throws Exception {

        mResult = new LoginCacheCommand();
        
        Collection col = CacheUtils.getLoginCache().getAllMarshalledItemsSync();
        // Holding the collection's lock while copying and encoding stops other code that locks the
        // same collection from changing it midway.
        synchronized (col) {
            mResult.addMarshalledCollection(col);
            mResult.setIsRefresh();
            mResult.encode();
        }
    }

    public LoginCacheCommand getResult() { return mResult; }
    
    public boolean isReplicated() { return false; }

}
