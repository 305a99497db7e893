/*
 * A field validation failure raised when an operation is not allowed on a field. Callers can build
 * its message themselves or have it assembled from the operation, field name and type.
 */
package com.pelvatra.basin.exception;

import com.pelvatra.basin.validate.GuardedOperation;

public class InvalidOperationException extends FieldValidationException {

    public InvalidOperationException(Throwable cause) {
        super(cause);
    }

    public InvalidOperationException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidOperationException(String message) {
        super(message);
    }

    public InvalidOperationException(final GuardedOperation operation,
            final String fieldName,
            final String type) {
        // Passes a null message, so no trailing detail is added.
        this(operation, fieldName, type, null);
    }

    public InvalidOperationException(final GuardedOperation operation,
            final String fieldName,
            final String type, final String message) {
        // For example, Update, "title" and "ContentItem" give "Invalid update on field title of
        // ContentItem", and a message of "Locked" adds ". Locked" to the end. A null operation
        // throws NullPointerException.
        this("Invalid " + operation.toString().toLowerCase() + " on field " +
                fieldName + " of " + type +
                (message == null ? "" : ". " + message));
    }

}
