/*
 * Adds only a WS_NAME constant to the members inherited from IManager.
 */
package com.pelvatra.basin.interfaces;

public interface RelationshipTypeSession extends IManager {

  public final static String WS_NAME = "RelationshipType";

}
