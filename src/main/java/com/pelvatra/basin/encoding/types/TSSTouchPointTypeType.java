/*
 * Defines seven touch-point kinds with int codes 0 to 6 and mixed-case names such as
 * "PhoneReplay". Static initialization creates the constants, and init() then keys each one by
 * that exact name. valueOf, enumerate and readResolve all read this one table, so each name maps
 * to a single shared instance.
 */
package com.pelvatra.basin.encoding.types;

import java.util.Hashtable;

// Enumeration Class template
public class TSSTouchPointTypeType implements java.io.Serializable {
    public static final int PHYSICALLIVE_TYPE = 0;

    public static final TSSTouchPointTypeType PHYSICALLIVE = new TSSTouchPointTypeType(
            PHYSICALLIVE_TYPE, "PhysicalLive");

    public static final int PHONELIVE_TYPE = 1;

    public static final TSSTouchPointTypeType PHONELIVE = new TSSTouchPointTypeType(
            PHONELIVE_TYPE, "PhoneLive");

    public static final int PHONEREPLAY_TYPE = 2;

    public static final TSSTouchPointTypeType PHONEREPLAY = new TSSTouchPointTypeType(
            PHONEREPLAY_TYPE, "PhoneReplay");

    public static final int WEBCASTLIVE_TYPE = 3;

    public static final TSSTouchPointTypeType WEBCASTLIVE = new TSSTouchPointTypeType(
            WEBCASTLIVE_TYPE, "WebCastLive");

    public static final int WEBCASTREPLAY_TYPE = 4;

    public static final TSSTouchPointTypeType WEBCASTREPLAY = new TSSTouchPointTypeType(
            WEBCASTREPLAY_TYPE, "WebCastReplay");

    public static final int TRANSCRIPT_TYPE = 5;

    public static final TSSTouchPointTypeType TRANSCRIPT = new TSSTouchPointTypeType(
            TRANSCRIPT_TYPE, "Transcript");

    public static final int SEARCHABLE_TYPE = 6;

    public static final TSSTouchPointTypeType SEARCHABLE = new TSSTouchPointTypeType(
            SEARCHABLE_TYPE, "Searchable");

    /**
     * Must follow the seven constants. Moving it above them would pass nulls to Hashtable.put and
     * fail class loading with NullPointerException.
     */
    private static java.util.Hashtable _memberTable = init();

    private int type = -1;
    /**
     * Also serves as the key used to resolve deserialized copies, so it must match the name
     * registered in init().
     */
    private java.lang.String stringValue = null;

    private TSSTouchPointTypeType() {
    }

    private TSSTouchPointTypeType(int type, String value) {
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
        // Keys keep the constructors' mixed case; the upper-case field names are not keys.
        members.put("PhysicalLive", PHYSICALLIVE);
        members.put("PhoneLive", PHONELIVE);
        members.put("PhoneReplay", PHONEREPLAY);
        members.put("WebCastLive", WEBCASTLIVE);
        members.put("WebCastReplay", WEBCASTREPLAY);
        members.put("Transcript", TRANSCRIPT);
        members.put("Searchable", SEARCHABLE);

        return members;
    }

    // Resolves a deserialized instance to the matching enumeration constant.
    private java.lang.Object readResolve() {
        return valueOf(stringValue);
    }

    public String toString() {
        return stringValue;
    }

    /**
     * valueOf("WebCastLive") returns WEBCASTLIVE with type 3, but "WEBCASTLIVE" throws
     * IllegalArgumentException because the lookup is case-sensitive.
     */
    public static TSSTouchPointTypeType valueOf(String string) {
        Object obj = null;

        if (string != null) {
            // Reached only for non-null input, since Hashtable.get throws on a null key.
            obj = _memberTable.get(string);
        }

        if (obj == null) {
            String err = "'" +
                    string +
                    "' is not a valid TSSTouchPointTypeType";

            throw new IllegalArgumentException(err);
        }

        return ((TSSTouchPointTypeType) obj);
    }
}
