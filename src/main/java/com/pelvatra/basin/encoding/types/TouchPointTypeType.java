/*
 * Defines five touch-point kinds with int codes 0 to 4 and mixed-case names. The names and codes
 * are the same as the first five values of TSSTouchPointTypeType, but the two classes are distinct
 * and their instances cannot be used in place of each other. The constants are registered by name
 * in a static table after they are created, and valueOf and readResolve return the shared instance
 * for a name.
 */
package com.pelvatra.basin.encoding.types;

import java.util.Hashtable;

// Enumeration Class template
public class TouchPointTypeType implements java.io.Serializable {
    public static final int PHYSICALLIVE_TYPE = 0;

    public static final TouchPointTypeType PHYSICALLIVE = new TouchPointTypeType(
            PHYSICALLIVE_TYPE, "PhysicalLive");

    public static final int PHONELIVE_TYPE = 1;

    public static final TouchPointTypeType PHONELIVE = new TouchPointTypeType(
            PHONELIVE_TYPE, "PhoneLive");

    public static final int PHONEREPLAY_TYPE = 2;

    public static final TouchPointTypeType PHONEREPLAY = new TouchPointTypeType(
            PHONEREPLAY_TYPE, "PhoneReplay");

    public static final int WEBCASTLIVE_TYPE = 3;

    public static final TouchPointTypeType WEBCASTLIVE = new TouchPointTypeType(
            WEBCASTLIVE_TYPE, "WebCastLive");

    public static final int WEBCASTREPLAY_TYPE = 4;

    public static final TouchPointTypeType WEBCASTREPLAY = new TouchPointTypeType(
            WEBCASTREPLAY_TYPE, "WebCastReplay");

    /**
     * Declared after the five constants because static fields initialize in order and
     * Hashtable.put rejects null values.
     */
    private static java.util.Hashtable _memberTable = init();

    private int type = -1;
    private java.lang.String stringValue = null;

    private TouchPointTypeType() {
    }

    private TouchPointTypeType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    public static java.util.Enumeration enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return type;
    }

    private static java.util.Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("PhysicalLive", PHYSICALLIVE);
        members.put("PhoneLive", PHONELIVE);
        members.put("PhoneReplay", PHONEREPLAY);
        members.put("WebCastLive", WEBCASTLIVE);
        members.put("WebCastReplay", WEBCASTREPLAY);

        return members;
    }

    // Resolves a deserialized instance to the matching enumeration constant.
    private java.lang.Object readResolve() {
        // An unknown stored name makes this throw IllegalArgumentException, which propagates out
        // of deserialization.
        return valueOf(stringValue);
    }

    public String toString() {
        return stringValue;
    }

    /**
     * valueOf("PhoneLive") returns PHONELIVE, with type 1. Names this class does not define, such
     * as "Transcript", throw IllegalArgumentException.
     */
    public static TouchPointTypeType valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }

        if (obj == null) {
            String err = "'" +
                    string +
                    "' is not a valid TouchPointTypeType";

            throw new IllegalArgumentException(err);
        }

        return ((TouchPointTypeType) obj);
    }
}
