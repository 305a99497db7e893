/*
 * Stores a new secure email address for a login ID through LoginEntityBeanHib. The address given
 * to the constructor is what getSecureEmailAddress and getResult return, whether or not the update
 * ran.
 */
package com.pelvatra.basin.contact.login.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.contact.login.LoginEntityBeanHib;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.interfaces.IAttempt;

public class LoginUpdateSecureEmailAttempt implements IAttempt {

    private String mSecureEmailAddress;
    private TSSLogin mLogin;  

    public LoginUpdateSecureEmailAttempt(TSSLogin pLogin, String pNewSecureEmailAddress) {
        mLogin = pLogin;
        mSecureEmailAddress = pNewSecureEmailAddress;
    }

    public void performAttempt() throws Exception {
        // A login without an ID fails with BasinException and no update is made.
        if (null == mLogin.getLoginID()) {
            throw new BasinException("No LoginID present. Cannot retrieve secure email address.");
        }

        LoginEntityBeanHib.updateSecureEmailAddress(mLogin.getLoginID(), mSecureEmailAddress);
    } // performAttempt()

    public String getSecureEmailAddress() {
        return mSecureEmailAddress;
    }

    public String getResult() {
        return mSecureEmailAddress;
    }
    
    /**
     * marks this attempt as replicated.
     */
    public boolean isReplicated() { return true; }
}
