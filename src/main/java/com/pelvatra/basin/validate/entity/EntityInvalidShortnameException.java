package com.pelvatra.basin.validate.entity;

import com.pelvatra.basin.exception.FieldValidationException;

/**
 * An exception intended to be thrown when an entity shortname is invalid
 */
public class EntityInvalidShortnameException extends FieldValidationException
{
    /**
     * Create a new <code>EntityInvalidShortnameException</code>
     * @param pMessage The detail error message
     */
    public EntityInvalidShortnameException(String pMessage)
    {
        // Callers can catch this one type for any shortname check that fails, whether the failure
        // starts here or in a wrapped exception.
        super(pMessage);
    }

    /**
     * Create a new <code>EntityInvalidShortnameException</code>
     * @param pExc The original exception thrown
     */
    public EntityInvalidShortnameException(Exception pExc)
    {
        // The original exception is handed to FieldValidationException, so callers still see it as
        // a field validation failure.
        super(pExc);
    }
}
