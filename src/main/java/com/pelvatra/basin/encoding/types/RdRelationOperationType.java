/*
 * Lists three relation operations, reset, union and noop, as fixed shared constants with codes 0
 * to 2 and lowercase display strings. valueOf, readResolve and enumerate all depend on the static
 * table built from those constants. The table field therefore has to stay after them in the class
 * body.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class RdRelationOperationType implements Serializable {
  public static final int RESET_TYPE = 0;
  public static final RdRelationOperationType RESET = new RdRelationOperationType(RESET_TYPE, "reset");
  public static final int UNION_TYPE = 1;
  public static final RdRelationOperationType UNION = new RdRelationOperationType(UNION_TYPE, "union");
  public static final int NOOP_TYPE = 2;
  public static final RdRelationOperationType NOOP = new RdRelationOperationType(NOOP_TYPE, "noop");
  private static Hashtable _memberTable = RdRelationOperationType.init();

  private int type = -1;

  private String stringValue = null;

  private RdRelationOperationType() { }

  private RdRelationOperationType(int type, String value) {
    this.type = type;
    this.stringValue = value;
  }

  public static Enumeration enumerate() {
    return _memberTable.elements();
  }

  /**
   * Returns 0, 1 or 2 for the three constants; the -1 field default remains only on an instance
   * made by the no-argument constructor.
   */
  public int getType() {
    return type;
  }

  private static Hashtable init() {
    Hashtable members = new Hashtable();
    members.put("reset", RESET);
    members.put("union", UNION);
    members.put("noop", NOOP);
    return members;
  }

  // Resolves deserialized copies back to the shared constants.
  private Object readResolve() {
    // If a serialized stream carries a string that is not in the table, valueOf throws here and
    // deserialization of that object fails.
    return RdRelationOperationType.valueOf(this.stringValue);
  }

  public String toString() {
    return this.stringValue;
  }

  public static RdRelationOperationType valueOf(String string) {
    Object obj = null;
    if (string != null) {
      obj = _memberTable.get(string);
    }
    if (obj == null) {
        String err = "'" + string + "' is not a valid RdRelationOperationType";
        throw new IllegalArgumentException(err);
    }
    return (RdRelationOperationType) obj;
  }
}
