package com.pelvatra.util;

import java.util.UUID;

/**
 * Generic UUID utility.
 *
 */
public class Guid {

    /**
     * Generates a unique id.
     * @param   ignored ignored
     * @return  the GUID, 32 hex characters without dashes.
     */
    public static final String generateGUID(Object ignored) {
        // A random UUID's 36-character form minus its four dashes leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

}
