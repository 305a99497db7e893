package com.pelvatra.basin.validate.entry;

import com.pelvatra.basin.exception.EntryBasinException;

/**
 * An exception to throw when a submitter is not found for an entry
 */
public class SubmitterNotFoundEntryException extends EntryBasinException
{
    /**
     * Create a new instance of <code>SubmitterNotFoundEntryException</code> with the specified
     * exception to report
     * @param pExc The original exception
     */
    public SubmitterNotFoundEntryException(Exception pExc)
    {
        // Wraps a failure from the submitter lookup, so callers can still handle it as an
        // EntryBasinException like the other entry checks.
        super(pExc);
    }

    /**
     * Create a new instance of <code>SubmitterNotFoundEntryException</code> with the specified
     * String detailing the exception that occurred
     * @param pMessage The detail error message
     */
    public SubmitterNotFoundEntryException(String pMessage)
    {
        // Use when no submitter matched; the message should name the missing submitter.
        super(pMessage);
    }
}
