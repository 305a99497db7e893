package com.pelvatra.emailspoolerdispatcher.mail.generator;

import com.pelvatra.emailspoolerdispatcher.mail.exception.EmailProcessingException;

/**
 * Supplies a text message that can be included in a bounce
 * email message.  The purpose of such a message is to explain to the
 * sending user what went wrong with the submission of their email
 * to Tamale.
 *
 */
public class DefaultBounceGenerator implements BounceGenerator {
    /**
     * This is the platform line separator, so the bounce text uses the line endings of the host it
     * runs on.
     */
    private static String NEWLINE =
            System.getProperty("line.separator");

    /**
     * Return the non-HTML representation of the given email exception.
     *
     * @param pException exception
     *
     * @return text
     */
    public String createBounceMessage(EmailProcessingException pException) {
        String text = null;
        String message = pException.getMessage();

        // The phrases are tried in order and the first match wins. The text starts at the phrase,
        // so anything before it in the message is dropped.
        if (message.indexOf("Cannot find entities with shortname")
            != -1) {
            text =
                NEWLINE + NEWLINE + message.substring(message.indexOf("Cannot find entities with shortname"));
        } else if (message.indexOf("Cannot find user in Tamale with e-mail address")
            != -1) {
            text =
                    NEWLINE + message.substring(message.indexOf("Cannot find user in Tamale with e-mail address")) + NEWLINE +
                            "Speak with your Tamale administrator to check if this email address is listed in Tamale.";
        } else if (message.indexOf("Cannot find contact for ID")
            != -1) {
            text =
                    NEWLINE + message.substring(message.indexOf("Cannot find contact for ID")) + NEWLINE +
                            "Speak with your Tamale administrator to check if this email address is listed in Tamale.";
        } else if (message.indexOf("User not authorized to send e-mail")
            != -1) {
            text =
                    NEWLINE + message.substring(message.indexOf("User not authorized to send e-mail")) + NEWLINE +
                            "Speak with your Tamale administrator to check if this email address is listed in Tamale.";
        } else if (message.indexOf("Subject is not proper")
            != -1) {
            text =
                NEWLINE + NEWLINE + message.substring(message.indexOf("Subject is not proper"));
        } else {
            // No known phrase was found, so the raw exception message is not shown to the sender.
            text = "An error has occurred during email processing. Please speak with your Tamale administrator.";
        }
        // Every branch ends with two trailing line separators.
        text = text + NEWLINE + NEWLINE;
        return text;
    }
}
