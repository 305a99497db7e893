/*
 * String constants for the entity type names used in code, such as "Corporate".
 */
package com.pelvatra.basin.entity.type;

public class EntityTypeName {
  public static final String CORPORATE             =      "Corporate";
  public static final String INDUSTRY        =      "Industry";
  public static final String INDEX             =      "Index";
  public static final String TOPIC             =      "Topic";
}
