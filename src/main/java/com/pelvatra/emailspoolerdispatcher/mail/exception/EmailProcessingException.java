package com.pelvatra.emailspoolerdispatcher.mail.exception;

import com.pelvatra.basin.BasinException;

/**
 * <p>Exception that is thrown when there is a problem with an email
 * message.</p>
 *
 *
 */
public class EmailProcessingException extends BasinException {

    /**
     * Constructor
     *
     * @param pMessage message
     */
    public EmailProcessingException(String pMessage) {
        // DefaultBounceGenerator picks the bounce text by searching this message for known
        // phrases, so the wording used here decides what the sender is told.
        super(pMessage);
    }

    /**
     * Constructor
     *
     * @param pCause throwable
     */
    public EmailProcessingException(Throwable pCause) {
        super(pCause);
    }

    /**
     * Constructor
     *
     * @param pMessage message
     * @param pCause throwable
     */
    public EmailProcessingException(String pMessage, Throwable pCause) {
        super(pMessage, pCause);
    }
}
