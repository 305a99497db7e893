/*
 * Defines three ticker format choices with int codes 0 to 2, each a single shared instance.
 * valueOf finds an instance by its exact upper-case name, using a table built during class
 * initialization.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Hashtable;

// Enumeration Class template
public class TSSTickerFormatType implements Serializable {
    public static final int COUNTRY_TYPE = 0;

    public static final TSSTickerFormatType COUNTRY = new TSSTickerFormatType(
            COUNTRY_TYPE, "COUNTRY");

    public static final int EXCHANGE_TYPE = 1;

    public static final TSSTickerFormatType EXCHANGE = new TSSTickerFormatType(
            EXCHANGE_TYPE, "EXCHANGE");

    public static final int COUNTRYCODEUSMARKETSUFFIX_TYPE = 2;

    public static final TSSTickerFormatType COUNTRYCODEUSMARKETSUFFIX = new TSSTickerFormatType(
            COUNTRYCODEUSMARKETSUFFIX_TYPE, "COUNTRYCODEUSMARKETSUFFIX");

    /**
     * Initialized after COUNTRY, EXCHANGE and COUNTRYCODEUSMARKETSUFFIX so that none of the stored
     * values is null.
     */
    private static java.util.Hashtable _memberTable = init();

    private int type = -1;
    private java.lang.String stringValue = null;

    private TSSTickerFormatType() {
    }

    private TSSTickerFormatType(int type, String value) {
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
        members.put("COUNTRY", COUNTRY);
        members.put("EXCHANGE", EXCHANGE);
        members.put("COUNTRYCODEUSMARKETSUFFIX", COUNTRYCODEUSMARKETSUFFIX);

        return members;
    }

    // Resolves a deserialized instance to the matching enumeration constant.
    private java.lang.Object readResolve() {
        // Looking up stringValue makes a deserialized value the same object as the loaded
        // constant, so comparing it with == against COUNTRY and the others still works.
        return valueOf(stringValue);
    }

    public String toString() {
        return stringValue;
    }

    /**
     * valueOf("EXCHANGE") returns EXCHANGE, with type 1. Names outside the table, including null,
     * raise IllegalArgumentException with a message that quotes the rejected input.
     */
    public static TSSTickerFormatType valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }

        if (obj == null) {
            String err = "'" +
                    string +
                    "' is not a valid TSSTickerFormatType";

            throw new IllegalArgumentException(err);
        }

        return ((TSSTickerFormatType) obj);
    }
}
