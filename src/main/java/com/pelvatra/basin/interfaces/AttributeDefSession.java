/*
 * Manager interface under the AttributeDef service name that exposes an internal refresh command.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.cache.CacheCommand;

public interface AttributeDefSession extends IManager {

    public static final String WS_NAME = "AttributeDef";

    public CacheCommand refreshCommandInternal()
            throws Exception;

}
