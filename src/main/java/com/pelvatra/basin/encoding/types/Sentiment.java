/*
 * Represents one of three fixed sentiment values as shared singleton instances, each pairing an
 * int code from 0 to 2 with its upper-case name. valueOf maps a name back to its instance through
 * a static table. readResolve sends deserialized copies through that lookup, so identity
 * comparison keeps working.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class Sentiment implements Serializable {
    // type values
    public final static int NEGATIVE_TYPE = 0;
    public final static int NEUTRAL_TYPE = 1;
    public final static int POSITIVE_TYPE = 2;

    // type instances
    public final static Sentiment NEGATIVE = new Sentiment(NEGATIVE_TYPE, "NEGATIVE");
    public final static Sentiment NEUTRAL = new Sentiment(NEUTRAL_TYPE, "NEUTRAL");
    public final static Sentiment POSITIVE = new Sentiment(POSITIVE_TYPE, "POSITIVE");

    /**
     * Must stay declared after the instances. Static initializers run top to bottom, and init()
     * would otherwise put null values, which Hashtable rejects with a NullPointerException.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private Sentiment() {
    }

    private Sentiment(int type, String value) {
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
        members.put("NEGATIVE", NEGATIVE);
        members.put("NEUTRAL", NEUTRAL);
        members.put("POSITIVE", POSITIVE);
        return members;
    }

    private Object readResolve() {
        return Sentiment.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Lookup is exact and case-sensitive: "NEGATIVE" returns NEGATIVE, while "Negative" or null
     * throws IllegalArgumentException.
     */
    public static Sentiment valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid Sentiment";
            throw new IllegalArgumentException(err);
        }

        return ((Sentiment) obj);
    }

}
