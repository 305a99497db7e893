/*
 * DuplicateFieldException subtype for a duplicate relationship, built from a message.
 */
package com.pelvatra.basin.validate;

public class RelationshipDuplicateException extends DuplicateFieldException {
    public RelationshipDuplicateException(String pMessage) {
        super(pMessage);
    }
}
