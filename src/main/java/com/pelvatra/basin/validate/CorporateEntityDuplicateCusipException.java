/*
 * DuplicateFieldException subtype for a duplicate CUSIP value, built from a message.
 */
package com.pelvatra.basin.validate;

public class CorporateEntityDuplicateCusipException extends DuplicateFieldException {
    public CorporateEntityDuplicateCusipException(String pMessage) {
        super(pMessage);
    }
}
