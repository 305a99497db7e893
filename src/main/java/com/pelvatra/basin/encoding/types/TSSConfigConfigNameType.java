/*
 * Lists five configuration names as singleton instances with codes 0 to 4, keyed by names such as
 * "ScreenLayout". Once the instances exist, init() registers each one under its name in a static
 * Hashtable. valueOf reads that table, and readResolve relies on it to restore the shared
 * instances after deserialization.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class TSSConfigConfigNameType implements Serializable {
    // type values
    public final static int SCREENLAYOUT_TYPE = 0;
    public final static int FILETRANSFER_TYPE = 1;
    public final static int PUBLISHSCREENLAYOUT_TYPE = 2;
    public final static int PREVIOUSSCREENLAYOUT_TYPE = 3;
    public final static int DEPRECATEDSCREENLAYOUT_TYPE = 4;

    // type instances
    public final static TSSConfigConfigNameType SCREENLAYOUT = new TSSConfigConfigNameType(SCREENLAYOUT_TYPE,
            "ScreenLayout");
    public final static TSSConfigConfigNameType FILETRANSFER = new TSSConfigConfigNameType(FILETRANSFER_TYPE,
            "FileTransfer");
    public final static TSSConfigConfigNameType PUBLISHSCREENLAYOUT = new TSSConfigConfigNameType(
            PUBLISHSCREENLAYOUT_TYPE, "PublishScreenLayout");
    public final static TSSConfigConfigNameType PREVIOUSSCREENLAYOUT = new TSSConfigConfigNameType(
            PREVIOUSSCREENLAYOUT_TYPE, "PreviousScreenLayout");
    public final static TSSConfigConfigNameType DEPRECATEDSCREENLAYOUT = new TSSConfigConfigNameType(
            DEPRECATEDSCREENLAYOUT_TYPE, "DeprecatedScreenLayout");

    /**
     * Static initializers run top to bottom, so this line must stay below the instances. Placed
     * above them, init() would pass nulls to Hashtable.put and fail.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private TSSConfigConfigNameType() {
    }

    private TSSConfigConfigNameType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * Returns all five instances in Hashtable order, which is not tied to the codes.
     */
    public static Enumeration enumerate() {
        return (_memberTable.elements());
    }

    public int getType() {
        return (type);
    }

    private static Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("ScreenLayout", SCREENLAYOUT);
        members.put("FileTransfer", FILETRANSFER);
        members.put("PublishScreenLayout", PUBLISHSCREENLAYOUT);
        members.put("PreviousScreenLayout", PREVIOUSSCREENLAYOUT);
        members.put("DeprecatedScreenLayout", DEPRECATEDSCREENLAYOUT);
        return members;
    }

    /**
     * Ignores the serialized code and resolves by name alone.
     */
    private Object readResolve() {
        return TSSConfigConfigNameType.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * The key is the constructor's name string, not the constant's identifier:
     * valueOf("ScreenLayout") returns SCREENLAYOUT, but valueOf("SCREENLAYOUT") throws
     * IllegalArgumentException.
     */
    public static TSSConfigConfigNameType valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid TSSConfigConfigNameType";
            throw new IllegalArgumentException(err);
        }

        return ((TSSConfigConfigNameType) obj);
    }

}
