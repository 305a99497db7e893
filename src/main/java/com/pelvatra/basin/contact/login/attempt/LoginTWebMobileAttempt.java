/*
 * Checks that the given login carries a login ID and fails with BasinException when it does not.
 * The getters return the device ID, GUID and save-password flag held by the instance, and
 * getResult returns the device ID.
 */
package com.pelvatra.basin.contact.login.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.interfaces.IAttempt;

public class LoginTWebMobileAttempt implements IAttempt {

	private String mDeviceID;
	private String mGUID; 
	private Boolean mSavePasswordLocally;
    private TSSLogin mLogin;

	public LoginTWebMobileAttempt() {}

    public LoginTWebMobileAttempt(TSSLogin pLogin) {
        mLogin = pLogin;
    }

    /**
     * Performs only this check; nothing is read or stored.
     */
    public void performAttempt() throws Exception {
    	if (null == mLogin.getLoginID()) {
    		throw new BasinException("No LoginID present. Cannot retrieve TMobile deviceID and GUID.");
    	}
    }

	public String getGUID() {
		return mGUID;
	}

	public String getDeviceID() {
		return mDeviceID;
	}

	public Boolean getSavePasswordLocally() {
		return mSavePasswordLocally;
	}

    public String getResult() {
        return mDeviceID;
    }
    
    /**
     * marks this attempt as replicated.
     */
    public boolean isReplicated() { return true; }

}
