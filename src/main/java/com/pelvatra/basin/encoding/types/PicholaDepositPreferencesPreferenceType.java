/*
 * Models three deposit preference choices, Always, Never and Confirmation, as fixed shared
 * instances with int codes 0 to 2. The display string given to each constant is also its key in
 * the static table. toString returns that string and valueOf looks it up, so valueOf(x.toString())
 * gives back x itself.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class PicholaDepositPreferencesPreferenceType implements Serializable {
  public static final int ALWAYS_TYPE = 0;
  public static final PicholaDepositPreferencesPreferenceType ALWAYS = new PicholaDepositPreferencesPreferenceType(ALWAYS_TYPE, "Always");
  public static final int NEVER_TYPE = 1;
  public static final PicholaDepositPreferencesPreferenceType NEVER = new PicholaDepositPreferencesPreferenceType(NEVER_TYPE, "Never");
  public static final int CONFIRMATION_TYPE = 2;
  public static final PicholaDepositPreferencesPreferenceType CONFIRMATION = new PicholaDepositPreferencesPreferenceType(CONFIRMATION_TYPE, "Confirmation");
  private static Hashtable _memberTable = PicholaDepositPreferencesPreferenceType.init();

  private int type = -1;

  private String stringValue = null;

  private PicholaDepositPreferencesPreferenceType() { }

  private PicholaDepositPreferencesPreferenceType(int type, String value) {
    this.type = type;
    this.stringValue = value;
  }

  /**
   * Walks the table's values, so it yields all three constants, but in Hashtable order, which need
   * not be the declaration order.
   */
  public static Enumeration enumerate() {
    return _memberTable.elements();
  }

  public int getType() {
    return type;
  }

  private static Hashtable init() {
    Hashtable members = new Hashtable();
    // Keys are mixed case and matched exactly, so "Always" resolves to ALWAYS with code 0, while
    // "ALWAYS" or "always" makes valueOf throw.
    members.put("Always", ALWAYS);
    members.put("Never", NEVER);
    members.put("Confirmation", CONFIRMATION);
    return members;
  }

  // Resolves deserialized copies back to the shared constants.
  private Object readResolve() {
    return PicholaDepositPreferencesPreferenceType.valueOf(this.stringValue);
  }

  public String toString() {
    return this.stringValue;
  }

  public static PicholaDepositPreferencesPreferenceType valueOf(String string) {
    Object obj = null;
    if (string != null) {
      obj = _memberTable.get(string);
    }
    if (obj == null) {
        String err = "'" + string + "' is not a valid PicholaDepositPreferencesPreferenceType";
        throw new IllegalArgumentException(err);
    }
    return (PicholaDepositPreferencesPreferenceType) obj;
  }
}
