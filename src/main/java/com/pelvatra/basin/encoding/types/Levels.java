/*
 * Ties each logging level to an int code and a name, with one shared instance per level kept in a
 * private name-keyed table that valueOf and deserialization consult. Codes rise with severity from
 * DEBUG at 0 to FATAL at 4, so getType() values can be compared numerically.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of the e-mail adapter's logging levels. The string forms are log4j
 * level names.
 */
public class Levels implements Serializable {
    // type values
    public final static int DEBUG_TYPE = 0;
    public final static int INFO_TYPE = 1;
    public final static int WARN_TYPE = 2;
    public final static int ERROR_TYPE = 3;
    public final static int FATAL_TYPE = 4;

    // type instances
    public final static Levels DEBUG = new Levels(DEBUG_TYPE, "DEBUG");
    public final static Levels INFO = new Levels(INFO_TYPE, "INFO");
    public final static Levels WARN = new Levels(WARN_TYPE, "WARN");
    public final static Levels ERROR = new Levels(ERROR_TYPE, "ERROR");
    public final static Levels FATAL = new Levels(FATAL_TYPE, "FATAL");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private Levels() {
    }

    private Levels(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * Hashtable gives no defined order, so iterating here does not list the levels from DEBUG to
     * FATAL.
     */
    public static Enumeration enumerate() {
        return (_memberTable.elements());
    }

    public int getType() {
        return (type);
    }

    private static Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("DEBUG", DEBUG);
        members.put("INFO", INFO);
        members.put("WARN", WARN);
        members.put("ERROR", ERROR);
        members.put("FATAL", FATAL);
        return members;
    }

    /**
     * Resolves a deserialized level to the constant by name, so == checks stay valid after a round
     * trip.
     */
    private Object readResolve() {
        return Levels.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static Levels valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        // For example, valueOf("Warn") reaches this branch because the key is "WARN", and the
        // message reads 'Warn' is not a valid Levels; valueOf("WARN") instead returns WARN with
        // code 2.
        if (obj == null) {
            String err = "'" + string + "' is not a valid Levels";
            throw new IllegalArgumentException(err);
        }

        return ((Levels) obj);
    }

}
