/*
 * Enumerates thirteen cache command operations as singleton instances, each pairing an int code
 * from 0 to 12 with a capitalized name such as "TargetUpdate". Names are the lookup key: init()
 * fills a static Hashtable from them, valueOf resolves a name or throws, and readResolve uses
 * valueOf so deserialized values collapse onto the shared instances. Its "Search" instance has
 * code 9 and is a different object from TSSCacheCommandChangeTargetType's "Search", which has code
 * 12.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class TSSCacheCommandTSSCommandType implements Serializable {
    // type values
    public final static int REFRESH_TYPE = 0;
    public final static int CREATE_TYPE = 1;
    public final static int DELETE_TYPE = 2;
    public final static int TARGETDELETE_TYPE = 3;
    public final static int TARGETCREATE_TYPE = 4;
    public final static int TARGETUPDATE_TYPE = 5;
    public final static int UPDATE_TYPE = 6;
    public final static int FIND_TYPE = 7;
    public final static int RECALCULATE_TYPE = 8;
    public final static int SEARCH_TYPE = 9;
    public final static int QUERY_TYPE = 10;
    public final static int PURGE_TYPE = 11;
    /**
     * Codes follow declaration order, not alphabetical order, and run from 0 to 12 without gaps.
     */
    public final static int BOUNCE_TYPE = 12;

    // type instances
    public final static TSSCacheCommandTSSCommandType REFRESH = new TSSCacheCommandTSSCommandType(REFRESH_TYPE, "Refresh");
    public final static TSSCacheCommandTSSCommandType CREATE = new TSSCacheCommandTSSCommandType(CREATE_TYPE, "Create");
    public final static TSSCacheCommandTSSCommandType DELETE = new TSSCacheCommandTSSCommandType(DELETE_TYPE, "Delete");
    public final static TSSCacheCommandTSSCommandType TARGETDELETE = new TSSCacheCommandTSSCommandType(TARGETDELETE_TYPE, "TargetDelete");
    public final static TSSCacheCommandTSSCommandType TARGETCREATE = new TSSCacheCommandTSSCommandType(TARGETCREATE_TYPE, "TargetCreate");
    public final static TSSCacheCommandTSSCommandType TARGETUPDATE = new TSSCacheCommandTSSCommandType(TARGETUPDATE_TYPE, "TargetUpdate");
    public final static TSSCacheCommandTSSCommandType UPDATE = new TSSCacheCommandTSSCommandType(UPDATE_TYPE, "Update");
    public final static TSSCacheCommandTSSCommandType FIND = new TSSCacheCommandTSSCommandType(FIND_TYPE, "Find");
    public final static TSSCacheCommandTSSCommandType RECALCULATE = new TSSCacheCommandTSSCommandType(RECALCULATE_TYPE, "Recalculate");
    public final static TSSCacheCommandTSSCommandType SEARCH = new TSSCacheCommandTSSCommandType(SEARCH_TYPE, "Search");
    public final static TSSCacheCommandTSSCommandType QUERY = new TSSCacheCommandTSSCommandType(QUERY_TYPE, "Query");
    public final static TSSCacheCommandTSSCommandType PURGE = new TSSCacheCommandTSSCommandType(PURGE_TYPE, "Purge");
    public final static TSSCacheCommandTSSCommandType BOUNCE = new TSSCacheCommandTSSCommandType(BOUNCE_TYPE, "Bounce");

    /**
     * Has to follow the instance declarations so that init() sees them non-null; Hashtable throws
     * NullPointerException on a null value.
     */
    private static Hashtable _memberTable = init();

    /**
     * getType returns this code, but lookups never use it; they go through stringValue only.
     */
    private int type = -1;
    private String stringValue = null;

    private TSSCacheCommandTSSCommandType() {
    }

    private TSSCacheCommandTSSCommandType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * Hashtable elements come out in no guaranteed order, so sort by getType() where a stable
     * sequence is needed.
     */
    public static Enumeration enumerate() {
        return (_memberTable.elements());
    }

    public int getType() {
        return (type);
    }

    private static Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("Refresh", REFRESH);
        members.put("Create", CREATE);
        members.put("Delete", DELETE);
        members.put("TargetDelete", TARGETDELETE);
        members.put("TargetCreate", TARGETCREATE);
        members.put("TargetUpdate", TARGETUPDATE);
        members.put("Update", UPDATE);
        members.put("Find", FIND);
        members.put("Recalculate", RECALCULATE);
        members.put("Search", SEARCH);
        members.put("Query", QUERY);
        members.put("Purge", PURGE);
        members.put("Bounce", BOUNCE);
        return members;
    }

    /**
     * Returns the canonical instance for the stored name, so == comparisons still hold after
     * serialization. A name missing from the table surfaces as the IllegalArgumentException thrown
     * by valueOf.
     */
    private Object readResolve() {
        return TSSCacheCommandTSSCommandType.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * For example, valueOf("Purge") returns PURGE, whose getType() is 11, while "purge" throws.
     */
    public static TSSCacheCommandTSSCommandType valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid TSSCacheCommandTSSCommandType";
            throw new IllegalArgumentException(err);
        }

        return ((TSSCacheCommandTSSCommandType) obj);
    }

}
