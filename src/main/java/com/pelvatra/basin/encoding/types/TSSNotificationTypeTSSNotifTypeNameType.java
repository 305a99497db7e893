package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of notification type names. Code 0 is news, 1 is blast e-mail (the
 * notification caches and NotificationFindExpiredAttempt test these codes).
 */
public class TSSNotificationTypeTSSNotifTypeNameType implements Serializable {
    // type values
    public final static int NEWS_TYPE = 0;
    public final static int BLASTEMAIL_TYPE = 1;

    // type instances
    public final static TSSNotificationTypeTSSNotifTypeNameType NEWS = new TSSNotificationTypeTSSNotifTypeNameType(NEWS_TYPE, "News");
    public final static TSSNotificationTypeTSSNotifTypeNameType BLASTEMAIL = new TSSNotificationTypeTSSNotifTypeNameType(BLASTEMAIL_TYPE, "BlastEmail");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private TSSNotificationTypeTSSNotifTypeNameType() {
    }

    private TSSNotificationTypeTSSNotifTypeNameType(int type, String value) {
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
        members.put("News", NEWS);
        members.put("BlastEmail", BLASTEMAIL);
        return members;
    }

    /**
     * Returns the shared constant so a deserialized value still compares equal with ==.
     */
    private Object readResolve() {
        return TSSNotificationTypeTSSNotifTypeNameType.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static TSSNotificationTypeTSSNotifTypeNameType valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid TSSNotificationTypeTSSNotifTypeNameType";
            throw new IllegalArgumentException(err);
        }

        return ((TSSNotificationTypeTSSNotifTypeNameType) obj);
    }

}
