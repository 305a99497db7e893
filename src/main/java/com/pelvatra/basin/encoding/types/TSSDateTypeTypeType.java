/*
 * Provides five fixed instances, TAS, DNS, TNS, BMO and AMC, with codes 0 to 4 and names equal to
 * their constant names. valueOf, enumerate and readResolve share one name-keyed table filled after
 * the constants are created.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;

public class TSSDateTypeTypeType implements Serializable {

	public final static int TAS_TYPE = 0;
	public final static TSSDateTypeTypeType TAS = new TSSDateTypeTypeType(TAS_TYPE, "TAS");
	public final static int DNS_TYPE = 1;
	public final static TSSDateTypeTypeType DNS = new TSSDateTypeTypeType(DNS_TYPE, "DNS");
	public final static int TNS_TYPE = 2;
	public final static TSSDateTypeTypeType TNS = new TSSDateTypeTypeType(TNS_TYPE, "TNS");
	public final static int BMO_TYPE = 3;
	public final static TSSDateTypeTypeType BMO = new TSSDateTypeTypeType(BMO_TYPE, "BMO");
	public final static int AMC_TYPE = 4;
	public final static TSSDateTypeTypeType AMC = new TSSDateTypeTypeType(AMC_TYPE, "AMC");

	/**
	 * Placed after the constants since static fields initialize in order; moving it up would hand
	 * nulls to Hashtable.put and fail class loading.
	 */
	private static java.util.Hashtable _memberTable = init();

	private int type = -1;
	private String stringValue = null;

	private TSSDateTypeTypeType() { }

	private TSSDateTypeTypeType(int type, String value) {
		this.type = type;
		stringValue = value;
	}

	public static Enumeration enumerate() {
		return _memberTable.elements();
	}

	/**
	 * Returns the code the constructor stored, for example 3 for BMO; only the two-argument
	 * constructor sets it, so -1 remains only on an instance made by the no-argument constructor.
	 */
	public int getType() {
		return type;
	}

	private static java.util.Hashtable init() {
		java.util.Hashtable members = new java.util.Hashtable();
		members.put("TAS", TAS);
		members.put("DNS", DNS);
		members.put("TNS", TNS);
		members.put("BMO", BMO);
		members.put("AMC", AMC);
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
	 * Example: valueOf("DNS") returns DNS with getType() 1, while valueOf("dns") throws
	 * IllegalArgumentException because the lookup is case-sensitive.
	 */
	public static TSSDateTypeTypeType valueOf(String string) {
		Object obj = null;
		if (string != null) {
			obj = _memberTable.get(string);
		}
		if (obj == null) {
			String err = "'" + string + "' is not a valid TSSDateTypeTypeType";
			throw new IllegalArgumentException(err);
		}
		return (TSSDateTypeTypeType)obj;
	}

}
