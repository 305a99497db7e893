package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of rule e-mail dispositions: code 0 one group e-mail, code 1 one e-mail
 * per recipient.
 */
public class EmailDisposition implements Serializable {
    // type values
    public final static int GROUP_TYPE = 0;
    public final static int INDIVIDUAL_TYPE = 1;

    // type instances
    public final static EmailDisposition GROUP = new EmailDisposition(GROUP_TYPE, "GROUP");
    public final static EmailDisposition INDIVIDUAL = new EmailDisposition(INDIVIDUAL_TYPE, "INDIVIDUAL");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private EmailDisposition() {
    }

    private EmailDisposition(int type, String value) {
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
        members.put("GROUP", GROUP);
        members.put("INDIVIDUAL", INDIVIDUAL);
        return members;
    }

    /**
     * Returns the shared constant so a deserialized value still compares equal with ==.
     */
    private Object readResolve() {
        return EmailDisposition.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static EmailDisposition valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid EmailDisposition";
            throw new IllegalArgumentException(err);
        }

        return ((EmailDisposition) obj);
    }

}
