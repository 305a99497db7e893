/*
 * Holds the two rule notification kinds as fixed instances, each with an int code and a name, and
 * resolves names back to those instances through a private table built once when the class
 * initializes. No other instances are created, so comparisons with == are reliable, including
 * after deserialization through readResolve.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of rule notification types: code 0 push, code 1 subscription.
 */
public class NotificationType implements Serializable {
    // type values
    public final static int PUSH_TYPE = 0;
    public final static int SUBSCRIPTION_TYPE = 1;

    // type instances
    public final static NotificationType PUSH = new NotificationType(PUSH_TYPE, "PUSH");
    public final static NotificationType SUBSCRIPTION = new NotificationType(SUBSCRIPTION_TYPE, "SUBSCRIPTION");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private NotificationType() {
    }

    private NotificationType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    public static Enumeration enumerate() {
        return (_memberTable.elements());
    }

    public int getType() {
        return (type);
    }

    /**
     * The table is written only here, during class initialization, so later lookups never change
     * it.
     */
    private static Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("PUSH", PUSH);
        members.put("SUBSCRIPTION", SUBSCRIPTION);
        return members;
    }

    private Object readResolve() {
        return NotificationType.valueOf(stringValue);
    }

    /**
     * Returns the table key, which is never null for either of the two constants.
     */
    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static NotificationType valueOf(String string) {
        // Stays null when the argument is null, so that case reaches the same exception as an
        // unknown name; valueOf("SUBSCRIPTION") returns SUBSCRIPTION with code 1.
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid NotificationType";
            throw new IllegalArgumentException(err);
        }

        return ((NotificationType) obj);
    }

}
