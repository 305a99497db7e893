/*
 * Defines three finder display behaviors as fixed singleton instances with codes 0 to 2 and names
 * such as "ShowEverything". A name-keyed table built at class load backs valueOf, enumerate and
 * readResolve, and toString returns the same name, so a value round-trips through its string form.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;

public class TSSEntityFinderPreferencesEntityFinderBehaviorType implements Serializable {

	public final static int SHOWEVERYTHING_TYPE = 0;
	public final static TSSEntityFinderPreferencesEntityFinderBehaviorType SHOWEVERYTHING = new TSSEntityFinderPreferencesEntityFinderBehaviorType(SHOWEVERYTHING_TYPE, "ShowEverything");
	public final static int SHOWSHORTNAMES_TYPE = 1;
	public final static TSSEntityFinderPreferencesEntityFinderBehaviorType SHOWSHORTNAMES = new TSSEntityFinderPreferencesEntityFinderBehaviorType(SHOWSHORTNAMES_TYPE, "ShowShortnames");
	public final static int SHOWLONGNAMES_TYPE = 2;
	public final static TSSEntityFinderPreferencesEntityFinderBehaviorType SHOWLONGNAMES = new TSSEntityFinderPreferencesEntityFinderBehaviorType(SHOWLONGNAMES_TYPE, "ShowLongnames");

	/**
	 * Stays after the three constants because init() reads them during static initialization.
	 */
	private static java.util.Hashtable _memberTable = init();

	private int type = -1;
	private String stringValue = null;

	private TSSEntityFinderPreferencesEntityFinderBehaviorType() { }

	private TSSEntityFinderPreferencesEntityFinderBehaviorType(int type, String value) {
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
		members.put("ShowEverything", SHOWEVERYTHING);
		members.put("ShowShortnames", SHOWSHORTNAMES);
		members.put("ShowLongnames", SHOWLONGNAMES);
		return members;
	}

	// Keeps deserialized instances canonical.
	private Object readResolve() {
		return valueOf(stringValue);
	}

	/**
	 * Returns the table key, not the Java constant name, which is the form valueOf expects back.
	 */
	public String toString() {
		return this.stringValue;
	}

	/**
	 * The names use lowercase "names": "ShowShortnames" resolves to SHOWSHORTNAMES, but
	 * "ShowShortNames" throws IllegalArgumentException because the Hashtable lookup is exact.
	 */
	public static TSSEntityFinderPreferencesEntityFinderBehaviorType valueOf(String string) {
		Object obj = null;
		if (string != null) {
			obj = _memberTable.get(string);
		}
		if (obj == null) {
			String err = "'" + string + "' is not a valid TSSEntityFinderPreferencesEntityFinderBehaviorType";
			throw new IllegalArgumentException(err);
		}
		return (TSSEntityFinderPreferencesEntityFinderBehaviorType)obj;
	}

}
