/*
 * Checked database-layer exception that carries a message, a cause, or both, passing them straight
 * to the matching BasinException constructor.
 */
package com.pelvatra.basin.database.exception;

import com.pelvatra.basin.BasinException;

/**
 * An exception for RMS Database errors.
 */
public class RMSDatabaseException extends BasinException {

    //--------------------------------------------------------------------------
    public RMSDatabaseException(String pMessage) {
        super(pMessage);
    }

    //--------------------------------------------------------------------------
    public RMSDatabaseException(Throwable pCause) {
        // Wraps a low-level error such as an SQLException, keeping it available as the cause.
        super(pCause);
    }

    //--------------------------------------------------------------------------
    public RMSDatabaseException(String pMessage, Throwable pCause) {
        super(pMessage, pCause);
    }
}
