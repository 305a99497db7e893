package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of the breaking-news flag of feed events. No code names a value, so the
 * set is empty and valueOf rejects every string.
 */
public class EventBreakingNewsType implements Serializable {
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private EventBreakingNewsType() {
    }

    private EventBreakingNewsType(int type, String value) {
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
        return members;
    }

    /**
     * Returns the shared constant so a deserialized value still compares equal with ==.
     */
    private Object readResolve() {
        return EventBreakingNewsType.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static EventBreakingNewsType valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid EventBreakingNewsType";
            throw new IllegalArgumentException(err);
        }

        return ((EventBreakingNewsType) obj);
    }

}
