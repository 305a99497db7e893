/*
 * An exception type for field validation failures that adds no state of its own; its constructors
 * pass a message, a cause, or both straight to ExpectedBasinException.
 */
package com.pelvatra.basin.exception;

import com.pelvatra.basin.ExpectedBasinException;

public class FieldValidationException extends ExpectedBasinException {

    public FieldValidationException(Throwable cause) {
        super(cause);
    }

    public FieldValidationException(String message, Throwable cause) {
        super(message, cause);
    }

    public FieldValidationException(String string) {
        super(string);
    }

    public FieldValidationException(Exception ex) {
        super(ex);
    }

}
