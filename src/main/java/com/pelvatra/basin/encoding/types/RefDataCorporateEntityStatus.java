/*
 * Defines ten corporate entity statuses as shared constants with int codes 0 to 9, each paired
 * with a display string that is its key in the static table. valueOf turns a status string back
 * into its constant and toString gives that string out. readResolve uses valueOf, so deserialized
 * statuses are the same objects as the constants and can be compared with ==. enumerate exposes
 * all ten through the table, which init() builds only after every constant field has been set
 * because it is declared after them.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class RefDataCorporateEntityStatus implements Serializable {
  public static final int IN_FOUNDATION_TYPE = 0;
  public static final RefDataCorporateEntityStatus IN_FOUNDATION = new RefDataCorporateEntityStatus(IN_FOUNDATION_TYPE, "IN FOUNDATION");
  public static final int IN_BANKRUPTCY_PROCEEDINGS_TYPE = 1;
  public static final RefDataCorporateEntityStatus IN_BANKRUPTCY_PROCEEDINGS = new RefDataCorporateEntityStatus(IN_BANKRUPTCY_PROCEEDINGS_TYPE, "IN BANKRUPTCY PROCEEDINGS");
  public static final int UNDER_ADMINISTRATION_TYPE = 2;
  public static final RefDataCorporateEntityStatus UNDER_ADMINISTRATION = new RefDataCorporateEntityStatus(UNDER_ADMINISTRATION_TYPE, "UNDER ADMINISTRATION");
  public static final int INACTIVE_TYPE = 3;
  public static final RefDataCorporateEntityStatus INACTIVE = new RefDataCorporateEntityStatus(INACTIVE_TYPE, "INACTIVE");
  public static final int ACTIVE_TYPE = 4;
  public static final RefDataCorporateEntityStatus ACTIVE = new RefDataCorporateEntityStatus(ACTIVE_TYPE, "ACTIVE");
  public static final int CHAPTER_7_TYPE = 5;
  public static final RefDataCorporateEntityStatus CHAPTER_7 = new RefDataCorporateEntityStatus(CHAPTER_7_TYPE, "CHAPTER 7");
  public static final int CHAPTER_11_TYPE = 6;
  public static final RefDataCorporateEntityStatus CHAPTER_11 = new RefDataCorporateEntityStatus(CHAPTER_11_TYPE, "CHAPTER 11");
  public static final int IN_LIQUIDATION_TYPE = 7;
  public static final RefDataCorporateEntityStatus IN_LIQUIDATION = new RefDataCorporateEntityStatus(IN_LIQUIDATION_TYPE, "IN LIQUIDATION");
  public static final int IN_DEPT_RESTRUCTURING_LIQUIDATION_TYPE = 8;
  public static final RefDataCorporateEntityStatus IN_DEPT_RESTRUCTURING_LIQUIDATION = new RefDataCorporateEntityStatus(IN_DEPT_RESTRUCTURING_LIQUIDATION_TYPE, "IN DEPT RESTRUCTURING LIQUIDATION");
  public static final int IN_CHAPTER_11_LIQUIDATION_TYPE = 9;
  public static final RefDataCorporateEntityStatus IN_CHAPTER_11_LIQUIDATION = new RefDataCorporateEntityStatus(IN_CHAPTER_11_LIQUIDATION_TYPE, "IN CHAPTER 11 LIQUIDATION");
  /**
   * Filled once at class initialization; no shown method adds or removes entries afterwards, so
   * every lookup sees the same ten entries.
   */
  private static Hashtable _memberTable = RefDataCorporateEntityStatus.init();

  private int type = -1;

  private String stringValue = null;

  private RefDataCorporateEntityStatus() { }

  private RefDataCorporateEntityStatus(int type, String value) {
    this.type = type;
    this.stringValue = value;
  }

  public static Enumeration enumerate() {
    return _memberTable.elements();
  }

  /**
   * Codes are local to this class: ACTIVE is 4 and INACTIVE is 3 here, whereas the security status
   * type gives them 3 and 1. The int alone does not identify a status across classes.
   */
  public int getType() {
    return type;
  }

  private static Hashtable init() {
    Hashtable members = new Hashtable();
    members.put("IN FOUNDATION", IN_FOUNDATION);
    members.put("IN BANKRUPTCY PROCEEDINGS", IN_BANKRUPTCY_PROCEEDINGS);
    members.put("UNDER ADMINISTRATION", UNDER_ADMINISTRATION);
    members.put("INACTIVE", INACTIVE);
    members.put("ACTIVE", ACTIVE);
    members.put("CHAPTER 7", CHAPTER_7);
    // "CHAPTER 11" and "IN CHAPTER 11 LIQUIDATION" are separate keys, and lookup matches the whole
    // string. valueOf("CHAPTER 11") returns CHAPTER_11 with code 6, never the liquidation status
    // with code 9.
    members.put("CHAPTER 11", CHAPTER_11);
    members.put("IN LIQUIDATION", IN_LIQUIDATION);
    members.put("IN DEPT RESTRUCTURING LIQUIDATION", IN_DEPT_RESTRUCTURING_LIQUIDATION);
    members.put("IN CHAPTER 11 LIQUIDATION", IN_CHAPTER_11_LIQUIDATION);
    return members;
  }

  // Resolves deserialized copies back to the shared constants.
  private Object readResolve() {
    return RefDataCorporateEntityStatus.valueOf(this.stringValue);
  }

  public String toString() {
    return this.stringValue;
  }

  public static RefDataCorporateEntityStatus valueOf(String string) {
    Object obj = null;
    if (string != null) {
      obj = _memberTable.get(string);
    }
    if (obj == null) {
        // For example, valueOf("DISSOLVED") fails with "'DISSOLVED' is not a valid
        // RefDataCorporateEntityStatus".
        String err = "'" + string + "' is not a valid RefDataCorporateEntityStatus";
        throw new IllegalArgumentException(err);
    }
    return (RefDataCorporateEntityStatus) obj;
  }
}
