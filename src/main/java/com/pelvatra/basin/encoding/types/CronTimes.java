package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of the e-mail spooler culler schedules. NEVER is the only schedule
 * the code names.
 */
public class CronTimes implements Serializable {
    // type values
    public final static int NEVER_TYPE = 0;

    // type instances
    public final static CronTimes NEVER = new CronTimes(NEVER_TYPE, "NEVER");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private CronTimes() {
    }

    private CronTimes(int type, String value) {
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
        members.put("NEVER", NEVER);
        return members;
    }

    /**
     * Returns the shared constant so a deserialized value still compares equal with ==.
     */
    private Object readResolve() {
        return CronTimes.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static CronTimes valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid CronTimes";
            throw new IllegalArgumentException(err);
        }

        return ((CronTimes) obj);
    }

}
