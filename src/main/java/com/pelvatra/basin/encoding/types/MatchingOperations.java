/*
 * Holds nine shared instances, each pairing an int code with a text name that may contain spaces,
 * such as "GREATER THAN OR EQUAL". Constants are built in declaration order, and then init()
 * indexes them by that text. valueOf turns text into the instance, getType gives its code, and
 * toString gives the text back, so valueOf(x.toString()) returns x itself for each of the nine.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of rule filter matchers. Filter switches on the codes: 0 to 2 match
 * string lists, 3 to 8 compare numbers.
 */
public class MatchingOperations implements Serializable {
    // type values
    public final static int ANY_OF_TYPE = 0;
    /**
     * Codes are consecutive from 0 to 8 in declaration order, and each is used by exactly one
     * instance below.
     */
    public final static int ALL_OF_TYPE = 1;
    public final static int NONE_OF_TYPE = 2;
    public final static int GREATER_THAN_TYPE = 3;
    public final static int GREATER_THAN_OR_EQUAL_TYPE = 4;
    public final static int EQUALS_TYPE = 5;
    public final static int NOT_EQUALS_TYPE = 6;
    public final static int LESS_THAN_OR_EQUAL_TYPE = 7;
    public final static int LESS_THAN_TYPE = 8;

    // type instances
    public final static MatchingOperations ANY_OF = new MatchingOperations(ANY_OF_TYPE, "ANY OF");
    public final static MatchingOperations ALL_OF = new MatchingOperations(ALL_OF_TYPE, "ALL OF");
    public final static MatchingOperations NONE_OF = new MatchingOperations(NONE_OF_TYPE, "NONE OF");
    /**
     * "GREATER THAN" is a prefix of "GREATER THAN OR EQUAL". Lookup matches the whole key, so the
     * two stay distinct, and a string with an extra or missing space matches neither.
     */
    public final static MatchingOperations GREATER_THAN = new MatchingOperations(GREATER_THAN_TYPE, "GREATER THAN");
    public final static MatchingOperations GREATER_THAN_OR_EQUAL = new MatchingOperations(GREATER_THAN_OR_EQUAL_TYPE, "GREATER THAN OR EQUAL");
    public final static MatchingOperations EQUALS = new MatchingOperations(EQUALS_TYPE, "EQUALS");
    public final static MatchingOperations NOT_EQUALS = new MatchingOperations(NOT_EQUALS_TYPE, "NOT EQUALS");
    public final static MatchingOperations LESS_THAN_OR_EQUAL = new MatchingOperations(LESS_THAN_OR_EQUAL_TYPE, "LESS THAN OR EQUAL");
    public final static MatchingOperations LESS_THAN = new MatchingOperations(LESS_THAN_TYPE, "LESS THAN");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    /**
     * Only the unused no-argument constructor leaves -1 here, and each named instance holds a code
     * from 0 to 8.
     */
    private int type = -1;
    private String stringValue = null;

    private MatchingOperations() {
    }

    private MatchingOperations(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    public static Enumeration enumerate() {
        return (_memberTable.elements());
    }

    public int getType() {
        return (type);
    }

    /**
     * A key that differs from its constructor text would make valueOf(toString()) throw for that
     * instance, and readResolve would then throw as well.
     */
    private static Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("ANY OF", ANY_OF);
        members.put("ALL OF", ALL_OF);
        members.put("NONE OF", NONE_OF);
        members.put("GREATER THAN", GREATER_THAN);
        members.put("GREATER THAN OR EQUAL", GREATER_THAN_OR_EQUAL);
        members.put("EQUALS", EQUALS);
        members.put("NOT EQUALS", NOT_EQUALS);
        members.put("LESS THAN OR EQUAL", LESS_THAN_OR_EQUAL);
        members.put("LESS THAN", LESS_THAN);
        return members;
    }

    /**
     * Returns the shared constant so a deserialized value still compares equal with ==.
     */
    private Object readResolve() {
        // Deserialization is resolved by text, so a stream holding an unknown name fails with
        // IllegalArgumentException.
        return MatchingOperations.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static MatchingOperations valueOf(String string) {
        Object obj = null;

        // Skipping a null key avoids the NullPointerException that Hashtable.get would throw, so
        // null falls through to the error below.
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            // For example, valueOf("equals") fails because of its case, while valueOf("EQUALS")
            // returns the instance with code 5.
            String err = "'" + string + "' is not a valid MatchingOperations";
            throw new IllegalArgumentException(err);
        }

        return ((MatchingOperations) obj);
    }

}
