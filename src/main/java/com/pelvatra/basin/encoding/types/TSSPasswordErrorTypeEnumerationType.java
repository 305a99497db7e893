/*
 * Defines eight password error values, from NONE to CLIENT_PASSWORD_MANAGEMENT_DISABLED, each a
 * shared instance that pairs an int code from 0 to 7 with a string name. Class initialization
 * creates the constants first, and init() then registers each one in a name-keyed table. valueOf,
 * enumerate and readResolve all read that table. valueOf maps a name back to its single instance,
 * and readResolve routes deserialized copies through it, so comparing with == still works after
 * serialization. Callers can switch on getType() against the *_TYPE ints or compare the object
 * constants directly.
 */
package com.pelvatra.basin.encoding.types;

import java.util.Hashtable;

// Enumeration Class template
public class TSSPasswordErrorTypeEnumerationType implements
        java.io.Serializable {
    /**
     * The int codes run from 0 upward in declaration order. Each one matches the getType() of the
     * object constant declared right after it, so NONE.getType() == NONE_TYPE == 0.
     */
    public static final int NONE_TYPE = 0; // User password changed with no
                                           // errors.

    public static final TSSPasswordErrorTypeEnumerationType NONE = new TSSPasswordErrorTypeEnumerationType(
            NONE_TYPE, "NONE");

    public static final int NO_SECURE_EMAIL_ADDRESS_TYPE = 1; // TarObjectUser
                                                              // does not have a
                                                              // secure email
                                                              // address to
                                                              // send the
                                                              // password
                                                              // validation
                                                              // code.

    public static final TSSPasswordErrorTypeEnumerationType NO_SECURE_EMAIL_ADDRESS = new TSSPasswordErrorTypeEnumerationType(
            NO_SECURE_EMAIL_ADDRESS_TYPE, "NO_SECURE_EMAIL_ADDRESS");

    public static final int USERNAME_NOT_FOUND_TYPE = 2; // The TarObjectUser
                                                         // name used to login
                                                         // or reset a password
                                                         // is not recognized.

    public static final TSSPasswordErrorTypeEnumerationType USERNAME_NOT_FOUND = new TSSPasswordErrorTypeEnumerationType(
            USERNAME_NOT_FOUND_TYPE, "USERNAME_NOT_FOUND");

    public static final int INVALID_USER_PASSWORD_TYPE = 3; // The user
                                                            // password is not
                                                            // correct for that
                                                            // user id.

    public static final TSSPasswordErrorTypeEnumerationType INVALID_USER_PASSWORD = new TSSPasswordErrorTypeEnumerationType(
            INVALID_USER_PASSWORD_TYPE, "INVALID_USER_PASSWORD");

    public static final int FAILED_TO_DECRYPT_TYPE = 4; // The request string
                                                        // could not be
                                                        // decrypted.

    public static final TSSPasswordErrorTypeEnumerationType FAILED_TO_DECRYPT = new TSSPasswordErrorTypeEnumerationType(
            FAILED_TO_DECRYPT_TYPE, "FAILED_TO_DECRYPT");

    // An unexpected exception occurred while handling the request.
    public static final int UNEXPECTED_EXCEPTION_TYPE = 5;

    /**
     * Each constant is created during static initialization, in declaration order, before
     * _memberTable is built.
     */
    public static final TSSPasswordErrorTypeEnumerationType UNEXPECTED_EXCEPTION = new TSSPasswordErrorTypeEnumerationType(
            UNEXPECTED_EXCEPTION_TYPE, "UNEXPECTED_EXCEPTION");

    public static final int TEMP_PASSWORD_ALREADY_CHANGED_TYPE = 6; // This
                                                                    // password
                                                                    // validation
                                                                    // code
                                                                    // refers to
                                                                    // an old
                                                                    // temp
                                                                    // password,
                                                                    // so it is
                                                                    // invalid.

    public static final TSSPasswordErrorTypeEnumerationType TEMP_PASSWORD_ALREADY_CHANGED = new TSSPasswordErrorTypeEnumerationType(
            TEMP_PASSWORD_ALREADY_CHANGED_TYPE, "TEMP_PASSWORD_ALREADY_CHANGED");

    public static final int CLIENT_PASSWORD_MANAGEMENT_DISABLED_TYPE = 7; // A
                                                                          // password
                                                                          // reset
                                                                          // request
                                                                          // received
                                                                          // from
                                                                          // a
                                                                          // client
                                                                          // for
                                                                          // a
                                                                          // TarObjectUser
                                                                          // who
                                                                          // is
                                                                          // in
                                                                          // a
                                                                          // role
                                                                          // that
                                                                          // has
                                                                          // disabled
                                                                          // client
                                                                          // password
                                                                          // management

    public static final TSSPasswordErrorTypeEnumerationType CLIENT_PASSWORD_MANAGEMENT_DISABLED = new TSSPasswordErrorTypeEnumerationType(
            CLIENT_PASSWORD_MANAGEMENT_DISABLED_TYPE,
            "CLIENT_PASSWORD_MANAGEMENT_DISABLED");

    /**
     * This field must stay declared after every constant. Static fields initialize top to bottom,
     * so moving it up would make init() see null constants, and Hashtable.put throws
     * NullPointerException on a null value, which fails class initialization. Only init() writes
     * to it; after that it is only read.
     */
    private static java.util.Hashtable _memberTable = init();

    /**
     * Holds the code that getType() returns; the two-argument constructor overwrites the -1
     * default.
     */
    private int type = -1;
    /**
     * Returned by toString() and used as the lookup key in readResolve, so it must equal the key
     * under which init() registers this constant.
     */
    private java.lang.String stringValue = null;

    /**
     * Leaves type at -1 and stringValue null. Because both constructors are private, outside code
     * cannot create instances beyond the listed constants.
     */
    private TSSPasswordErrorTypeEnumerationType() {
    }

    private TSSPasswordErrorTypeEnumerationType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * Returns the registered constants as stored in the Hashtable. Its iteration order follows
     * hashing, not declaration order, so callers must not rely on the order of the values.
     */
    public static java.util.Enumeration enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return type;
    }

    /**
     * Builds the name-to-constant table. Each key is spelled exactly like the string passed to
     * that constant's constructor, so valueOf(c.toString()) returns c for every constant
     * registered below.
     */
    private static java.util.Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("NONE", NONE);
        members.put("NO_SECURE_EMAIL_ADDRESS", NO_SECURE_EMAIL_ADDRESS);
        members.put("USERNAME_NOT_FOUND", USERNAME_NOT_FOUND);
        members.put("INVALID_USER_PASSWORD", INVALID_USER_PASSWORD);
        members.put("FAILED_TO_DECRYPT", FAILED_TO_DECRYPT);
        members.put("UNEXPECTED_EXCEPTION", UNEXPECTED_EXCEPTION);
        members.put("TEMP_PASSWORD_ALREADY_CHANGED",
                TEMP_PASSWORD_ALREADY_CHANGED);
        members.put("CLIENT_PASSWORD_MANAGEMENT_DISABLED",
                CLIENT_PASSWORD_MANAGEMENT_DISABLED);
        return members;
    }

    // Resolves a deserialized instance to the matching enumeration constant.
    private java.lang.Object readResolve() {
        // valueOf returns the instance held in _memberTable, so the object read from the stream is
        // replaced by the one already loaded. An unknown name throws IllegalArgumentException,
        // which propagates out of deserialization.
        return valueOf(stringValue);
    }

    public String toString() {
        return stringValue;
    }

    /**
     * Looks up a constant by its exact, case-sensitive name. For example,
     * valueOf("FAILED_TO_DECRYPT") returns FAILED_TO_DECRYPT with type 4, while
     * "failed_to_decrypt" or an empty string throws.
     */
    public static TSSPasswordErrorTypeEnumerationType valueOf(
                                                                     String string) {
        Object obj = null;

        // Skips the lookup for null because Hashtable.get throws NullPointerException on a null
        // key. Null then falls through to the same exception as an unknown name.
        if (string != null) {
            obj = _memberTable.get(string);
        }

        if (obj == null) {
            // Concatenating null yields the text null, so valueOf(null) reports "'null' is not a
            // valid TSSPasswordErrorTypeEnumerationType".
            String err = "" + "'"
                    + string
                    + "' is not a valid " + "TSSPasswordErrorTypeEnumerationType";
            throw new IllegalArgumentException(err);
        }
        // The cast cannot fail, since init() stores only instances of this class.
        return ((TSSPasswordErrorTypeEnumerationType) obj);
    }

}
