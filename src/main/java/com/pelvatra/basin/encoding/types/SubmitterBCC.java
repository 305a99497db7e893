package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of the submitter BCC option of a rule: code 0 copies the submitter.
 */
public class SubmitterBCC implements Serializable {
    // type values
    public final static int YES_TYPE = 0;
    public final static int NO_TYPE = 1;

    // type instances
    public final static SubmitterBCC YES = new SubmitterBCC(YES_TYPE, "YES");
    public final static SubmitterBCC NO = new SubmitterBCC(NO_TYPE, "NO");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private SubmitterBCC() {
    }

    private SubmitterBCC(int type, String value) {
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
        members.put("YES", YES);
        members.put("NO", NO);
        return members;
    }

    /**
     * Returns the shared constant so a deserialized value still compares equal with ==.
     */
    private Object readResolve() {
        return SubmitterBCC.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static SubmitterBCC valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid SubmitterBCC";
            throw new IllegalArgumentException(err);
        }

        return ((SubmitterBCC) obj);
    }

}
