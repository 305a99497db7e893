package com.pelvatra.emailspoolerdispatcher.mail.generator;

import com.pelvatra.emailspoolerdispatcher.mail.exception.EmailProcessingException;

/**
 * Interface to supply a text message that can be included in a bounce
 * email message.  The purpose of such a message is to explain to the
 * sending user what went wrong with the submission of their email to Tamale.
 *
 */
public interface BounceGenerator {

    /**
     * Return the non-HTML representation of the given email exception.
     *
     * @param pException exception
     *
     * @return text
     */
    public String createBounceMessage(EmailProcessingException pException);
}
