/*
 * Represents ten corporate entity statuses as singleton instances. Each has an int code from 0 to
 * 9 and an upper-case name that may contain spaces, such as "UNDER ADMINISTRATION". A static
 * Hashtable filled by init() maps those names to instances; valueOf resolves names through it, and
 * readResolve routes deserialized objects through valueOf so the shared instances stay unique. A
 * new status needs a code, an instance and a matching put, all spelled the same.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class TSSCorporateEntityStatus implements Serializable {
    // type values
    public final static int IN_FOUNDATION_TYPE = 0;
    public final static int IN_BANKRUPTCY_PROCEEDINGS_TYPE = 1;
    public final static int UNDER_ADMINISTRATION_TYPE = 2;
    public final static int INACTIVE_TYPE = 3;
    public final static int ACTIVE_TYPE = 4;
    public final static int CHAPTER_7_TYPE = 5;
    public final static int CHAPTER_11_TYPE = 6;
    public final static int IN_LIQUIDATION_TYPE = 7;
    public final static int IN_DEPT_RESTRUCTURING_LIQUIDATION_TYPE = 8;
    /**
     * Codes follow declaration order from 0 to 9; nothing here derives meaning from their numeric
     * order.
     */
    public final static int IN_CHAPTER_11_LIQUIDATION_TYPE = 9;

    // type instances
    public final static TSSCorporateEntityStatus IN_FOUNDATION = new TSSCorporateEntityStatus(IN_FOUNDATION_TYPE,
            "IN FOUNDATION");
    public final static TSSCorporateEntityStatus IN_BANKRUPTCY_PROCEEDINGS = new TSSCorporateEntityStatus(
            IN_BANKRUPTCY_PROCEEDINGS_TYPE, "IN BANKRUPTCY PROCEEDINGS");
    public final static TSSCorporateEntityStatus UNDER_ADMINISTRATION = new TSSCorporateEntityStatus(
            UNDER_ADMINISTRATION_TYPE, "UNDER ADMINISTRATION");
    public final static TSSCorporateEntityStatus INACTIVE = new TSSCorporateEntityStatus(INACTIVE_TYPE, "INACTIVE");
    public final static TSSCorporateEntityStatus ACTIVE = new TSSCorporateEntityStatus(ACTIVE_TYPE, "ACTIVE");
    public final static TSSCorporateEntityStatus CHAPTER_7 = new TSSCorporateEntityStatus(CHAPTER_7_TYPE,
            "CHAPTER 7");
    public final static TSSCorporateEntityStatus CHAPTER_11 = new TSSCorporateEntityStatus(CHAPTER_11_TYPE,
            "CHAPTER 11");
    public final static TSSCorporateEntityStatus IN_LIQUIDATION = new TSSCorporateEntityStatus(IN_LIQUIDATION_TYPE,
            "IN LIQUIDATION");
    public final static TSSCorporateEntityStatus IN_DEPT_RESTRUCTURING_LIQUIDATION = new TSSCorporateEntityStatus(
            IN_DEPT_RESTRUCTURING_LIQUIDATION_TYPE, "IN DEPT RESTRUCTURING LIQUIDATION");
    public final static TSSCorporateEntityStatus IN_CHAPTER_11_LIQUIDATION = new TSSCorporateEntityStatus(
            IN_CHAPTER_11_LIQUIDATION_TYPE, "IN CHAPTER 11 LIQUIDATION");

    /**
     * Must remain below every instance field. Initialized earlier, init() would hand Hashtable
     * nulls, and class initialization would fail with a NullPointerException.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private TSSCorporateEntityStatus() {
    }

    private TSSCorporateEntityStatus(int type, String value) {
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
     * Keys are the spaced display names, matching the constructor arguments character for
     * character. Any mismatch leaves an instance unreachable through valueOf and breaks its
     * deserialization.
     */
    private static Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("IN FOUNDATION", IN_FOUNDATION);
        members.put("IN BANKRUPTCY PROCEEDINGS", IN_BANKRUPTCY_PROCEEDINGS);
        members.put("UNDER ADMINISTRATION", UNDER_ADMINISTRATION);
        members.put("INACTIVE", INACTIVE);
        members.put("ACTIVE", ACTIVE);
        members.put("CHAPTER 7", CHAPTER_7);
        members.put("CHAPTER 11", CHAPTER_11);
        members.put("IN LIQUIDATION", IN_LIQUIDATION);
        members.put("IN DEPT RESTRUCTURING LIQUIDATION", IN_DEPT_RESTRUCTURING_LIQUIDATION);
        members.put("IN CHAPTER 11 LIQUIDATION", IN_CHAPTER_11_LIQUIDATION);
        return members;
    }

    private Object readResolve() {
        return TSSCorporateEntityStatus.valueOf(stringValue);
    }

    /**
     * Returns the spaced name, which is also the text valueOf accepts, so toString output maps
     * back to the same instance.
     */
    public String toString() {
        return (stringValue);
    }

    /**
     * Lookup uses the display text, not the constant identifier: "CHAPTER 11" returns CHAPTER_11
     * with code 6, while "CHAPTER_11", "chapter 11" or null throws IllegalArgumentException.
     */
    public static TSSCorporateEntityStatus valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid TSSCorporateEntityStatus";
            throw new IllegalArgumentException(err);
        }

        return ((TSSCorporateEntityStatus) obj);
    }

}
