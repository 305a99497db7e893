/*
 * Basin exception for missing permissions; each constructor that takes a message prefixes it with
 * PERMISSION_ERROR, and the two-string form formats a login and a permission list.
 */
package com.pelvatra.basin.exception;

import com.pelvatra.basin.BasinException;

public class PermissionException extends BasinException {

	public static final String PERMISSION_ERROR = "User does not have permission(s): ";
	
	public PermissionException(Throwable e) {
		super(e);
	}

	public PermissionException(String pMessage) {
		super(PERMISSION_ERROR + pMessage);
	}
	
	public PermissionException(String pMessage, Throwable cause) {
		super(PERMISSION_ERROR + pMessage, cause);
	}

	/**
	 * Login "u1" with "read" yields "User does not have permission(s): LoginID=(u1)
	 * Permissions=(read)".
	 */
	public PermissionException(String pLoginID, String pPermissions) {
		this("LoginID=(" + pLoginID + ") Permissions=(" + pPermissions + ")");
	}
}
