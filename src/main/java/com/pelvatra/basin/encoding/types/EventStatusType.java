/*
 * Maps between an event status's int code, its name and one shared instance per status. The
 * private name-keyed table is filled once during class initialization and backs both valueOf and
 * deserialization. Codes run from 0 to 2 in declaration order and, being compile-time constants,
 * can serve as switch labels against getType().
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of feed event statuses. StreetEventsAdaptor refuses PENDING and
 * REJECTED events.
 */
public class EventStatusType implements Serializable {
    // type values
    public final static int APPROVED_TYPE = 0;
    public final static int PENDING_TYPE = 1;
    public final static int REJECTED_TYPE = 2;

    // type instances
    public final static EventStatusType APPROVED = new EventStatusType(APPROVED_TYPE, "APPROVED");
    public final static EventStatusType PENDING = new EventStatusType(PENDING_TYPE, "PENDING");
    public final static EventStatusType REJECTED = new EventStatusType(REJECTED_TYPE, "REJECTED");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private EventStatusType() {
    }

    private EventStatusType(int type, String value) {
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
        members.put("APPROVED", APPROVED);
        members.put("PENDING", PENDING);
        members.put("REJECTED", REJECTED);
        return members;
    }

    /**
     * Deserialization returns the existing constant with this name instead of a new copy, so ==
     * checks against APPROVED, PENDING or REJECTED still work.
     */
    private Object readResolve() {
        return EventStatusType.valueOf(stringValue);
    }

    /**
     * Returns the same text used as the table key, so valueOf(s.toString()) yields s for each of
     * the three constants.
     */
    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static EventStatusType valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        // For example, valueOf("pending") throws with the message 'pending' is not a valid
        // EventStatusType, while valueOf("PENDING") returns PENDING, whose getType() is 1; a null
        // argument produces the text 'null' in the message.
        if (obj == null) {
            String err = "'" + string + "' is not a valid EventStatusType";
            throw new IllegalArgumentException(err);
        }

        return ((EventStatusType) obj);
    }

}
