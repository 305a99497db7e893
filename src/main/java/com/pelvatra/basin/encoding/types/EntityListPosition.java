package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of where the entity list goes in a notification subject. Only "AFTER"
 * moves it behind the subject (DefaultNotificationSubjectGenerator).
 */
public class EntityListPosition implements Serializable {
    // type values
    public final static int BEFORE_TYPE = 0;
    public final static int AFTER_TYPE = 1;

    // type instances
    public final static EntityListPosition BEFORE = new EntityListPosition(BEFORE_TYPE, "BEFORE");
    public final static EntityListPosition AFTER = new EntityListPosition(AFTER_TYPE, "AFTER");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private EntityListPosition() {
    }

    private EntityListPosition(int type, String value) {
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
        members.put("BEFORE", BEFORE);
        members.put("AFTER", AFTER);
        return members;
    }

    /**
     * Returns the shared constant so a deserialized value still compares equal with ==.
     */
    private Object readResolve() {
        return EntityListPosition.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static EntityListPosition valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid EntityListPosition";
            throw new IllegalArgumentException(err);
        }

        return ((EntityListPosition) obj);
    }

}
