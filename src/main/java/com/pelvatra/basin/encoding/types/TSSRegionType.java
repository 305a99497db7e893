/*
 * Represents three regions as shared instances with int codes 0 to 2. Their names map back to
 * those instances through a static table, which is filled after the constants exist and is used by
 * valueOf and readResolve.
 */
package com.pelvatra.basin.encoding.types;

import java.util.Hashtable;

// Enumeration Class template
public class TSSRegionType implements java.io.Serializable {
    public static final int UNITEDSTATES_TYPE = 0;

    public static final TSSRegionType UNITEDSTATES = new TSSRegionType(
            UNITEDSTATES_TYPE, "UNITEDSTATES");

    public static final int EUROPEAN_TYPE = 1;

    public static final TSSRegionType EUROPEAN = new TSSRegionType(
            EUROPEAN_TYPE, "EUROPEAN");

    public static final int ASIAN_TYPE = 2;

    public static final TSSRegionType ASIAN = new TSSRegionType(
            ASIAN_TYPE, "ASIAN");

    /**
     * Has to come after UNITEDSTATES, EUROPEAN and ASIAN so that init() does not put null into the
     * Hashtable.
     */
    private static java.util.Hashtable _memberTable = init();

    private int type = -1;
    private java.lang.String stringValue = null;

    private TSSRegionType() {
    }

    private TSSRegionType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    public static java.util.Enumeration enumerate() {
        // The order of the returned elements is set by the Hashtable's hashing, not by the int
        // codes.
        return _memberTable.elements();
    }

    public int getType() {
        return type;
    }

    private static java.util.Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("UNITEDSTATES", UNITEDSTATES);
        members.put("EUROPEAN", EUROPEAN);
        members.put("ASIAN", ASIAN);
        return members;
    }

    // Resolves a deserialized instance to the matching enumeration constant.
    private java.lang.Object readResolve() {
        return valueOf(stringValue);
    }

    public String toString() {
        return stringValue;
    }

    /**
     * valueOf("EUROPEAN") returns EUROPEAN, with type 1. Any other spelling, an empty string or
     * null throws IllegalArgumentException, and null is reported as 'null' in the message.
     */
    public static TSSRegionType valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }

        if (obj == null) {
            String err = "" + "'" + string + "' is not a valid "
                    + "TSSRegionType";
            throw new IllegalArgumentException(err);
        }
        return ((TSSRegionType) obj);
    }

}
