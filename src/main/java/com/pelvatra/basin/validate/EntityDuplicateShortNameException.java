/*
 * DuplicateFieldException subtype for a duplicate entity short name, built from a message or an
 * exception.
 */
package com.pelvatra.basin.validate;

public class EntityDuplicateShortNameException extends DuplicateFieldException {
    public EntityDuplicateShortNameException(String pMessage) {
        super(pMessage);
    }

    public EntityDuplicateShortNameException(Exception e) {
        super(e);
    }
}
