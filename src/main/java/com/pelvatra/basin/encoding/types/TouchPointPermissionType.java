/*
 * Defines nine permission values with int codes 0 to 8, each a single shared instance named by the
 * same upper-case string it is registered under. The constants are built during class
 * initialization, and init() then fills _memberTable. valueOf uses that table to map a name to its
 * instance, and readResolve uses it to keep deserialized values identical to those instances.
 */
package com.pelvatra.basin.encoding.types;

import java.util.Hashtable;

// Enumeration Class template
public class TouchPointPermissionType implements java.io.Serializable {
    public static final int ALL_TYPE = 0;

    public static final TouchPointPermissionType ALL = new TouchPointPermissionType(
            ALL_TYPE, "ALL");

    public static final int NONE_TYPE = 1;

    public static final TouchPointPermissionType NONE = new TouchPointPermissionType(
            NONE_TYPE, "NONE");

    public static final int SU_TYPE = 2;

    public static final TouchPointPermissionType SU = new TouchPointPermissionType(
            SU_TYPE, "SU");

    public static final int SC_TYPE = 3;

    public static final TouchPointPermissionType SC = new TouchPointPermissionType(
            SC_TYPE, "SC");

    public static final int DL_TYPE = 4;

    public static final TouchPointPermissionType DL = new TouchPointPermissionType(
            DL_TYPE, "DL");

    public static final int BS_TYPE = 5;

    public static final TouchPointPermissionType BS = new TouchPointPermissionType(
            BS_TYPE, "BS");

    public static final int SS_TYPE = 6;

    public static final TouchPointPermissionType SS = new TouchPointPermissionType(
            SS_TYPE, "SS");

    public static final int BSS_TYPE = 7;

    public static final TouchPointPermissionType BSS = new TouchPointPermissionType(
            BSS_TYPE, "BSS");

    public static final int PRO_TYPE = 8;

    public static final TouchPointPermissionType PRO = new TouchPointPermissionType(
            PRO_TYPE, "PRO");

    /**
     * Placed after the nine constants so that init() stores them rather than nulls, which
     * Hashtable would reject.
     */
    private static java.util.Hashtable _memberTable = init();

    private int type = -1;
    /**
     * Equal to the key under which init() registers this constant, which is what lets
     * valueOf(c.toString()) return c.
     */
    private java.lang.String stringValue = null;

    private TouchPointPermissionType() {
    }

    private TouchPointPermissionType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    public static java.util.Enumeration enumerate() {
        // Returns all nine registered values in the Hashtable's hash order, not ordered by code.
        return _memberTable.elements();
    }

    public int getType() {
        return type;
    }

    private static java.util.Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("ALL", ALL);
        members.put("NONE", NONE);
        members.put("SU", SU);
        members.put("SC", SC);
        members.put("DL", DL);
        members.put("BS", BS);
        members.put("SS", SS);
        members.put("BSS", BSS);
        members.put("PRO", PRO);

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
     * valueOf("BSS") returns BSS with type 7. The match is exact, so "bss", "B SS", an empty
     * string or null all throw IllegalArgumentException.
     */
    public static TouchPointPermissionType valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }

        if (obj == null) {
            String err = "'" +
                    string +
                    "' is not a valid TouchPointPermissionType";

            throw new IllegalArgumentException(err);
        }

        return ((TouchPointPermissionType) obj);
    }
}
