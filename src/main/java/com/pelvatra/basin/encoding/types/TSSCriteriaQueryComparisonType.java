/*
 * Defines nine comparison values as shared singleton objects, each pairing an int code with a
 * display string. Class loading builds the constants first and then a string-keyed table of them,
 * which valueOf, enumerate and deserialization all read, so callers can compare instances with ==
 * and switch on getType().
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;

public class TSSCriteriaQueryComparisonType implements Serializable {

	/**
	 * Each int code is the value getType() returns for the matching constant, so switch statements
	 * can use these codes; they run 0 to 8 in declaration order.
	 */
	public final static int CONTAINS_TYPE = 0;
	public final static TSSCriteriaQueryComparisonType CONTAINS = new TSSCriteriaQueryComparisonType(CONTAINS_TYPE, "Contains");
	public final static int EQUALS_TYPE = 1;
	public final static TSSCriteriaQueryComparisonType EQUALS = new TSSCriteriaQueryComparisonType(EQUALS_TYPE, "Equals");
	public final static int EQUALSIGNORECASE_TYPE = 2;
	public final static TSSCriteriaQueryComparisonType EQUALSIGNORECASE = new TSSCriteriaQueryComparisonType(EQUALSIGNORECASE_TYPE, "EqualsIgnoreCase");
	public final static int NOTEQUAL_TYPE = 3;
	public final static TSSCriteriaQueryComparisonType NOTEQUAL = new TSSCriteriaQueryComparisonType(NOTEQUAL_TYPE, "NotEqual");
	public final static int GREATERTHAN_TYPE = 4;
	public final static TSSCriteriaQueryComparisonType GREATERTHAN = new TSSCriteriaQueryComparisonType(GREATERTHAN_TYPE, "GreaterThan");
	public final static int GREATERTHANOREQUAL_TYPE = 5;
	public final static TSSCriteriaQueryComparisonType GREATERTHANOREQUAL = new TSSCriteriaQueryComparisonType(GREATERTHANOREQUAL_TYPE, "GreaterThanOrEqual");
	public final static int LESSTHAN_TYPE = 6;
	public final static TSSCriteriaQueryComparisonType LESSTHAN = new TSSCriteriaQueryComparisonType(LESSTHAN_TYPE, "LessThan");
	public final static int LESSTHANOREQUAL_TYPE = 7;
	public final static TSSCriteriaQueryComparisonType LESSTHANOREQUAL = new TSSCriteriaQueryComparisonType(LESSTHANOREQUAL_TYPE, "LessThanOrEqual");
	public final static int LIKE_TYPE = 8;
	public final static TSSCriteriaQueryComparisonType LIKE = new TSSCriteriaQueryComparisonType(LIKE_TYPE, "Like");

	/**
	 * Must stay below the constants: static fields initialize in textual order, and init() would
	 * otherwise see null constants, which Hashtable.put rejects with a NullPointerException,
	 * failing class loading.
	 */
	private static java.util.Hashtable _memberTable = init();

	private int type = -1;
	private String stringValue = null;

	private TSSCriteriaQueryComparisonType() { }

	private TSSCriteriaQueryComparisonType(int type, String value) {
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
	 * Keys are the same strings passed to the constructors, so valueOf(c.toString()) returns c for
	 * every constant; a new constant needs a matching put here or valueOf and enumerate will not
	 * see it.
	 */
	private static java.util.Hashtable init() {
		java.util.Hashtable members = new java.util.Hashtable();
		members.put("Contains", CONTAINS);
		members.put("Equals", EQUALS);
		members.put("EqualsIgnoreCase", EQUALSIGNORECASE);
		members.put("NotEqual", NOTEQUAL);
		members.put("GreaterThan", GREATERTHAN);
		members.put("GreaterThanOrEqual", GREATERTHANOREQUAL);
		members.put("LessThan", LESSTHAN);
		members.put("LessThanOrEqual", LESSTHANOREQUAL);
		members.put("Like", LIKE);
		return members;
	}

	// Keeps deserialized instances canonical.
	private Object readResolve() {
		// Looks up by the name string rather than the int code, so a serialized instance whose
		// name is not in the table fails with IllegalArgumentException.
		return valueOf(stringValue);
	}

	public String toString() {
		return this.stringValue;
	}

	/**
	 * Matching is exact and case-sensitive: "Equals" yields EQUALS while "equals" throws. A null
	 * argument skips the lookup and also throws, with the message "'null' is not a valid
	 * TSSCriteriaQueryComparisonType".
	 */
	public static TSSCriteriaQueryComparisonType valueOf(String string) {
		Object obj = null;
		if (string != null) {
			obj = _memberTable.get(string);
		}
		if (obj == null) {
			String err = "'" + string + "' is not a valid TSSCriteriaQueryComparisonType";
			throw new IllegalArgumentException(err);
		}
		return (TSSCriteriaQueryComparisonType)obj;
	}

}
