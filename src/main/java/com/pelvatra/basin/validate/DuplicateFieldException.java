/*
 * Base FieldValidationException for duplicate-value errors, built from either a message or a
 * wrapped exception.
 */
package com.pelvatra.basin.validate;

import com.pelvatra.basin.exception.FieldValidationException;

public class DuplicateFieldException extends FieldValidationException {
    public DuplicateFieldException(String pMessage) {
        super(pMessage);
    }
    public DuplicateFieldException(Exception e) {
        super(e);
    }
}
