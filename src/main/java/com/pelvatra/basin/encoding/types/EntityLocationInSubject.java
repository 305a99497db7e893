/*
 * Holds three shared instances for the subject position, each pairing an int code with a display
 * string that contains spaces. The static table that init() builds after the constants maps those
 * exact strings back to the instances for valueOf and readResolve.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of where a rule e-mail puts the entities in its subject: code 1 at the
 * end, code 2 not at all.
 */
public class EntityLocationInSubject implements Serializable {
    // type values
    public final static int BEGINNING_OF_SUBJECT_TYPE = 0;
    /**
     * Codes 0 to 2 follow declaration order and getType returns them, so code checks elsewhere
     * depend on these exact numbers.
     */
    public final static int END_OF_SUBJECT_TYPE = 1;
    public final static int NOT_IN_SUBJECT_TYPE = 2;

    // type instances
    public final static EntityLocationInSubject BEGINNING_OF_SUBJECT = new EntityLocationInSubject(BEGINNING_OF_SUBJECT_TYPE, "BEGINNING OF SUBJECT");
    public final static EntityLocationInSubject END_OF_SUBJECT = new EntityLocationInSubject(END_OF_SUBJECT_TYPE, "END OF SUBJECT");
    public final static EntityLocationInSubject NOT_IN_SUBJECT = new EntityLocationInSubject(NOT_IN_SUBJECT_TYPE, "NOT IN SUBJECT");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private EntityLocationInSubject() {
    }

    private EntityLocationInSubject(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * Element order is the Hashtable's, not 0 to 2.
     */
    public static Enumeration enumerate() {
        return (_memberTable.elements());
    }

    public int getType() {
        return (type);
    }

    private static Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("BEGINNING OF SUBJECT", BEGINNING_OF_SUBJECT);
        members.put("END OF SUBJECT", END_OF_SUBJECT);
        members.put("NOT IN SUBJECT", NOT_IN_SUBJECT);
        return members;
    }

    /**
     * Mapping a deserialized copy back through valueOf keeps identity tests like loc ==
     * NOT_IN_SUBJECT true after a round trip.
     */
    private Object readResolve() {
        return EntityLocationInSubject.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static EntityLocationInSubject valueOf(String string) {
        Object obj = null;

        // Keys keep their spaces: valueOf("END OF SUBJECT") returns END_OF_SUBJECT with code 1,
        // while the constant name "END_OF_SUBJECT" is not a key and throws.
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid EntityLocationInSubject";
            throw new IllegalArgumentException(err);
        }

        return ((EntityLocationInSubject) obj);
    }

}
