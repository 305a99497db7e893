/*
 * Each instance pairs an int code with its string name, and a private table keyed by that name
 * lets valueOf and deserialization map text back to the single shared instance. Instances are
 * built only inside the class, so == comparisons against INCLUDE or SUPPRESS hold.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of entry metadata handling in rule e-mails: code 1 suppresses it.
 */
public class EntryMetaData implements Serializable {
    // type values
    public final static int INCLUDE_TYPE = 0;
    public final static int SUPPRESS_TYPE = 1;

    // type instances
    public final static EntryMetaData INCLUDE = new EntryMetaData(INCLUDE_TYPE, "INCLUDE");
    public final static EntryMetaData SUPPRESS = new EntryMetaData(SUPPRESS_TYPE, "SUPPRESS");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    /**
     * These stay -1 and null only for an object built by the no-argument constructor; both
     * declared constants set them through the two-argument constructor.
     */
    private int type = -1;
    private String stringValue = null;

    private EntryMetaData() {
    }

    private EntryMetaData(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * Hashtable enumeration order is unspecified, so callers should not rely on INCLUDE coming
     * first.
     */
    public static Enumeration enumerate() {
        return (_memberTable.elements());
    }

    public int getType() {
        return (type);
    }

    private static Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("INCLUDE", INCLUDE);
        members.put("SUPPRESS", SUPPRESS);
        return members;
    }

    /**
     * Swaps a deserialized copy for the constant of the same name, which keeps identity checks
     * valid; a name not in the table makes deserialization fail with IllegalArgumentException.
     */
    private Object readResolve() {
        return EntryMetaData.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static EntryMetaData valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid EntryMetaData";
            throw new IllegalArgumentException(err);
        }

        return ((EntryMetaData) obj);
    }

}
