package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of the display time given to e-mail deposits. Code 1 (EmailTime) takes
 * the e-mail's own time stamp (Pipeline.setDisplayDate).
 */
public class DisplayDateTime implements Serializable {
    // type values
    public final static int SERVERTIME_TYPE = 0;
    public final static int EMAILTIME_TYPE = 1;

    // type instances
    public final static DisplayDateTime SERVERTIME = new DisplayDateTime(SERVERTIME_TYPE, "ServerTime");
    public final static DisplayDateTime EMAILTIME = new DisplayDateTime(EMAILTIME_TYPE, "EmailTime");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private DisplayDateTime() {
    }

    private DisplayDateTime(int type, String value) {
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
        members.put("ServerTime", SERVERTIME);
        members.put("EmailTime", EMAILTIME);
        return members;
    }

    /**
     * Returns the shared constant so a deserialized value still compares equal with ==.
     */
    private Object readResolve() {
        return DisplayDateTime.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static DisplayDateTime valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid DisplayDateTime";
            throw new IllegalArgumentException(err);
        }

        return ((DisplayDateTime) obj);
    }

}
