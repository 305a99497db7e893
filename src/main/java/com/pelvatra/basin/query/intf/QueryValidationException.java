package com.pelvatra.basin.query.intf;

/**
 * Exception thrown if the query specified is an invalid query
 *
 */
public class QueryValidationException extends RuntimeException
{
    /**
     * Unchecked, so validation can throw it without a throws clause. Query.execute rethrows it
     * unwrapped.
     */
    public QueryValidationException(Throwable e)
    {
        super(e);
    }

    public QueryValidationException(String pMessage)
    {
        super(pMessage);
    }

    public QueryValidationException(String message, Throwable e)
    {
        super(message, e);
    }
}
