package com.pelvatra.basin.validate.entry;

import com.pelvatra.basin.exception.EntryBasinException;

/**
 * An exception to throw when an entry source id could not be found for a
 * <code>ClientEntry</code>.
 */
public class SourceNotFoundEntryException extends EntryBasinException
{
    /**
     * Create a new instance of <code>SourceNotFoundEntryException</code> with the specified
     * exception to report
     * @param pExc The original exception
     */
    public SourceNotFoundEntryException(Exception pExc)
    {
        // Wraps a failure from resolving the source ID, so callers can still handle it as an
        // EntryBasinException like the other entry checks.
        super(pExc);
    }

    /**
     * Create a new instance of <code>SourceNotFoundEntryException</code> with the specified
     * String detailing the exception that occurred
     * @param pMessage The detail error message
     */
    public SourceNotFoundEntryException(String pMessage)
    {
        // Use when the source ID was resolved but matched nothing; the message should name it.
        super(pMessage);
    }
}
