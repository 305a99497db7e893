/*
 * DuplicateFieldException subtype for a duplicate entity name, built from a message.
 */
package com.pelvatra.basin.validate;

public class EntityDuplicateNameException extends DuplicateFieldException {
    public EntityDuplicateNameException(String pMessage) {
        super(pMessage);
    }
}
