/*
 * Offers the two script languages as shared instances that pair an int code with a name. The name
 * table, built once at class load, serves valueOf and backs enumerate. It also lets readResolve
 * hand back the shared instance after deserialization, so identity tests hold.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of script languages. Codes match CentralETLOperation: 0 JavaScript,
 * 1 Python.
 */
public class TSSScriptTSSScriptTypeType implements Serializable {
    // type values
    public final static int JAVASCRIPT_TYPE = 0;
    public final static int PYTHON_TYPE = 1;

    // type instances
    public final static TSSScriptTSSScriptTypeType JAVASCRIPT = new TSSScriptTSSScriptTypeType(JAVASCRIPT_TYPE, "JavaScript");
    /**
     * This name is both toString's result and valueOf's key: valueOf("JavaScript") returns
     * JAVASCRIPT, whose getType() is 0, while "Javascript" throws.
     */
    public final static TSSScriptTSSScriptTypeType PYTHON = new TSSScriptTSSScriptTypeType(PYTHON_TYPE, "Python");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private TSSScriptTSSScriptTypeType() {
    }

    /**
     * Private, so no other class can create instances; the constants above are the ones this class
     * makes.
     */
    private TSSScriptTSSScriptTypeType(int type, String value) {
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
        members.put("JavaScript", JAVASCRIPT);
        members.put("Python", PYTHON);
        return members;
    }

    /**
     * An unknown name in the stream ends deserialization with valueOf's exception.
     */
    private Object readResolve() {
        return TSSScriptTSSScriptTypeType.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static TSSScriptTSSScriptTypeType valueOf(String string) {
        Object obj = null;

        // Null never reaches Hashtable.get, which would throw NullPointerException.
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid TSSScriptTSSScriptTypeType";
            throw new IllegalArgumentException(err);
        }

        return ((TSSScriptTSSScriptTypeType) obj);
    }

}
