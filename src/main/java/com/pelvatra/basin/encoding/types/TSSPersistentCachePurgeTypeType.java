/*
 * Names the three persistent-cache purge modes with int codes 0 to 2. The registered string names
 * are mixed case ("All", "Metadata", "Files") rather than matching the upper-case constant names.
 * Those exact strings are what toString returns and what valueOf accepts, through a table filled
 * after the constants are created.
 */
package com.pelvatra.basin.encoding.types;

import java.util.Hashtable;

// Enumeration Class template
public class TSSPersistentCachePurgeTypeType implements
        java.io.Serializable {
    public static final int ALL_TYPE = 0; // Purge both metadata and files.

    public static final TSSPersistentCachePurgeTypeType ALL = new TSSPersistentCachePurgeTypeType(
            ALL_TYPE, "All");

    public static final int METADATA_TYPE = 1; // Only purge metadata.

    public static final TSSPersistentCachePurgeTypeType METADATA = new TSSPersistentCachePurgeTypeType(
            METADATA_TYPE, "Metadata");

    public static final int FILES_TYPE = 2; // Only purge files.

    public static final TSSPersistentCachePurgeTypeType FILES = new TSSPersistentCachePurgeTypeType(
            FILES_TYPE, "Files");

    /**
     * Built after the constants are assigned, because static fields initialize in order. Placing
     * it earlier would hand null to Hashtable.put and fail class initialization.
     */
    private static java.util.Hashtable _memberTable = init();

    private int type = -1;
    private java.lang.String stringValue = null;

    private TSSPersistentCachePurgeTypeType() {
    }

    private TSSPersistentCachePurgeTypeType(int type, String value) {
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
        members.put("All", ALL);
        members.put("Metadata", METADATA);
        members.put("Files", FILES);
        return members;
    }

    // Resolves a deserialized instance to the matching enumeration constant.
    private java.lang.Object readResolve() {
        // A deserialized value resolves through the name table to the same shared instance, so
        // identity checks against ALL, METADATA or FILES hold.
        return valueOf(stringValue);
    }

    public String toString() {
        return stringValue;
    }

    /**
     * Keys are case-sensitive: valueOf("Metadata") returns METADATA with type 1, but
     * valueOf("METADATA") finds nothing and throws IllegalArgumentException.
     */
    public static TSSPersistentCachePurgeTypeType valueOf(
                                                                 String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }

        if (obj == null) {
            String err = "" + "'"
                    + string
                    + "' is not a valid " + "TSSPersistentCachePurgeTypeType";
            throw new IllegalArgumentException(err);
        }
        return ((TSSPersistentCachePurgeTypeType) obj);
    }

}
