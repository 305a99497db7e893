/*
 * Lists five security status values with int codes 0 to 4. Several of their string names contain
 * spaces, such as "NOT YET ISSUED". The constants are created first and then registered under
 * those names in a static table, which valueOf and readResolve use to return the one shared
 * instance for each name.
 */
package com.pelvatra.basin.encoding.types;

import java.util.Hashtable;

// Enumeration Class template
public class TSSSecurityStatus implements java.io.Serializable {
    public static final int NOT_YET_ISSUED_TYPE = 0;

    public static final TSSSecurityStatus NOT_YET_ISSUED = new TSSSecurityStatus(
            NOT_YET_ISSUED_TYPE, "NOT YET ISSUED");

    public static final int INACTIVE_TYPE = 1;

    public static final TSSSecurityStatus INACTIVE = new TSSSecurityStatus(
            INACTIVE_TYPE, "INACTIVE");

    public static final int IN_LIQUIDATION_DISSOLUTION_TYPE = 2;

    public static final TSSSecurityStatus IN_LIQUIDATION_DISSOLUTION = new TSSSecurityStatus(
            IN_LIQUIDATION_DISSOLUTION_TYPE, "IN LIQUIDATION DISSOLUTION");

    public static final int ACTIVE_TYPE = 3;

    public static final TSSSecurityStatus ACTIVE = new TSSSecurityStatus(
            ACTIVE_TYPE, "ACTIVE");

    public static final int IN_DEFAULT_TYPE = 4;

    public static final TSSSecurityStatus IN_DEFAULT = new TSSSecurityStatus(
            IN_DEFAULT_TYPE, "IN DEFAULT");

    /**
     * Declared after all five constants so that init() sees them already assigned and stores no
     * nulls.
     */
    private static java.util.Hashtable _memberTable = init();

    private int type = -1;
    private java.lang.String stringValue = null;

    private TSSSecurityStatus() {
    }

    private TSSSecurityStatus(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    public static java.util.Enumeration enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return type;
    }

    private static java.util.Hashtable init() {
        Hashtable members = new Hashtable();
        // Keys use spaces, not underscores, matching the constructor strings, so
        // valueOf(NOT_YET_ISSUED.toString()) returns NOT_YET_ISSUED.
        members.put("NOT YET ISSUED", NOT_YET_ISSUED);
        members.put("INACTIVE", INACTIVE);
        members.put("IN LIQUIDATION DISSOLUTION", IN_LIQUIDATION_DISSOLUTION);
        members.put("ACTIVE", ACTIVE);
        members.put("IN DEFAULT", IN_DEFAULT);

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
     * Matching is exact: valueOf("IN DEFAULT") returns IN_DEFAULT with type 4, while "IN_DEFAULT",
     * "in default" or a name with a trailing space throw IllegalArgumentException.
     */
    public static TSSSecurityStatus valueOf(String string) {
        Object obj = null;

        // Null is kept away from Hashtable.get, which would throw NullPointerException, and ends
        // in the same IllegalArgumentException as an unknown name.
        if (string != null) {
            obj = _memberTable.get(string);
        }

        if (obj == null) {
            String err = "'" +
                    string +
                    "' is not a valid TSSSecurityStatus";

            throw new IllegalArgumentException(err);
        }

        return ((TSSSecurityStatus) obj);
    }
}
