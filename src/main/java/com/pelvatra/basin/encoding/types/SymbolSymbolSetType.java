/*
 * Models a closed set of four security identifier schemes as singleton instances, each with an int
 * code from 0 to 3 and an upper-case name. The name is the key: valueOf resolves it through a
 * static Hashtable, and readResolve uses it to swap deserialized objects for the shared instances.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class SymbolSymbolSetType implements Serializable {
    // type values
    public final static int CUSIP_TYPE = 0;
    public final static int SEDOL_TYPE = 1;
    public final static int ISIN_TYPE = 2;
    public final static int TICKER_TYPE = 3;

    // type instances
    public final static SymbolSymbolSetType CUSIP = new SymbolSymbolSetType(CUSIP_TYPE, "CUSIP");
    public final static SymbolSymbolSetType SEDOL = new SymbolSymbolSetType(SEDOL_TYPE, "SEDOL");
    public final static SymbolSymbolSetType ISIN = new SymbolSymbolSetType(ISIN_TYPE, "ISIN");
    public final static SymbolSymbolSetType TICKER = new SymbolSymbolSetType(TICKER_TYPE, "TICKER");

    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private SymbolSymbolSetType() {
    }

    private SymbolSymbolSetType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * Hashtable enumeration order is unspecified, so callers get all four instances but not
     * necessarily in code or declaration order.
     */
    public static Enumeration enumerate() {
        return (_memberTable.elements());
    }

    public int getType() {
        return (type);
    }

    private static Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("CUSIP", CUSIP);
        members.put("SEDOL", SEDOL);
        members.put("ISIN", ISIN);
        members.put("TICKER", TICKER);
        return members;
    }

    /**
     * Only stringValue is consulted and the serialized int code is ignored, so a stream carrying
     * "ISIN" resolves to ISIN with code 2 whatever number was stored.
     */
    private Object readResolve() {
        return SymbolSymbolSetType.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    public static SymbolSymbolSetType valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid SymbolSymbolSetType";
            throw new IllegalArgumentException(err);
        }

        return ((SymbolSymbolSetType) obj);
    }

}
