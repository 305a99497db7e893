/*
 * Maps each of five fixed date-type strings to one shared instance that carries an int code. The
 * static constants are built first, then init() indexes them by their string. valueOf, toString
 * and readResolve all go through that table, so each value has exactly one instance.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of feed date types. Values and codes equal TSSDateTypeTypeType's, since
 * EventDataHolder converts one into the other by string.
 */
public class DateTypeTypeType implements Serializable {
    // type values
    public final static int TAS_TYPE = 0;
    /**
     * Codes run 0 to 4 in declaration order and getType returns them, so callers that switch on
     * the int depend on these exact numbers.
     */
    public final static int DNS_TYPE = 1;
    public final static int TNS_TYPE = 2;
    public final static int BMO_TYPE = 3;
    public final static int AMC_TYPE = 4;

    // type instances
    public final static DateTypeTypeType TAS = new DateTypeTypeType(TAS_TYPE, "TAS");
    public final static DateTypeTypeType DNS = new DateTypeTypeType(DNS_TYPE, "DNS");
    public final static DateTypeTypeType TNS = new DateTypeTypeType(TNS_TYPE, "TNS");
    public final static DateTypeTypeType BMO = new DateTypeTypeType(BMO_TYPE, "BMO");
    public final static DateTypeTypeType AMC = new DateTypeTypeType(AMC_TYPE, "AMC");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private DateTypeTypeType() {
    }

    private DateTypeTypeType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * Element order comes from the Hashtable, not from the codes, so callers must not rely on TAS
     * coming first.
     */
    public static Enumeration enumerate() {
        return (_memberTable.elements());
    }

    public int getType() {
        return (type);
    }

    private static Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("TAS", TAS);
        members.put("DNS", DNS);
        members.put("TNS", TNS);
        members.put("BMO", BMO);
        members.put("AMC", AMC);
        return members;
    }

    /**
     * Deserialization would otherwise create a new object; swapping it for the table entry keeps
     * identity tests such as x == DNS true after a round trip.
     */
    private Object readResolve() {
        return DateTypeTypeType.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static DateTypeTypeType valueOf(String string) {
        Object obj = null;

        // For example valueOf("BMO") returns BMO with getType() 3, while "bmo" or " BMO" misses
        // the table and throws.
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid DateTypeTypeType";
            throw new IllegalArgumentException(err);
        }

        return ((DateTypeTypeType) obj);
    }

}
