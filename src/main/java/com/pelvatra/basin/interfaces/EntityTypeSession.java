/*
 * Entity-type contract that adds only a WS_NAME constant to IManager.
 */
package com.pelvatra.basin.interfaces;

public interface EntityTypeSession extends IManager {

	final static public String WS_NAME = "EntityType";

}
