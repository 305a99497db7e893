/*
 * Enumerates four recipient kinds as shared singleton constants with int codes 0 to 3. Each
 * constant's display string, some of which contain spaces, is its key in the static table that
 * valueOf searches and enumerate walks. readResolve maps deserialized copies onto these constants
 * through the same lookup.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class Recipient implements Serializable {
  public static final int CONTACT_TYPE = 0;
  public static final Recipient CONTACT = new Recipient(CONTACT_TYPE, "CONTACT");
  public static final int TEAM_TYPE = 1;
  public static final Recipient TEAM = new Recipient(TEAM_TYPE, "TEAM");
  public static final int FROM_ENTRY_METADATA_TYPE = 2;
  public static final Recipient FROM_ENTRY_METADATA = new Recipient(FROM_ENTRY_METADATA_TYPE, "FROM ENTRY METADATA");
  public static final int INCLUDE_TAMALE_TYPE = 3;
  public static final Recipient INCLUDE_TAMALE = new Recipient(INCLUDE_TAMALE_TYPE, "INCLUDE TAMALE");
  private static Hashtable _memberTable = Recipient.init();

  private int type = -1;

  private String stringValue = null;

  private Recipient() { }

  private Recipient(int type, String value) {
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
    members.put("CONTACT", CONTACT);
    members.put("TEAM", TEAM);
    // Spaced keys must match exactly, so valueOf("FROM ENTRY METADATA") returns
    // FROM_ENTRY_METADATA with getType() 2, while a variant with underscores or extra spaces
    // throws.
    members.put("FROM ENTRY METADATA", FROM_ENTRY_METADATA);
    members.put("INCLUDE TAMALE", INCLUDE_TAMALE);
    return members;
  }

  // Resolves deserialized copies back to the shared constants.
  private Object readResolve() {
    return Recipient.valueOf(this.stringValue);
  }

  /**
   * Returns the display string rather than the field name, so its output feeds straight back into
   * valueOf.
   */
  public String toString() {
    return this.stringValue;
  }

  public static Recipient valueOf(String string) {
    Object obj = null;
    if (string != null) {
      obj = _memberTable.get(string);
    }
    if (obj == null) {
        String err = "'" + string + "' is not a valid Recipient";
        throw new IllegalArgumentException(err);
    }
    return (Recipient) obj;
  }
}
