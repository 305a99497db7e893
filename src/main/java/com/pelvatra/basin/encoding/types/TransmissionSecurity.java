/*
 * Lists three transmission security settings, NONE, SSL and TLS, with int codes 0 to 2. The
 * constants are created first and then registered under their names. valueOf can then return the
 * shared instance for a name, and readResolve can restore that same instance after
 * deserialization.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Hashtable;

public class TransmissionSecurity implements Serializable {
    public static final int NONE_TYPE = 0; // Do not use any secure transmission
                                           // system.

    public static final TransmissionSecurity NONE = new TransmissionSecurity(
            NONE_TYPE, "NONE");

    public static final int SSL_TYPE = 1; // Use Secure Sockets Layer.

    public static final TransmissionSecurity SSL = new TransmissionSecurity(
            SSL_TYPE, "SSL");

    public static final int TLS_TYPE = 2; // Use Transport Layer Security.

    public static final TransmissionSecurity TLS = new TransmissionSecurity(
            TLS_TYPE, "TLS");

    /**
     * Must remain below NONE, SSL and TLS so that init() stores the constructed instances and not
     * null.
     */
    private static java.util.Hashtable _memberTable = init();

    private int type = -1;
    private java.lang.String stringValue = null;

    private TransmissionSecurity() {
    }

    private TransmissionSecurity(
                                        int type,
                                        String value) {
        this.type = type;
        stringValue = value;
    }

    public static java.util.Enumeration enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        // Returns the code used for switching; for example, TLS.getType() is 2, equal to TLS_TYPE.
        return type;
    }

    private static java.util.Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("NONE", NONE);
        members.put("SSL", SSL);
        members.put("TLS", TLS);

        return members;
    }

    // Resolves a deserialized instance to the matching enumeration constant.
    private java.lang.Object readResolve() {
        return valueOf(stringValue);
    }

    public String toString() {
        return stringValue;
    }

    /**
     * valueOf("TLS") returns TLS. Lower-case "tls", an empty string or null throw
     * IllegalArgumentException, with null shown as 'null' in the message.
     */
    public static TransmissionSecurity valueOf(
                                                      String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }

        if (obj == null) {
            String err = "" + "'"
                    + string
                    + "' is not a valid " + "TransmissionSecurity";
            throw new IllegalArgumentException(err);
        }

        return ((TransmissionSecurity) obj);
    }
}
