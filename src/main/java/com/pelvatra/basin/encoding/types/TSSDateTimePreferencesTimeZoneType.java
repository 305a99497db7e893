/*
 * Holds six time-zone choices as singleton instances, each with an int code and a label string
 * that doubles as its lookup key. A static table built at class load maps labels to instances for
 * valueOf and enumerate, and readResolve routes deserialized copies through the same table.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;

public class TSSDateTimePreferencesTimeZoneType implements Serializable {

	public final static int EASTERN_TIME_TYPE = 0;
	public final static TSSDateTimePreferencesTimeZoneType EASTERN_TIME = new TSSDateTimePreferencesTimeZoneType(EASTERN_TIME_TYPE, "Eastern Time");
	public final static int CENTRAL_TIME_TYPE = 1;
	public final static TSSDateTimePreferencesTimeZoneType CENTRAL_TIME = new TSSDateTimePreferencesTimeZoneType(CENTRAL_TIME_TYPE, "Central Time");
	public final static int MOUNTAIN_TIME_TYPE = 2;
	public final static TSSDateTimePreferencesTimeZoneType MOUNTAIN_TIME = new TSSDateTimePreferencesTimeZoneType(MOUNTAIN_TIME_TYPE, "Mountain Time");
	public final static int PACIFIC_TIME_TYPE = 3;
	public final static TSSDateTimePreferencesTimeZoneType PACIFIC_TIME = new TSSDateTimePreferencesTimeZoneType(PACIFIC_TIME_TYPE, "Pacific Time");
	public final static int GMT_TYPE = 4;
	public final static TSSDateTimePreferencesTimeZoneType GMT = new TSSDateTimePreferencesTimeZoneType(GMT_TYPE, "GMT");
	public final static int GMT__8_HONG_KONG_TYPE = 5;
	public final static TSSDateTimePreferencesTimeZoneType GMT__8_HONG_KONG = new TSSDateTimePreferencesTimeZoneType(GMT__8_HONG_KONG_TYPE, "GMT +8 (Hong Kong)");

	/**
	 * Declared after all constants on purpose; static initializers run top to bottom, so init()
	 * finds each constant already built.
	 */
	private static java.util.Hashtable _memberTable = init();

	private int type = -1;
	private String stringValue = null;

	private TSSDateTimePreferencesTimeZoneType() { }

	private TSSDateTimePreferencesTimeZoneType(int type, String value) {
		this.type = type;
		stringValue = value;
	}

	/**
	 * Hashtable.elements() gives no defined order, so callers get the six instances in an order
	 * unrelated to their type codes.
	 */
	public static Enumeration enumerate() {
		return _memberTable.elements();
	}

	public int getType() {
		return type;
	}

	private static java.util.Hashtable init() {
		java.util.Hashtable members = new java.util.Hashtable();
		members.put("Eastern Time", EASTERN_TIME);
		members.put("Central Time", CENTRAL_TIME);
		members.put("Mountain Time", MOUNTAIN_TIME);
		members.put("Pacific Time", PACIFIC_TIME);
		members.put("GMT", GMT);
		// The key must match the label exactly, including spaces and parentheses, as valueOf does
		// no trimming: valueOf("GMT +8 (Hong Kong)") succeeds, while "GMT+8 (Hong Kong)" throws.
		members.put("GMT +8 (Hong Kong)", GMT__8_HONG_KONG);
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
	 * Returns the shared instance, so the result can be compared with ==; unknown or null labels
	 * throw IllegalArgumentException instead of returning null.
	 */
	public static TSSDateTimePreferencesTimeZoneType valueOf(String string) {
		Object obj = null;
		if (string != null) {
			obj = _memberTable.get(string);
		}
		if (obj == null) {
			String err = "'" + string + "' is not a valid TSSDateTimePreferencesTimeZoneType";
			throw new IllegalArgumentException(err);
		}
		return (TSSDateTimePreferencesTimeZoneType)obj;
	}

}
