/*
 * Models five security statuses as shared constants with codes 0 to 4 and spaced display strings
 * such as NOT YET ISSUED. The display strings key the static table, which valueOf searches and
 * enumerate walks. readResolve relies on the same table so that deserialized statuses become the
 * shared constants again. A string outside the five keys, or null, always ends in
 * IllegalArgumentException.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class RefDataSecurityStatus implements Serializable {
  public static final int NOT_YET_ISSUED_TYPE = 0;
  public static final RefDataSecurityStatus NOT_YET_ISSUED = new RefDataSecurityStatus(NOT_YET_ISSUED_TYPE, "NOT YET ISSUED");
  /**
   * INACTIVE has code 1 here but 3 in the corporate entity status type; the two classes share
   * words, not codes or objects.
   */
  public static final int INACTIVE_TYPE = 1;
  public static final RefDataSecurityStatus INACTIVE = new RefDataSecurityStatus(INACTIVE_TYPE, "INACTIVE");
  public static final int IN_LIQUIDATION_DISSOLUTION_TYPE = 2;
  public static final RefDataSecurityStatus IN_LIQUIDATION_DISSOLUTION = new RefDataSecurityStatus(IN_LIQUIDATION_DISSOLUTION_TYPE, "IN LIQUIDATION DISSOLUTION");
  public static final int ACTIVE_TYPE = 3;
  public static final RefDataSecurityStatus ACTIVE = new RefDataSecurityStatus(ACTIVE_TYPE, "ACTIVE");
  public static final int IN_DEFAULT_TYPE = 4;
  public static final RefDataSecurityStatus IN_DEFAULT = new RefDataSecurityStatus(IN_DEFAULT_TYPE, "IN DEFAULT");
  private static Hashtable _memberTable = RefDataSecurityStatus.init();

  private int type = -1;

  private String stringValue = null;

  private RefDataSecurityStatus() { }

  private RefDataSecurityStatus(int type, String value) {
    this.type = type;
    this.stringValue = value;
  }

  public static Enumeration enumerate() {
    return _memberTable.elements();
  }

  public int getType() {
    return type;
  }

  private static Hashtable init() {
    Hashtable members = new Hashtable();
    members.put("NOT YET ISSUED", NOT_YET_ISSUED);
    members.put("INACTIVE", INACTIVE);
    // The key is the whole phrase, so valueOf("IN LIQUIDATION DISSOLUTION") returns the constant
    // with code 2. "IN LIQUIDATION", a key of the corporate entity status type, throws here.
    members.put("IN LIQUIDATION DISSOLUTION", IN_LIQUIDATION_DISSOLUTION);
    members.put("ACTIVE", ACTIVE);
    members.put("IN DEFAULT", IN_DEFAULT);
    return members;
  }

  // Resolves deserialized copies back to the shared constants.
  private Object readResolve() {
    return RefDataSecurityStatus.valueOf(this.stringValue);
  }

  public String toString() {
    return this.stringValue;
  }

  public static RefDataSecurityStatus valueOf(String string) {
    Object obj = null;
    if (string != null) {
      obj = _memberTable.get(string);
    }
    if (obj == null) {
        String err = "'" + string + "' is not a valid RefDataSecurityStatus";
        throw new IllegalArgumentException(err);
    }
    return (RefDataSecurityStatus) obj;
  }
}
