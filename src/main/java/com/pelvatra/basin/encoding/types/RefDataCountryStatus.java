/*
 * Represents a country's reference-data status as ACTIVE (code 0) or INACTIVE (code 1), each a
 * single shared instance. valueOf and readResolve map a name to that instance through a private
 * table filled when the class loads.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of reference-data country statuses.
 */
public class RefDataCountryStatus implements Serializable {
    // type values
    public final static int ACTIVE_TYPE = 0;
    public final static int INACTIVE_TYPE = 1;

    // type instances
    public final static RefDataCountryStatus ACTIVE = new RefDataCountryStatus(ACTIVE_TYPE, "ACTIVE");
    public final static RefDataCountryStatus INACTIVE = new RefDataCountryStatus(INACTIVE_TYPE, "INACTIVE");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    /**
     * Only the no-argument constructor leaves these at -1 and null; both constants set them
     * through the two-argument constructor.
     */
    private int type = -1;
    private String stringValue = null;

    private RefDataCountryStatus() {
    }

    private RefDataCountryStatus(int type, String value) {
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
        members.put("ACTIVE", ACTIVE);
        members.put("INACTIVE", INACTIVE);
        return members;
    }

    /**
     * Makes a deserialized status resolve to the existing constant so that == holds; a stored name
     * missing from the table raises IllegalArgumentException.
     */
    private Object readResolve() {
        return RefDataCountryStatus.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static RefDataCountryStatus valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        // For example, valueOf("Active") lands here with the message 'Active' is not a valid
        // RefDataCountryStatus, whereas valueOf("ACTIVE") returns ACTIVE.
        if (obj == null) {
            String err = "'" + string + "' is not a valid RefDataCountryStatus";
            throw new IllegalArgumentException(err);
        }

        return ((RefDataCountryStatus) obj);
    }

}
