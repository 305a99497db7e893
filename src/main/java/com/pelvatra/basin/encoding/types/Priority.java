/*
 * Represents four priority levels as shared constants whose int codes 0 to 3 follow their names
 * and whose display strings are the words ZERO to THREE. Both constructors are private, so callers
 * get instances only through the constants, valueOf or enumerate. readResolve also routes
 * deserialization through valueOf.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class Priority implements Serializable {
  public static final int ZERO_TYPE = 0;
  public static final Priority ZERO = new Priority(ZERO_TYPE, "ZERO");
  public static final int ONE_TYPE = 1;
  public static final Priority ONE = new Priority(ONE_TYPE, "ONE");
  public static final int TWO_TYPE = 2;
  public static final Priority TWO = new Priority(TWO_TYPE, "TWO");
  public static final int THREE_TYPE = 3;
  public static final Priority THREE = new Priority(THREE_TYPE, "THREE");
  private static Hashtable _memberTable = Priority.init();

  private int type = -1;

  private String stringValue = null;

  private Priority() { }

  private Priority(int type, String value) {
    this.type = type;
    this.stringValue = value;
  }

  public static Enumeration enumerate() {
    return _memberTable.elements();
  }

  /**
   * Returns the int code set at construction, for example 2 for TWO. valueOf accepts only the word
   * keys, so valueOf("2") throws.
   */
  public int getType() {
    return type;
  }

  private static Hashtable init() {
    Hashtable members = new Hashtable();
    members.put("ZERO", ZERO);
    members.put("ONE", ONE);
    members.put("TWO", TWO);
    members.put("THREE", THREE);
    return members;
  }

  // Resolves deserialized copies back to the shared constants.
  private Object readResolve() {
    return Priority.valueOf(this.stringValue);
  }

  public String toString() {
    return this.stringValue;
  }

  public static Priority valueOf(String string) {
    Object obj = null;
    if (string != null) {
      obj = _memberTable.get(string);
    }
    if (obj == null) {
        // The message embeds the input as given, so a null argument yields "'null' is not a valid
        // Priority".
        String err = "'" + string + "' is not a valid Priority";
        throw new IllegalArgumentException(err);
    }
    return (Priority) obj;
  }
}
