/*
 * Names four reference-data operations, create, delete, update and noop, as shared constants with
 * codes 0 to 3. The lowercase display strings are the table keys, so valueOf parses exactly those
 * words and toString writes them back. Deserialization resolves to the same constants through
 * valueOf, which keeps identity comparisons valid.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class RdReferenceDataOperationType implements Serializable {
  public static final int CREATE_TYPE = 0;
  public static final RdReferenceDataOperationType CREATE = new RdReferenceDataOperationType(CREATE_TYPE, "create");
  public static final int DELETE_TYPE = 1;
  public static final RdReferenceDataOperationType DELETE = new RdReferenceDataOperationType(DELETE_TYPE, "delete");
  public static final int UPDATE_TYPE = 2;
  public static final RdReferenceDataOperationType UPDATE = new RdReferenceDataOperationType(UPDATE_TYPE, "update");
  /**
   * Code 3 belongs to this class only: the noop constant of the relation operation type carries
   * code 2 and is a separate object of another class.
   */
  public static final int NOOP_TYPE = 3;
  public static final RdReferenceDataOperationType NOOP = new RdReferenceDataOperationType(NOOP_TYPE, "noop");
  private static Hashtable _memberTable = RdReferenceDataOperationType.init();

  private int type = -1;

  private String stringValue = null;

  private RdReferenceDataOperationType() { }

  private RdReferenceDataOperationType(int type, String value) {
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
    members.put("create", CREATE);
    members.put("delete", DELETE);
    members.put("update", UPDATE);
    members.put("noop", NOOP);
    return members;
  }

  // Resolves deserialized copies back to the shared constants.
  private Object readResolve() {
    return RdReferenceDataOperationType.valueOf(this.stringValue);
  }

  public String toString() {
    return this.stringValue;
  }

  /**
   * A null input skips the lookup and falls through to the same IllegalArgumentException as an
   * unknown word, so callers see one failure path for both.
   */
  public static RdReferenceDataOperationType valueOf(String string) {
    Object obj = null;
    if (string != null) {
      obj = _memberTable.get(string);
    }
    if (obj == null) {
        String err = "'" + string + "' is not a valid RdReferenceDataOperationType";
        throw new IllegalArgumentException(err);
    }
    return (RdReferenceDataOperationType) obj;
  }
}
