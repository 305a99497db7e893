/*
 * A fixed set of five URL kinds, built as a serializable type-safe enumeration. Each public
 * constant pairs an int code with a display name, and a static table keyed by that name lets
 * valueOf turn text back into the shared constant. Deserialization goes through readResolve to the
 * same lookup, so instances can be compared with ==.
 */
package com.pelvatra.basin.encoding.types;

import java.util.Hashtable;

//---------------------------------/
//- Class/Interface Declaration   -/
//---------------------------------/

public class UrlTypeTypeType implements java.io.Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    public static final int BASICAUDIO_TYPE        = 0;


    /**
     * Constants are built during class initialization in declaration order, before _memberTable is
     * filled, and init depends on that.
     */
    public static final UrlTypeTypeType BASICAUDIO
        = new UrlTypeTypeType(BASICAUDIO_TYPE, "BasicAudio");


    public static final int ENHANCEDAUDIO_TYPE        = 1;


    public static final UrlTypeTypeType ENHANCEDAUDIO
        = new UrlTypeTypeType(ENHANCEDAUDIO_TYPE, "EnhancedAudio");


    public static final int VIRTUALPRESENTATION_TYPE        = 2;


    public static final UrlTypeTypeType VIRTUALPRESENTATION
        = new UrlTypeTypeType(VIRTUALPRESENTATION_TYPE, "VirtualPresentation");


    public static final int VIDEO_TYPE        = 3;


    public static final UrlTypeTypeType VIDEO
        = new UrlTypeTypeType(VIDEO_TYPE, "Video");


    public static final int NONCCBN_TYPE        = 4;


    public static final UrlTypeTypeType NONCCBN
        = new UrlTypeTypeType(NONCCBN_TYPE, "NonCCBN");


    /**
     * Must stay declared after every constant, because static initializers run top to bottom. If
     * it moved above them, init would pass null values to Hashtable.put, which throws
     * NullPointerException and makes class initialization fail.
     */
    private static java.util.Hashtable _memberTable = init();

    /**
     * Remains -1 only for an instance made by the no-argument constructor; each constant sets it
     * to its *_TYPE code.
     */
    private int type = -1;

    private java.lang.String stringValue = null;

    //----------------/
    //- Constructors -/
    //----------------/

    private UrlTypeTypeType() {
        super();
    }


    private UrlTypeTypeType(final int type, final java.lang.String value) {
        super();
        this.type = type;
        this.stringValue = value;
    }


    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Returns an enumeration of all UrlTypeTypeType values.
     */
    public static java.util.Enumeration enumerate(
    ) {
        // Hashtable order follows hash buckets, not the *_TYPE codes, so callers must not expect
        // BASICAUDIO to come first.
        return _memberTable.elements();
    } //-- java.util.Enumeration enumerate() 

    /**
     * Returns the type of this UrlTypeTypeType
     * 
     * @return the type of this UrlTypeTypeType
     */
    public int getType(
    ) {
        return this.type;
    } //-- int getType() 

    private static java.util.Hashtable init(
    ) {
        Hashtable members = new Hashtable();
        members.put("BasicAudio", BASICAUDIO);
        members.put("EnhancedAudio", ENHANCEDAUDIO);
        members.put("VirtualPresentation", VIRTUALPRESENTATION);
        members.put("Video", VIDEO);
        members.put("NonCCBN", NONCCBN);
        return members;
    } //-- java.util.Hashtable init() 

    /**
     * Replaces a deserialized instance with the matching constant.
     */
    private java.lang.Object readResolve(
    ) {
        // Lookup is by stringValue, so a deserialized copy of VIDEO becomes the VIDEO constant
        // itself. A name missing from the table makes deserialization fail with
        // IllegalArgumentException.
        return UrlTypeTypeType.valueOf(this.stringValue);
    } //-- java.lang.Object readResolve() 

    @Override
    public java.lang.String toString(
    ) {
        return this.stringValue;
    } //-- java.lang.String toString() 

    /**
     * 
     * 
     * @param string
     */
    public static UrlTypeTypeType valueOf(
            final java.lang.String string)
    {
        UrlTypeTypeType enumValue = null;
        if (string != null) {
           // Matching is exact and case-sensitive: "Video" yields VIDEO with getType() 3, while
           // "video" misses and falls through to the exception.
           enumValue = (UrlTypeTypeType)_memberTable.get(string);
        }
        // Both a null argument and an unknown name end here; null gives the message "'null' is not
        // a valid UrlTypeTypeType".
        if (enumValue == null) {
           String err = "'" + string + "' is not a valid UrlTypeTypeType";
           throw new IllegalArgumentException(err);
        }
        return enumValue;
    } //-- UrlTypeTypeType valueOf(java.lang.String) 

}
