/*
 * Represents the two entity scopes as shared instances, each pairing an int code with a name.
 * valueOf resolves names through a table built once at class load, and enumerate walks that
 * table's values. readResolve maps deserialized copies back onto the shared instance, so callers
 * may compare with ==.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of the entities a user gets priority e-mails for. Code 1 limits them to
 * entries tied to the user (PriorityNotificationSessionBean).
 */
public class TSSEmailNotificationPreferencesWhichEntitiesType implements Serializable {
    // type values
    public final static int ALLENTITIES_TYPE = 0;
    public final static int MYENTITIES_TYPE = 1;

    // type instances
    public final static TSSEmailNotificationPreferencesWhichEntitiesType ALLENTITIES = new TSSEmailNotificationPreferencesWhichEntitiesType(ALLENTITIES_TYPE, "AllEntities");
    /**
     * toString gives back this name, so valueOf(MYENTITIES.toString()) returns MYENTITIES itself,
     * and getType() on it gives 1.
     */
    public final static TSSEmailNotificationPreferencesWhichEntitiesType MYENTITIES = new TSSEmailNotificationPreferencesWhichEntitiesType(MYENTITIES_TYPE, "MyEntities");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    /**
     * Only the private constructor assigns these fields and there are no setters, so an instance's
     * code and name never change.
     */
    private int type = -1;
    private String stringValue = null;

    private TSSEmailNotificationPreferencesWhichEntitiesType() {
    }

    private TSSEmailNotificationPreferencesWhichEntitiesType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * The order comes from the Hashtable, not from declaration order.
     */
    public static Enumeration enumerate() {
        return (_memberTable.elements());
    }

    public int getType() {
        return (type);
    }

    private static Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("AllEntities", ALLENTITIES);
        members.put("MyEntities", MYENTITIES);
        return members;
    }

    /**
     * Depends on stringValue alone; an unknown name in the stream fails deserialization.
     */
    private Object readResolve() {
        return TSSEmailNotificationPreferencesWhichEntitiesType.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static TSSEmailNotificationPreferencesWhichEntitiesType valueOf(String string) {
        Object obj = null;

        // Hashtable.get(null) throws NullPointerException, so null skips the lookup and reaches
        // the IllegalArgumentException instead.
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid TSSEmailNotificationPreferencesWhichEntitiesType";
            throw new IllegalArgumentException(err);
        }

        return ((TSSEmailNotificationPreferencesWhichEntitiesType) obj);
    }

}
