/*
 * Holds exactly two shared instances, Annual and Quarterly, each with an int code and a display
 * string. A static table indexes them by that string, so valueOf, toString and readResolve all
 * resolve to the same objects.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of earnings record periods: annual or quarterly.
 */
public class EarningsRecordTimeTypeType implements Serializable {
    // type values
    public final static int ANNUAL_TYPE = 0;
    /**
     * Codes 0 and 1 follow declaration order and are what getType returns.
     */
    public final static int QUARTERLY_TYPE = 1;

    // type instances
    public final static EarningsRecordTimeTypeType ANNUAL = new EarningsRecordTimeTypeType(ANNUAL_TYPE, "Annual");
    public final static EarningsRecordTimeTypeType QUARTERLY = new EarningsRecordTimeTypeType(QUARTERLY_TYPE, "Quarterly");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private EarningsRecordTimeTypeType() {
    }

    private EarningsRecordTimeTypeType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    public static Enumeration enumerate() {
        return (_memberTable.elements());
    }

    public int getType() {
        return (type);
    }

    private static Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("Annual", ANNUAL);
        members.put("Quarterly", QUARTERLY);
        return members;
    }

    /**
     * Replacing the deserialized copy with the table's instance keeps identity tests like period
     * == QUARTERLY working across serialization.
     */
    private Object readResolve() {
        return EarningsRecordTimeTypeType.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static EarningsRecordTimeTypeType valueOf(String string) {
        Object obj = null;

        // Worked case: valueOf("Quarterly") yields QUARTERLY with code 1, and toString gives
        // "Quarterly" back; "QUARTERLY" is not a key and throws.
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid EarningsRecordTimeTypeType";
            throw new IllegalArgumentException(err);
        }

        return ((EarningsRecordTimeTypeType) obj);
    }

}
