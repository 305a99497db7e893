/*
 * DuplicateFieldException subtype for a duplicate entity alias, built from a message.
 */
package com.pelvatra.basin.validate;

public class EntityDuplicateAliasException extends DuplicateFieldException {
    public EntityDuplicateAliasException(String pMessage) {
        super(pMessage);
    }
}
