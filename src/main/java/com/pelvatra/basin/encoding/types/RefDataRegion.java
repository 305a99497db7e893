/*
 * Represents three regions, ASIA, AMERICA and EUROPE, as shared constants with codes 0 to 2 and
 * display strings equal to their field names. valueOf and readResolve look strings up in the
 * static table built from these constants. Because deserialized copies are replaced by the
 * constants, code can compare regions with ==.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class RefDataRegion implements Serializable {
  public static final int ASIA_TYPE = 0;
  public static final RefDataRegion ASIA = new RefDataRegion(ASIA_TYPE, "ASIA");
  public static final int AMERICA_TYPE = 1;
  public static final RefDataRegion AMERICA = new RefDataRegion(AMERICA_TYPE, "AMERICA");
  public static final int EUROPE_TYPE = 2;
  public static final RefDataRegion EUROPE = new RefDataRegion(EUROPE_TYPE, "EUROPE");
  private static Hashtable _memberTable = RefDataRegion.init();

  private int type = -1;

  private String stringValue = null;

  private RefDataRegion() { }

  private RefDataRegion(int type, String value) {
    this.type = type;
    this.stringValue = value;
  }

  /**
   * Yields the three regions in Hashtable order, which need not match the order of their codes.
   */
  public static Enumeration enumerate() {
    return _memberTable.elements();
  }

  public int getType() {
    return type;
  }

  private static Hashtable init() {
    Hashtable members = new Hashtable();
    members.put("ASIA", ASIA);
    members.put("AMERICA", AMERICA);
    members.put("EUROPE", EUROPE);
    return members;
  }

  // Resolves deserialized copies back to the shared constants.
  private Object readResolve() {
    return RefDataRegion.valueOf(this.stringValue);
  }

  public String toString() {
    return this.stringValue;
  }

  public static RefDataRegion valueOf(String string) {
    Object obj = null;
    if (string != null) {
      // Matching is case-sensitive: "EUROPE" yields EUROPE with code 2, while "Europe" finds no
      // entry and reaches the exception below.
      obj = _memberTable.get(string);
    }
    if (obj == null) {
        String err = "'" + string + "' is not a valid RefDataRegion";
        throw new IllegalArgumentException(err);
    }
    return (RefDataRegion) obj;
  }
}
