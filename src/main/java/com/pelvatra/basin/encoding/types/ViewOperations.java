package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of sentiment filter views: code 0 passes a sentiment in the list, code 1
 * one not in it.
 */
public class ViewOperations implements Serializable {
    // type values
    public final static int IS_TYPE = 0;
    public final static int IS_NOT_TYPE = 1;

    // type instances
    public final static ViewOperations IS = new ViewOperations(IS_TYPE, "IS");
    public final static ViewOperations IS_NOT = new ViewOperations(IS_NOT_TYPE, "IS NOT");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private ViewOperations() {
    }

    private ViewOperations(int type, String value) {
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
        members.put("IS", IS);
        members.put("IS NOT", IS_NOT);
        return members;
    }

    /**
     * Returns the shared constant so a deserialized value still compares equal with ==.
     */
    private Object readResolve() {
        return ViewOperations.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static ViewOperations valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid ViewOperations";
            throw new IllegalArgumentException(err);
        }

        return ((ViewOperations) obj);
    }

}
