package com.pelvatra.basin.validate.entry;

import com.pelvatra.basin.exception.EntryBasinException;

/**
 * An exception to throw when an entry type is not found for a <code>ClientEntry</code>
 */
public class EntryTypeNotFoundEntryException extends EntryBasinException
{
    /**
     * Create a new instance of <code>EntryTypeNotFoundEntryException</code> with the specified
     * exception to report
     * @param pExc The original exception
     */
    public EntryTypeNotFoundEntryException(Exception pExc)
    {
        // Wraps a failure from the entry type lookup, so callers can still handle it as an
        // EntryBasinException.
        super(pExc);
    }

    /**
     * Create a new instance of <code>EntryTypeNotFoundEntryException</code> with the specified
     * message
     * @param pMessage The detail error message
     */
    public EntryTypeNotFoundEntryException(String pMessage)
    {
        // Use when the lookup ran but no entry type matched; the message should name the missing
        // type.
        super(pMessage);
    }
}
