/*
 * Models four operation kinds, Create, Update, Delete and Search, as shared singleton instances
 * with codes 0 to 3. The constants are built first, then indexed by name in a static Hashtable
 * that valueOf, enumerate and readResolve use, keeping one shared object per name.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;

public class TSSLastOperationLastOperationType implements Serializable {

	public final static int CREATE_TYPE = 0;
	public final static TSSLastOperationLastOperationType CREATE = new TSSLastOperationLastOperationType(CREATE_TYPE, "Create");
	public final static int UPDATE_TYPE = 1;
	public final static TSSLastOperationLastOperationType UPDATE = new TSSLastOperationLastOperationType(UPDATE_TYPE, "Update");
	public final static int DELETE_TYPE = 2;
	public final static TSSLastOperationLastOperationType DELETE = new TSSLastOperationLastOperationType(DELETE_TYPE, "Delete");
	public final static int SEARCH_TYPE = 3;
	public final static TSSLastOperationLastOperationType SEARCH = new TSSLastOperationLastOperationType(SEARCH_TYPE, "Search");

	/**
	 * Static fields initialize top to bottom, so this line must follow the four constants or
	 * init() would pass nulls to Hashtable.put.
	 */
	private static java.util.Hashtable _memberTable = init();

	private int type = -1;
	private String stringValue = null;

	private TSSLastOperationLastOperationType() { }

	private TSSLastOperationLastOperationType(int type, String value) {
		this.type = type;
		stringValue = value;
	}

	public static Enumeration enumerate() {
		return _memberTable.elements();
	}

	/**
	 * Codes follow declaration order, for example UPDATE gives 1, and match the *_TYPE constants
	 * for use in a switch.
	 */
	public int getType() {
		return type;
	}

	private static java.util.Hashtable init() {
		java.util.Hashtable members = new java.util.Hashtable();
		members.put("Create", CREATE);
		members.put("Update", UPDATE);
		members.put("Delete", DELETE);
		members.put("Search", SEARCH);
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
	 * Returns the constant or throws IllegalArgumentException; it never returns null, so an
	 * unknown or null name reaches the caller as an exception.
	 */
	public static TSSLastOperationLastOperationType valueOf(String string) {
		Object obj = null;
		if (string != null) {
			obj = _memberTable.get(string);
		}
		if (obj == null) {
			String err = "'" + string + "' is not a valid TSSLastOperationLastOperationType";
			throw new IllegalArgumentException(err);
		}
		return (TSSLastOperationLastOperationType)obj;
	}

}
