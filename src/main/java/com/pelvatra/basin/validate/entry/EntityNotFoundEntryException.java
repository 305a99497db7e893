package com.pelvatra.basin.validate.entry;

import com.pelvatra.basin.exception.EntryBasinException;

/**
 * An exception to throw when an entity is not found for a <code>ClientEntry</code>
 */
public class EntityNotFoundEntryException extends EntryBasinException
{
    /**
     * Create a new instance of <code>EntityNotFoundEntryException</code> with the specified
     * exception to report
     * @param pExc The original exception
     */
    public EntityNotFoundEntryException(Exception pExc)
    {
        // Wraps a failure from the lookup itself, so callers can tell it apart from a plain
        // not-found message but catch both as EntryBasinException.
        super(pExc);
    }

    /**
     * Create a new instance of <code>EntityNotFoundEntryException</code> with the specified
     * message
     * @param pMessage The detail error message
     */
    public EntityNotFoundEntryException(String pMessage)
    {
        // Use when the lookup ran but no entity matched; the message should name the missing ID.
        super(pMessage);
    }
}
