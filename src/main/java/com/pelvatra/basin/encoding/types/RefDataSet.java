/*
 * Defines three reference-data set choices, NOT AMERICAN, BASIC and EXTENDED, as shared constants
 * with codes 0 to 2. The static table maps each display string to its constant. valueOf reads it
 * to parse strings, readResolve to restore identity after deserialization, and enumerate to list
 * every member.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class RefDataSet implements Serializable {
  public static final int NOT_AMERICAN_TYPE = 0;
  /**
   * The display string has a space where the field name has an underscore, so parsing needs "NOT
   * AMERICAN", and toString returns that form.
   */
  public static final RefDataSet NOT_AMERICAN = new RefDataSet(NOT_AMERICAN_TYPE, "NOT AMERICAN");
  public static final int BASIC_TYPE = 1;
  public static final RefDataSet BASIC = new RefDataSet(BASIC_TYPE, "BASIC");
  public static final int EXTENDED_TYPE = 2;
  public static final RefDataSet EXTENDED = new RefDataSet(EXTENDED_TYPE, "EXTENDED");
  private static Hashtable _memberTable = RefDataSet.init();

  private int type = -1;

  private String stringValue = null;

  private RefDataSet() { }

  private RefDataSet(int type, String value) {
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
    members.put("NOT AMERICAN", NOT_AMERICAN);
    members.put("BASIC", BASIC);
    members.put("EXTENDED", EXTENDED);
    return members;
  }

  // Resolves deserialized copies back to the shared constants.
  private Object readResolve() {
    return RefDataSet.valueOf(this.stringValue);
  }

  public String toString() {
    return this.stringValue;
  }

  public static RefDataSet valueOf(String string) {
    Object obj = null;
    if (string != null) {
      obj = _memberTable.get(string);
    }
    if (obj == null) {
        // A null argument reaches here with obj still null, giving the message "'null' is not a
        // valid RefDataSet".
        String err = "'" + string + "' is not a valid RefDataSet";
        throw new IllegalArgumentException(err);
    }
    return (RefDataSet) obj;
  }
}
