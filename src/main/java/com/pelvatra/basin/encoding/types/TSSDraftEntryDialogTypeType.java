/*
 * Represents six dialog modes, NewNote through EditEvent, as fixed shared instances carrying codes
 * 0 to 5 and a name string. Class loading creates the constants, then init() indexes them by name;
 * valueOf and readResolve read that index, so lookups and deserialization return the same shared
 * objects.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;

public class TSSDraftEntryDialogTypeType implements Serializable {

	public final static int NEWNOTE_TYPE = 0;
	public final static TSSDraftEntryDialogTypeType NEWNOTE = new TSSDraftEntryDialogTypeType(NEWNOTE_TYPE, "NewNote");
	public final static int EDITNOTE_TYPE = 1;
	public final static TSSDraftEntryDialogTypeType EDITNOTE = new TSSDraftEntryDialogTypeType(EDITNOTE_TYPE, "EditNote");
	public final static int SIDENOTE_TYPE = 2;
	public final static TSSDraftEntryDialogTypeType SIDENOTE = new TSSDraftEntryDialogTypeType(SIDENOTE_TYPE, "SideNote");
	public final static int BATCHNOTE_TYPE = 3;
	public final static TSSDraftEntryDialogTypeType BATCHNOTE = new TSSDraftEntryDialogTypeType(BATCHNOTE_TYPE, "BatchNote");
	public final static int NEWEVENT_TYPE = 4;
	public final static TSSDraftEntryDialogTypeType NEWEVENT = new TSSDraftEntryDialogTypeType(NEWEVENT_TYPE, "NewEvent");
	public final static int EDITEVENT_TYPE = 5;
	public final static TSSDraftEntryDialogTypeType EDITEVENT = new TSSDraftEntryDialogTypeType(EDITEVENT_TYPE, "EditEvent");

	private static java.util.Hashtable _memberTable = init();

	/**
	 * Both fields are set once by the two-argument constructor and no method here changes them,
	 * which lets instances be shared freely.
	 */
	private int type = -1;
	private String stringValue = null;

	private TSSDraftEntryDialogTypeType() { }

	private TSSDraftEntryDialogTypeType(int type, String value) {
		this.type = type;
		stringValue = value;
	}

	public static Enumeration enumerate() {
		return _memberTable.elements();
	}

	public int getType() {
		return type;
	}

	/**
	 * Fills a new Hashtable and returns it; it is called only from the _memberTable initializer,
	 * after all six constants exist.
	 */
	private static java.util.Hashtable init() {
		java.util.Hashtable members = new java.util.Hashtable();
		members.put("NewNote", NEWNOTE);
		members.put("EditNote", EDITNOTE);
		members.put("SideNote", SIDENOTE);
		members.put("BatchNote", BATCHNOTE);
		members.put("NewEvent", NEWEVENT);
		members.put("EditEvent", EDITEVENT);
		return members;
	}

	// Keeps deserialized instances canonical.
	private Object readResolve() {
		// Replaces the freshly deserialized copy with the registered constant, for example an
		// object read with name "SideNote" becomes SIDENOTE, so == checks against the constants
		// keep working.
		return valueOf(stringValue);
	}

	public String toString() {
		return this.stringValue;
	}

	public static TSSDraftEntryDialogTypeType valueOf(String string) {
		Object obj = null;
		if (string != null) {
			obj = _memberTable.get(string);
		}
		if (obj == null) {
			String err = "'" + string + "' is not a valid TSSDraftEntryDialogTypeType";
			throw new IllegalArgumentException(err);
		}
		return (TSSDraftEntryDialogTypeType)obj;
	}

}
