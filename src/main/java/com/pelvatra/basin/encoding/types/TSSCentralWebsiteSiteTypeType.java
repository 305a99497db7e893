/*
 * Represents three site kinds as shared instances with codes 0 to 2 and capitalized names. They
 * are looked up by name through a static Hashtable that both valueOf and readResolve use.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class TSSCentralWebsiteSiteTypeType implements Serializable {
    // type values
    public final static int REPORT_TYPE = 0;
    public final static int WEBSITE_TYPE = 1;
    public final static int CENTRAL_TYPE = 2;

    // type instances
    public final static TSSCentralWebsiteSiteTypeType REPORT = new TSSCentralWebsiteSiteTypeType(REPORT_TYPE, "Report");
    public final static TSSCentralWebsiteSiteTypeType WEBSITE = new TSSCentralWebsiteSiteTypeType(WEBSITE_TYPE, "Website");
    public final static TSSCentralWebsiteSiteTypeType CENTRAL = new TSSCentralWebsiteSiteTypeType(CENTRAL_TYPE, "Central");

    /**
     * Initialized after REPORT, WEBSITE and CENTRAL, so init() stores real instances rather than
     * nulls, which Hashtable would reject.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private TSSCentralWebsiteSiteTypeType() {
    }

    private TSSCentralWebsiteSiteTypeType(int type, String value) {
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
        members.put("Report", REPORT);
        members.put("Website", WEBSITE);
        members.put("Central", CENTRAL);
        return members;
    }

    /**
     * Deserialization yields the existing instance that matches stringValue, so the stream's own
     * object is discarded and identity checks still work.
     */
    private Object readResolve() {
        return TSSCentralWebsiteSiteTypeType.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Exact match only: "Central" returns CENTRAL with code 2, while "CENTRAL" or null throws
     * IllegalArgumentException.
     */
    public static TSSCentralWebsiteSiteTypeType valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid TSSCentralWebsiteSiteTypeType";
            throw new IllegalArgumentException(err);
        }

        return ((TSSCentralWebsiteSiteTypeType) obj);
    }

}
