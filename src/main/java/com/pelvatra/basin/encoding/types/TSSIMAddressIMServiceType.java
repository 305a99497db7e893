/*
 * Lists six instant-messaging service choices as fixed shared instances, each with a code from 0
 * to 5 and a label string. The label keys a static table built once at class load, which valueOf,
 * enumerate and readResolve consult, so code can compare values by identity.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;

public class TSSIMAddressIMServiceType implements Serializable {

	public final static int AOL_TYPE = 0;
	public final static TSSIMAddressIMServiceType AOL = new TSSIMAddressIMServiceType(AOL_TYPE, "AOL");
	public final static int ICQ_TYPE = 1;
	public final static TSSIMAddressIMServiceType ICQ = new TSSIMAddressIMServiceType(ICQ_TYPE, "ICQ");
	public final static int MSN_TYPE = 2;
	public final static TSSIMAddressIMServiceType MSN = new TSSIMAddressIMServiceType(MSN_TYPE, "MSN");
	public final static int IRC_TYPE = 3;
	public final static TSSIMAddressIMServiceType IRC = new TSSIMAddressIMServiceType(IRC_TYPE, "IRC");
	public final static int YAHOO_TYPE = 4;
	public final static TSSIMAddressIMServiceType YAHOO = new TSSIMAddressIMServiceType(YAHOO_TYPE, "Yahoo");
	public final static int UNKNOWN_TYPE = 5;
	public final static TSSIMAddressIMServiceType UNKNOWN = new TSSIMAddressIMServiceType(UNKNOWN_TYPE, "Unknown");

	/**
	 * Initialized only after every constant above is constructed, since init() stores those
	 * references.
	 */
	private static java.util.Hashtable _memberTable = init();

	private int type = -1;
	private String stringValue = null;

	private TSSIMAddressIMServiceType() { }

	private TSSIMAddressIMServiceType(int type, String value) {
		this.type = type;
		stringValue = value;
	}

	/**
	 * The returned Enumeration walks the table's values in hash order, not code order, so UNKNOWN
	 * need not come last.
	 */
	public static Enumeration enumerate() {
		return _memberTable.elements();
	}

	public int getType() {
		return type;
	}

	private static java.util.Hashtable init() {
		java.util.Hashtable members = new java.util.Hashtable();
		members.put("AOL", AOL);
		members.put("ICQ", ICQ);
		members.put("MSN", MSN);
		members.put("IRC", IRC);
		members.put("Yahoo", YAHOO);
		members.put("Unknown", UNKNOWN);
		return members;
	}

	// Keeps deserialized instances canonical.
	private Object readResolve() {
		return valueOf(stringValue);
	}

	public String toString() {
		return this.stringValue;
	}

	/**
	 * The label "Yahoo" is mixed case while most others are uppercase; valueOf matches exactly, so
	 * "YAHOO" throws IllegalArgumentException even though the constant is named YAHOO.
	 */
	public static TSSIMAddressIMServiceType valueOf(String string) {
		Object obj = null;
		if (string != null) {
			obj = _memberTable.get(string);
		}
		if (obj == null) {
			String err = "'" + string + "' is not a valid TSSIMAddressIMServiceType";
			throw new IllegalArgumentException(err);
		}
		return (TSSIMAddressIMServiceType)obj;
	}

}
