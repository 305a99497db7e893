/*
 * Gives each From display name choice a fixed int code, a name and exactly one instance. valueOf
 * and readResolve both resolve names through a private table built once at class load, so
 * instances can be compared with ==.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of the display name used in the From header of notification e-mails.
 */
public class FromDisplayName implements Serializable {
    // type values
    public final static int MAILER_PERSONAL_NAME_TYPE = 0;
    public final static int SUBMITTERS_PERSONAL_NAME_TYPE = 1;

    // type instances
    public final static FromDisplayName MAILER_PERSONAL_NAME = new FromDisplayName(MAILER_PERSONAL_NAME_TYPE, "MAILER_PERSONAL_NAME");
    public final static FromDisplayName SUBMITTERS_PERSONAL_NAME = new FromDisplayName(SUBMITTERS_PERSONAL_NAME_TYPE, "SUBMITTERS_PERSONAL_NAME");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private FromDisplayName() {
    }

    private FromDisplayName(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * The order follows the hash table, not the order in which the constants are declared.
     */
    public static Enumeration enumerate() {
        return (_memberTable.elements());
    }

    public int getType() {
        return (type);
    }

    /**
     * Each key must equal the string passed to its constant's constructor, or toString output
     * would no longer round-trip through valueOf; adding a constant needs a matching put here.
     */
    private static Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("MAILER_PERSONAL_NAME", MAILER_PERSONAL_NAME);
        members.put("SUBMITTERS_PERSONAL_NAME", SUBMITTERS_PERSONAL_NAME);
        return members;
    }

    /**
     * Deserialization returns the existing constant rather than a new copy; a stream carrying a
     * name absent from the table makes it throw IllegalArgumentException.
     */
    private Object readResolve() {
        return FromDisplayName.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static FromDisplayName valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            // For example, valueOf("mailer_personal_name") fails here because keys are upper case,
            // and the message reads 'mailer_personal_name' is not a valid FromDisplayName.
            String err = "'" + string + "' is not a valid FromDisplayName";
            throw new IllegalArgumentException(err);
        }

        return ((FromDisplayName) obj);
    }

}
