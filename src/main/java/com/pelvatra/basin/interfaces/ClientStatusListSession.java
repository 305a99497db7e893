/*
 * Manager interface that adds only the ClientStatusList service name.
 */
package com.pelvatra.basin.interfaces;

public interface ClientStatusListSession
        extends IManager {
    public static final String WS_NAME = "ClientStatusList";

}
