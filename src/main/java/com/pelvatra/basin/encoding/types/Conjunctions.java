package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of the connectors joining e-mail rule clauses. KnowledgeBaseGenerator
 * joins clauses with a logical and for code 1 (AND), with a logical or otherwise.
 */
public class Conjunctions implements Serializable {
    // type values
    public final static int OR_TYPE = 0;
    public final static int AND_TYPE = 1;

    // type instances
    public final static Conjunctions OR = new Conjunctions(OR_TYPE, "OR");
    public final static Conjunctions AND = new Conjunctions(AND_TYPE, "AND");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private Conjunctions() {
    }

    private Conjunctions(int type, String value) {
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
        members.put("OR", OR);
        members.put("AND", AND);
        return members;
    }

    /**
     * Returns the shared constant so a deserialized value still compares equal with ==.
     */
    private Object readResolve() {
        return Conjunctions.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static Conjunctions valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid Conjunctions";
            throw new IllegalArgumentException(err);
        }

        return ((Conjunctions) obj);
    }

}
