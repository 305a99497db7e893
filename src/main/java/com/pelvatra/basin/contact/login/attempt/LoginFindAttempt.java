/*
 * Looks a login up in the login cache by its ID and, when it is found, wraps it in a
 * LoginCacheCommand that is marked as a find and marshalled for return. When the cache returns
 * null, mResult stays null and so does getResult.
 */
package com.pelvatra.basin.contact.login.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.contact.login.LoginCacheCommand;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.interfaces.IAttempt;

public class LoginFindAttempt implements IAttempt {

    TSSLogin mLogin;

    LoginCacheCommand mResult;

    public LoginFindAttempt(TSSLogin pLogin) {
        mLogin = pLogin;
    }

    public void performAttempt() throws Exception {
        TSSLogin login = CacheUtils.getLoginCache().getMarshalledItem(mLogin.getLoginID());
        if (login != null) {
            mResult = new LoginCacheCommand();
            mResult.addMarshalledItem(login);
            mResult.setIsFind();
            mResult.marshall();
        }
    }

    public LoginCacheCommand getResult() { return mResult; }
    
    public boolean isReplicated() { return false; }

}
