/*
 * Reads, through LoginEntityBeanHib, the secure email address and the password creation date
 * stored for a login ID, and keeps both for the getters.
 */
package com.pelvatra.basin.contact.login.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.contact.login.LoginEntityBeanHib;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.Date;

import org.javatuples.Pair;

public class LoginSecureEmailAttempt implements IAttempt {

    private String mSecureEmailAddress;
    private Date mPasswordCreate;
    private TSSLogin mLogin;  

    public LoginSecureEmailAttempt(TSSLogin pLogin) {
        mLogin = pLogin;
    }

    public void performAttempt() throws Exception {
        // A login without an ID fails with BasinException before any lookup is made.
        if (null == mLogin.getLoginID()) {
            throw new BasinException("No LoginID present. Cannot retrieve secure email address.");
        }

        Pair<String, Date> tuple = LoginEntityBeanHib.findSecureEmailAddressByID(mLogin.getLoginID());
        mSecureEmailAddress = tuple.getValue0();
        mPasswordCreate = tuple.getValue1();
    } // performAttempt()

    public String getSecureEmailAddress() {
        return mSecureEmailAddress;
    }
    
    public Date getPasswordCreate() {
        return mPasswordCreate;
    }

    /**
     * Returns only the address; the date is available through getPasswordCreate.
     */
    public String getResult() {
        return mSecureEmailAddress;
    }
    
    /**
     * marks this attempt as replicated.
     */
    public boolean isReplicated() { return true; }
}
