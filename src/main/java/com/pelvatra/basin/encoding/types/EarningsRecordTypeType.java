/*
 * Holds two shared instances, Actual and Estimate, each pairing an int code with a display string.
 * init() runs after both constants exist and indexes them by string, and valueOf and readResolve
 * use that table to return those same objects.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of earnings record kinds: actual or estimate.
 */
public class EarningsRecordTypeType implements Serializable {
    // type values
    public final static int ACTUAL_TYPE = 0;
    /**
     * Codes 0 and 1 match declaration order and are the values getType returns.
     */
    public final static int ESTIMATE_TYPE = 1;

    // type instances
    public final static EarningsRecordTypeType ACTUAL = new EarningsRecordTypeType(ACTUAL_TYPE, "Actual");
    public final static EarningsRecordTypeType ESTIMATE = new EarningsRecordTypeType(ESTIMATE_TYPE, "Estimate");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private EarningsRecordTypeType() {
    }

    private EarningsRecordTypeType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * The order of the returned elements follows the Hashtable, not the codes.
     */
    public static Enumeration enumerate() {
        return (_memberTable.elements());
    }

    public int getType() {
        return (type);
    }

    private static Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("Actual", ACTUAL);
        members.put("Estimate", ESTIMATE);
        return members;
    }

    /**
     * Serialization writes stringValue, so this lookup maps a read-back copy onto ACTUAL or
     * ESTIMATE and keeps == comparisons valid.
     */
    private Object readResolve() {
        return EarningsRecordTypeType.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static EarningsRecordTypeType valueOf(String string) {
        Object obj = null;

        // Example: valueOf("Estimate") returns ESTIMATE with code 1; "estimate" misses the table
        // and throws.
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid EarningsRecordTypeType";
            throw new IllegalArgumentException(err);
        }

        return ((EarningsRecordTypeType) obj);
    }

}
