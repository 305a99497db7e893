/*
 * Holds a login, a device ID, a GUID and a save-password flag, and exposes them through getters.
 * performAttempt only checks that the login has a login ID, throwing BasinException when it is
 * null.
 */
package com.pelvatra.basin.contact.login.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.interfaces.IAttempt;

public class LoginUpdateTMobileAttempt implements IAttempt {
	private TSSLogin mLogin;

	private String mDeviceID;
	private String mGUID;
	private Boolean mSavePasswordLocally;

	public LoginUpdateTMobileAttempt(TSSLogin pLogin, String pGUID, String pDeviceID, Boolean pSavePasswordLocally) {
		mLogin = pLogin;
		mDeviceID = pDeviceID;
		mGUID	  = pGUID;

		mSavePasswordLocally = pSavePasswordLocally;
	}

	public void performAttempt() throws Exception {
		if (null == mLogin.getLoginID()) {
			throw new BasinException("No LoginID present. Cannot update TMobile deviceID and/or GUID.");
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

	/**
	 * The result is the device ID exactly as passed to the constructor, possibly null.
	 */
	public String getResult() {
		return mDeviceID;
	}

	public boolean isReplicated() {
		return true;
	}
}
