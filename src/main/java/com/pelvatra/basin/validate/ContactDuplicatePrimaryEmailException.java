package com.pelvatra.basin.validate;

/**
 * Used when two contacts have the same primary email address.
 *
 */
public class ContactDuplicatePrimaryEmailException extends DuplicateFieldException {
    /**
     * The message is passed unchanged to DuplicateFieldException.
     */
    public ContactDuplicatePrimaryEmailException(String pMessage) {
        super(pMessage);
    }
}
