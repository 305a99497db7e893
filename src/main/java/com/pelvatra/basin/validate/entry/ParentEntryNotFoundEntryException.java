package com.pelvatra.basin.validate.entry;

import com.pelvatra.basin.exception.EntryBasinException;

/**
 * An exception to throw when the parent entry is not found for a <code>ClientEntry</code>
 */
public class ParentEntryNotFoundEntryException extends EntryBasinException
{
    /**
     * Create a new instance of <code>ParentEntryNotFoundEntryException</code> with the specified
     * exception to report
     * @param pExc The original exception
     */
    public ParentEntryNotFoundEntryException(Exception pExc)
    {
        // Wraps a failure from looking up the parent entry, so callers can still handle it as an
        // EntryBasinException.
        super(pExc);
    }

    /**
     * Create a new instance of <code>ParentEntryNotFoundEntryException</code> with the specified
     * message
     * @param pMessage The detail error message
     */
    public ParentEntryNotFoundEntryException(String pMessage)
    {
        // Use when the lookup ran but no parent entry matched; the message should name the missing
        // parent.
        super(pMessage);
    }
}
