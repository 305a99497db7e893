package com.pelvatra.basin.query.intf;

/**
 * Exception thrown within the query framework on all errors.
 *
 */
public class QueryException extends Exception
{
    /**
     * Standard Constructor
     *
     * @param e Cause
     */
    public QueryException(Throwable e)
    {
        // The message is taken from the cause.
        super(e);
    }

    /**
     * Standard constructor
     *
     * @param pMessage Exception Message
     */
    public QueryException(String pMessage)
    {
        super(pMessage);
    }

    /**
     * Keeps both a caller message and the underlying cause.
     */
    public QueryException(String message, Throwable e)
    {
        super(message, e);
    }
}
