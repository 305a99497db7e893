/*
 * Holds the three password request kinds, NOOP, CHANGE and RESET, as shared instances with int
 * codes 0 to 2 and matching string names. Static initialization creates the constants and then
 * fills _memberTable. valueOf, enumerate and readResolve use that table to turn a name back into
 * the same instance.
 */
package com.pelvatra.basin.encoding.types;

import java.util.Hashtable;

// Enumeration Class template
public class TSSPasswordRequestTypeEnumerationType implements
        java.io.Serializable {
    public static final int NOOP_TYPE = 0; // A request to set no password
                                           // request, for mobile clients that do
                                           // not allow remote password
                                           // management.

    public static final TSSPasswordRequestTypeEnumerationType NOOP = new TSSPasswordRequestTypeEnumerationType(
            NOOP_TYPE, "NOOP");

    public static final int CHANGE_TYPE = 1; // A purposeful change, such as
                                             // using SetPassword to change a
                                             // password.

    public static final TSSPasswordRequestTypeEnumerationType CHANGE = new TSSPasswordRequestTypeEnumerationType(
            CHANGE_TYPE, "CHANGE");

    public static final int RESET_TYPE = 2; // A password reset request, such as
                                            // a forgot password request.

    public static final TSSPasswordRequestTypeEnumerationType RESET = new TSSPasswordRequestTypeEnumerationType(
            RESET_TYPE, "RESET");

    /**
     * Declared below the three constants so that init() registers non-null instances, since
     * Hashtable rejects null values.
     */
    private static java.util.Hashtable _memberTable = init();

    private int type = -1;
    private java.lang.String stringValue = null;

    private TSSPasswordRequestTypeEnumerationType() {
    }

    private TSSPasswordRequestTypeEnumerationType(int type, String value) {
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
        members.put("NOOP", NOOP);
        members.put("CHANGE", CHANGE);
        members.put("RESET", RESET);
        return members;
    }

    // Resolves a deserialized instance to the matching enumeration constant.
    private java.lang.Object readResolve() {
        // Returning the table's instance keeps comparisons such as req == RESET true for
        // deserialized values.
        return valueOf(stringValue);
    }

    public String toString() {
        return stringValue;
    }

    /**
     * Matches names exactly: valueOf("RESET") returns RESET, whose getType() is 2. "Reset", an
     * empty string or null throw IllegalArgumentException.
     */
    public static TSSPasswordRequestTypeEnumerationType valueOf(
                                                                       String string) {
        Object obj = null;

        // The null guard avoids the NullPointerException from Hashtable.get, so null is reported
        // like any unknown name.
        if (string != null) {
            obj = _memberTable.get(string);
        }

        if (obj == null) {
            String err = "" + "'"
                    + string
                    + "' is not a valid " + "TSSPasswordRequestTypeEnumerationType";
            throw new IllegalArgumentException(err);
        }
        return ((TSSPasswordRequestTypeEnumerationType) obj);
    }

}
