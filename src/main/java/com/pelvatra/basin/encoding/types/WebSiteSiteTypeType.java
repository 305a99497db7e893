/*
 * Six site kinds as a serializable type-safe enumeration, where each constant carries an int code
 * from 0 to 5 and a display name. A static name-to-constant table, filled once at class load,
 * backs valueOf, enumerate and readResolve. Because of this, parsing text and deserializing both
 * return the same shared constants, and identity comparison with == stays valid.
 */
package com.pelvatra.basin.encoding.types;

import java.util.Hashtable;

//---------------------------------/
//- Class/Interface Declaration   -/
//---------------------------------/

public class WebSiteSiteTypeType implements java.io.Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    public static final int REPORT_TYPE        = 0;


    public static final WebSiteSiteTypeType REPORT
        = new WebSiteSiteTypeType(REPORT_TYPE, "Report");


    public static final int WEBSITE_TYPE        = 1;


    public static final WebSiteSiteTypeType WEBSITE
        = new WebSiteSiteTypeType(WEBSITE_TYPE, "Website");


    public static final int CENTRAL_TYPE        = 2;


    public static final WebSiteSiteTypeType CENTRAL
        = new WebSiteSiteTypeType(CENTRAL_TYPE, "Central");


    public static final int DEFAULT_WEBSITE_TYPE        = 3;


    /**
     * The display name keeps its underscore, so only the exact text "Default_Website" maps to this
     * constant; "Default Website" or "DefaultWebsite" are rejected.
     */
    public static final WebSiteSiteTypeType DEFAULT_WEBSITE
        = new WebSiteSiteTypeType(DEFAULT_WEBSITE_TYPE, "Default_Website");


    public static final int LOCAL_TYPE        = 4;


    public static final WebSiteSiteTypeType LOCAL
        = new WebSiteSiteTypeType(LOCAL_TYPE, "Local");


    public static final int LOCAL_WEBSITE_TYPE        = 5;


    public static final WebSiteSiteTypeType LOCAL_WEBSITE
        = new WebSiteSiteTypeType(LOCAL_WEBSITE_TYPE, "Local_Website");


    /**
     * Declared after all six constants on purpose: static fields initialize in order, so init can
     * only read non-null constants from this position. Hashtable.put would throw on a null value.
     */
    private static java.util.Hashtable _memberTable = init();

    /**
     * Each constant sets this; the -1 default survives only through the private no-argument
     * constructor.
     */
    private int type = -1;

    private java.lang.String stringValue = null;

    //----------------/
    //- Constructors -/
    //----------------/

    private WebSiteSiteTypeType() {
        super();
    }


    private WebSiteSiteTypeType(final int type, final java.lang.String value) {
        super();
        this.type = type;
        this.stringValue = value;
    }


    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Returns an enumeration of all WebSiteSiteTypeType values.
     */
    public static java.util.Enumeration enumerate(
    ) {
        // Yields the six constants in hash-table order, which need not match REPORT_TYPE through
        // LOCAL_WEBSITE_TYPE.
        return _memberTable.elements();
    } //-- java.util.Enumeration enumerate() 

    /**
     * Returns the type of this WebSiteSiteTypeType
     * 
     * @return the type of this WebSiteSiteTypeType
     */
    public int getType(
    ) {
        return this.type;
    } //-- int getType() 

    /**
     * Keys must equal each constant's stringValue exactly, or valueOf and readResolve will fail
     * for that constant.
     */
    private static java.util.Hashtable init(
    ) {
        Hashtable members = new Hashtable();
        members.put("Report", REPORT);
        members.put("Website", WEBSITE);
        members.put("Central", CENTRAL);
        members.put("Default_Website", DEFAULT_WEBSITE);
        members.put("Local", LOCAL);
        members.put("Local_Website", LOCAL_WEBSITE);
        return members;
    } //-- java.util.Hashtable init() 

    /**
     * Replaces a deserialized instance with the matching constant.
     */
    private java.lang.Object readResolve(
    ) {
        // Swaps the freshly deserialized object for the table entry with the same name, so a
        // stream holding LOCAL yields the LOCAL constant; an unknown name throws
        // IllegalArgumentException.
        return WebSiteSiteTypeType.valueOf(this.stringValue);
    } //-- java.lang.Object readResolve() 

    @Override
    public java.lang.String toString(
    ) {
        // Returns the same name that valueOf accepts, so valueOf(x.toString()) gives back x for
        // every constant.
        return this.stringValue;
    } //-- java.lang.String toString() 

    /**
     * 
     * 
     * @param string
     */
    public static WebSiteSiteTypeType valueOf(
            final java.lang.String string)
    {
        WebSiteSiteTypeType enumValue = null;
        if (string != null) {
           // Skipped for null, because Hashtable.get throws NullPointerException on a null key.
           enumValue = (WebSiteSiteTypeType)_memberTable.get(string);
        }
        if (enumValue == null) {
           // Reached for both null and unmatched input; for example, "Local website" produces
           // "'Local website' is not a valid WebSiteSiteTypeType".
           String err = "'" + string + "' is not a valid WebSiteSiteTypeType";
           throw new IllegalArgumentException(err);
        }
        return enumValue;
    } //-- WebSiteSiteTypeType valueOf(java.lang.String) 

}
