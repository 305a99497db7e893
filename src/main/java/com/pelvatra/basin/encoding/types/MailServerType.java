/*
 * Represents the mail protocol choice as one of two shared instances, each holding an int code and
 * a name. A private table keyed by name lets text settings and serialized forms be turned back
 * into those same instances.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of the incoming mail server protocols.
 */
public class MailServerType implements Serializable {
    // type values
    public final static int POP3_TYPE = 0;
    public final static int IMAP_TYPE = 1;

    // type instances
    public final static MailServerType POP3 = new MailServerType(POP3_TYPE, "POP3");
    public final static MailServerType IMAP = new MailServerType(IMAP_TYPE, "IMAP");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private MailServerType() {
    }

    private MailServerType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    public static Enumeration enumerate() {
        return (_memberTable.elements());
    }

    /**
     * POP3 gives 0 and IMAP gives 1; these equal the public int constants, which are compile-time
     * values usable as switch labels.
     */
    public int getType() {
        return (type);
    }

    private static Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("POP3", POP3);
        members.put("IMAP", IMAP);
        return members;
    }

    /**
     * Returns the canonical constant, so a deserialized value is still == POP3 or IMAP.
     */
    private Object readResolve() {
        return MailServerType.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static MailServerType valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        // This branch covers both a null argument and a name missing from the table; for example,
        // valueOf("pop3") throws with the message 'pop3' is not a valid MailServerType.
        if (obj == null) {
            String err = "'" + string + "' is not a valid MailServerType";
            throw new IllegalArgumentException(err);
        }

        return ((MailServerType) obj);
    }

}
