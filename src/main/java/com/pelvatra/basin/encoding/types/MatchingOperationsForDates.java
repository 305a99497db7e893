/*
 * Defines a closed set of three date-matching operations as shared singleton objects, each pairing
 * an int code with a display string. The static table maps each display string to its constant.
 * valueOf, readResolve and enumerate all read that one table, so the constants must exist before
 * the table is built.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class MatchingOperationsForDates implements Serializable {
  public static final int LAST_TYPE = 0;
  public static final MatchingOperationsForDates LAST = new MatchingOperationsForDates(LAST_TYPE, "LAST");
  public static final int NEXT_TYPE = 1;
  public static final MatchingOperationsForDates NEXT = new MatchingOperationsForDates(NEXT_TYPE, "NEXT");
  public static final int RANGE_TYPE = 2;
  public static final MatchingOperationsForDates RANGE = new MatchingOperationsForDates(RANGE_TYPE, "RANGE");
  /**
   * Declared after the constants so that init() sees them already built. Hashtable.put rejects
   * null values, so moving this line above them would make class initialization fail.
   */
  private static Hashtable _memberTable = MatchingOperationsForDates.init();

  private int type = -1;

  private String stringValue = null;

  private MatchingOperationsForDates() { }

  private MatchingOperationsForDates(int type, String value) {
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
    members.put("LAST", LAST);
    members.put("NEXT", NEXT);
    members.put("RANGE", RANGE);
    return members;
  }

  // Resolves deserialized copies back to the shared constants.
  private Object readResolve() {
    return MatchingOperationsForDates.valueOf(this.stringValue);
  }

  public String toString() {
    return this.stringValue;
  }

  /**
   * Lookup is exact and case-sensitive: valueOf("NEXT") returns NEXT with getType() 1, while
   * valueOf("next") or valueOf(null) throws.
   */
  public static MatchingOperationsForDates valueOf(String string) {
    Object obj = null;
    if (string != null) {
      obj = _memberTable.get(string);
    }
    if (obj == null) {
        String err = "'" + string + "' is not a valid MatchingOperationsForDates";
        throw new IllegalArgumentException(err);
    }
    return (MatchingOperationsForDates) obj;
  }
}
