package com.pelvatra.emailspoolerdispatcher.mail.generator;

/**
 * Turns a message's HTML body into the HTML that is stored or sent. The subject is passed
 * alongside it.
 */
public interface HtmlBodyGenerator {

    /**
     * Generates the HTML body from the passed-in body text and subject.
     *
     * @param subject the subject of the body
     * @param htmlBody the HTML body of the message.
     * @return the body of the message.
     */
    public String generateHtmlBody(final String subject,
                                   final String htmlBody);
}
