package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of e-mail rule privacy. ME is the only value the code names.
 */
public class EmailRulesPrivacy implements Serializable {
    // type values
    public final static int ME_TYPE = 0;

    // type instances
    public final static EmailRulesPrivacy ME = new EmailRulesPrivacy(ME_TYPE, "ME");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private EmailRulesPrivacy() {
    }

    private EmailRulesPrivacy(int type, String value) {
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
        members.put("ME", ME);
        return members;
    }

    /**
     * Returns the shared constant so a deserialized value still compares equal with ==.
     */
    private Object readResolve() {
        return EmailRulesPrivacy.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static EmailRulesPrivacy valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid EmailRulesPrivacy";
            throw new IllegalArgumentException(err);
        }

        return ((EmailRulesPrivacy) obj);
    }

}
