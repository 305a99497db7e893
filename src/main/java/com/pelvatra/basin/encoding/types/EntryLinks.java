package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of the entry links a rule e-mail carries: code 0 rich client, code 1
 * web client.
 */
public class EntryLinks implements Serializable {
    // type values
    public final static int RICH_CLIENT_TYPE = 0;
    public final static int TWEB_TYPE = 1;

    // type instances
    public final static EntryLinks RICH_CLIENT = new EntryLinks(RICH_CLIENT_TYPE, "RICH CLIENT");
    public final static EntryLinks TWEB = new EntryLinks(TWEB_TYPE, "TWEB");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private EntryLinks() {
    }

    private EntryLinks(int type, String value) {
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
        members.put("RICH CLIENT", RICH_CLIENT);
        members.put("TWEB", TWEB);
        return members;
    }

    /**
     * Returns the shared constant so a deserialized value still compares equal with ==.
     */
    private Object readResolve() {
        return EntryLinks.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static EntryLinks valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid EntryLinks";
            throw new IllegalArgumentException(err);
        }

        return ((EntryLinks) obj);
    }

}
