/*
 * Enumerates five login outcomes, from NONE through FAILED_TO_DECRYPT, as fixed shared instances
 * with codes 0 to 4 whose names equal their constant names. Class loading builds the constants and
 * then a name-keyed Hashtable; valueOf turns a name into the shared instance, toString turns it
 * back, and readResolve makes deserialized copies resolve to the same objects.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;

public class TSSLoginErrorEnumerationType implements Serializable {

	/**
	 * NONE is an ordinary member with code 0, so valueOf("NONE") returns it like any other entry
	 * rather than signalling a missing value.
	 */
	public final static int NONE_TYPE = 0;
	public final static TSSLoginErrorEnumerationType NONE = new TSSLoginErrorEnumerationType(NONE_TYPE, "NONE");
	public final static int INVALID_LOGIN_TYPE = 1;
	public final static TSSLoginErrorEnumerationType INVALID_LOGIN = new TSSLoginErrorEnumerationType(INVALID_LOGIN_TYPE, "INVALID_LOGIN");
	public final static int TEMPORARY_PASSWORD_DETECTED_TYPE = 2;
	public final static TSSLoginErrorEnumerationType TEMPORARY_PASSWORD_DETECTED = new TSSLoginErrorEnumerationType(TEMPORARY_PASSWORD_DETECTED_TYPE, "TEMPORARY_PASSWORD_DETECTED");
	public final static int TEMPORARY_PASSWORD_EXPIRED_TYPE = 3;
	public final static TSSLoginErrorEnumerationType TEMPORARY_PASSWORD_EXPIRED = new TSSLoginErrorEnumerationType(TEMPORARY_PASSWORD_EXPIRED_TYPE, "TEMPORARY_PASSWORD_EXPIRED");
	public final static int FAILED_TO_DECRYPT_TYPE = 4;
	public final static TSSLoginErrorEnumerationType FAILED_TO_DECRYPT = new TSSLoginErrorEnumerationType(FAILED_TO_DECRYPT_TYPE, "FAILED_TO_DECRYPT");

	/**
	 * Must follow the constants so init() stores real references rather than nulls.
	 */
	private static java.util.Hashtable _memberTable = init();

	private int type = -1;
	private String stringValue = null;

	private TSSLoginErrorEnumerationType() { }

	private TSSLoginErrorEnumerationType(int type, String value) {
		this.type = type;
		stringValue = value;
	}

	public static Enumeration enumerate() {
		return _memberTable.elements();
	}

	public int getType() {
		return type;
	}

	private static java.util.Hashtable init() {
		java.util.Hashtable members = new java.util.Hashtable();
		members.put("NONE", NONE);
		members.put("INVALID_LOGIN", INVALID_LOGIN);
		members.put("TEMPORARY_PASSWORD_DETECTED", TEMPORARY_PASSWORD_DETECTED);
		members.put("TEMPORARY_PASSWORD_EXPIRED", TEMPORARY_PASSWORD_EXPIRED);
		members.put("FAILED_TO_DECRYPT", FAILED_TO_DECRYPT);
		return members;
	}

	// Keeps deserialized instances canonical.
	private Object readResolve() {
		// If the serialized name is absent from the table, deserialization fails here with
		// IllegalArgumentException rather than producing an unregistered instance.
		return valueOf(stringValue);
	}

	public String toString() {
		return this.stringValue;
	}

	/**
	 * Example: valueOf("INVALID_LOGIN") returns INVALID_LOGIN with getType() 1, while
	 * valueOf(null) throws with the message "'null' is not a valid TSSLoginErrorEnumerationType".
	 */
	public static TSSLoginErrorEnumerationType valueOf(String string) {
		Object obj = null;
		if (string != null) {
			obj = _memberTable.get(string);
		}
		if (obj == null) {
			String err = "'" + string + "' is not a valid TSSLoginErrorEnumerationType";
			throw new IllegalArgumentException(err);
		}
		return (TSSLoginErrorEnumerationType)obj;
	}

}
