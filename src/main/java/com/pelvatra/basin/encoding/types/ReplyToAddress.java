/*
 * Holds the two Reply-To choices as shared instances, each pairing an int code with a name. A
 * name-keyed table built at class load lets valueOf map names back to instances and enumerate list
 * them. readResolve swaps deserialized copies for the shared instance, so == comparisons keep
 * holding.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of the Reply-To address of notification e-mails.
 */
public class ReplyToAddress implements Serializable {
    // type values
    public final static int MAILER_FROM_ADDRESS_TYPE = 0;
    public final static int SUBMITTERS_EMAIL_ADDRESS_TYPE = 1;

    // type instances
    public final static ReplyToAddress MAILER_FROM_ADDRESS = new ReplyToAddress(MAILER_FROM_ADDRESS_TYPE, "MAILER_FROM_ADDRESS");
    /**
     * The name given here is what toString returns and the key that valueOf and readResolve look
     * up, so it must equal the key init puts in the table.
     */
    public final static ReplyToAddress SUBMITTERS_EMAIL_ADDRESS = new ReplyToAddress(SUBMITTERS_EMAIL_ADDRESS_TYPE, "SUBMITTERS_EMAIL_ADDRESS");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private ReplyToAddress() {
    }

    private ReplyToAddress(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * The order follows the Hashtable's hashing, not the order the constants are declared in.
     */
    public static Enumeration enumerate() {
        return (_memberTable.elements());
    }

    public int getType() {
        return (type);
    }

    private static Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("MAILER_FROM_ADDRESS", MAILER_FROM_ADDRESS);
        members.put("SUBMITTERS_EMAIL_ADDRESS", SUBMITTERS_EMAIL_ADDRESS);
        return members;
    }

    /**
     * An unknown name in the stream makes deserialization fail with valueOf's
     * IllegalArgumentException.
     */
    private Object readResolve() {
        return ReplyToAddress.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static ReplyToAddress valueOf(String string) {
        Object obj = null;

        // Hashtable.get(null) would throw NullPointerException; skipping it sends null on to the
        // message below, which reads 'null'.
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid ReplyToAddress";
            throw new IllegalArgumentException(err);
        }

        return ((ReplyToAddress) obj);
    }

}
