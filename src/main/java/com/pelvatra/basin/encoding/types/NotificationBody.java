/*
 * Holds three fixed notification-body choices as shared constants, each with an int code and a
 * display string that also serves as its lookup key. valueOf maps a string back to its constant
 * through the static table. readResolve calls valueOf so deserialized values stay identical to the
 * constants, and enumerate lists the table's entries.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class NotificationBody implements Serializable {
  public static final int SINGLE_ENTRY_TYPE = 0;
  public static final NotificationBody SINGLE_ENTRY = new NotificationBody(SINGLE_ENTRY_TYPE, "SINGLE ENTRY");
  public static final int FULL_THREAD_TYPE = 1;
  public static final NotificationBody FULL_THREAD = new NotificationBody(FULL_THREAD_TYPE, "FULL THREAD");
  public static final int NO_TEXT_TYPE = 2;
  public static final NotificationBody NO_TEXT = new NotificationBody(NO_TEXT_TYPE, "NO TEXT");
  private static Hashtable _memberTable = NotificationBody.init();

  private int type = -1;

  private String stringValue = null;

  private NotificationBody() { }

  private NotificationBody(int type, String value) {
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
    // Keys are the spaced display strings, not the field names, so valueOf("SINGLE ENTRY") returns
    // SINGLE_ENTRY but valueOf("SINGLE_ENTRY") throws.
    members.put("SINGLE ENTRY", SINGLE_ENTRY);
    members.put("FULL THREAD", FULL_THREAD);
    members.put("NO TEXT", NO_TEXT);
    return members;
  }

  // Resolves deserialized copies back to the shared constants.
  private Object readResolve() {
    return NotificationBody.valueOf(this.stringValue);
  }

  public String toString() {
    return this.stringValue;
  }

  public static NotificationBody valueOf(String string) {
    Object obj = null;
    if (string != null) {
      obj = _memberTable.get(string);
    }
    if (obj == null) {
        String err = "'" + string + "' is not a valid NotificationBody";
        throw new IllegalArgumentException(err);
    }
    return (NotificationBody) obj;
  }
}
