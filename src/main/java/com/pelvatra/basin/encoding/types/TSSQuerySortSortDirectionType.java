/*
 * Gives the two sort directions as shared instances, each an int code plus a name. valueOf finds
 * an instance by name in a table filled once at class load, and enumerate returns that table's
 * values. readResolve replaces a deserialized copy with the shared instance, so == still works.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of query sort directions. QuerySortImpl maps code 0 to Ascending and
 * code 1 to Descending.
 */
public class TSSQuerySortSortDirectionType implements Serializable {
    // type values
    public final static int ASCENDING_TYPE = 0;
    public final static int DESCENDING_TYPE = 1;

    // type instances
    public final static TSSQuerySortSortDirectionType ASCENDING = new TSSQuerySortSortDirectionType(ASCENDING_TYPE, "Ascending");
    /**
     * For example, valueOf("Descending") returns DESCENDING, whose getType() is 1, while
     * "DESCENDING" matches nothing and throws.
     */
    public final static TSSQuerySortSortDirectionType DESCENDING = new TSSQuerySortSortDirectionType(DESCENDING_TYPE, "Descending");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private TSSQuerySortSortDirectionType() {
    }

    private TSSQuerySortSortDirectionType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * The Hashtable keeps no declaration order, so Ascending need not come first.
     */
    public static Enumeration enumerate() {
        return (_memberTable.elements());
    }

    public int getType() {
        return (type);
    }

    private static Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("Ascending", ASCENDING);
        members.put("Descending", DESCENDING);
        return members;
    }

    /**
     * Only the name is used to resolve, so a stream naming no member fails deserialization.
     */
    private Object readResolve() {
        return TSSQuerySortSortDirectionType.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static TSSQuerySortSortDirectionType valueOf(String string) {
        Object obj = null;

        // Skips Hashtable.get for null, which would otherwise throw NullPointerException.
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid TSSQuerySortSortDirectionType";
            throw new IllegalArgumentException(err);
        }

        return ((TSSQuerySortSortDirectionType) obj);
    }

}
