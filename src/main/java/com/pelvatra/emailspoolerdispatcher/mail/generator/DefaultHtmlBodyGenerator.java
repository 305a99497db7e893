package com.pelvatra.emailspoolerdispatcher.mail.generator;

import com.pelvatra.emailspoolerdispatcher.configuration.EmailAdapterConfiguration;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Prepares an incoming HTML body by removing the Tamale ID block and keeping only the content
 * inside the body element.
 */
public class DefaultHtmlBodyGenerator implements HtmlBodyGenerator {
    private static final Logger mLog = Logger.getLogger(DefaultHtmlBodyGenerator.class);

    public String generateHtmlBody(final String subject,
                                   final String htmlBody) {
        StringBuffer sb = new StringBuffer();

        sb.append(cleanupBody(htmlBody));

        return sb.toString();
    }

    /**
     * Clean up the specified "body" string.
     *
     * @param pBody raw body of the note or email body
     *
     * @return cleaned up body of the note or email body
     */
    private String cleanupBody(String pBody) {
        // ID removal runs on the full input before the body is cut out, so the configured pattern
        // is matched against the whole document.
        pBody = removeTamaleID(pBody);
        pBody = extractBodyTag(pBody);

        return pBody;
    }

    /**
     *   Extract everything from within <body> and </body> tags.
     * @param pBody
     * @return the part within <body> and </body> tags; or an unmodified pBody if <body> is not present within pBody.
     */
    private String extractBodyTag(String pBody){
        // A lowercased copy is searched so that the tag lookup ignores case. The indexes found in
        // it are then used to cut the original string.
        String lowerBody = pBody.toLowerCase();
        int startIndex = lowerBody.indexOf("<body");
        if(startIndex < 0){
            return pBody;
        }

        //looks for end of the tag, there is no word boundary like the other tags.
        startIndex = lowerBody.indexOf(">",startIndex+1);

        // "<body" also matches a tag that has attributes. The closing ">" found above marks where
        // the content starts.
        int endIndex = lowerBody.indexOf("</body>",startIndex);
        if(endIndex < 0){
            // With no closing tag, everything after the opening tag is kept.
            return pBody.substring(startIndex+1);
        }

        return pBody.substring(startIndex+1,endIndex);
    }

    /**
     * Remove any HTML representation of the serial Tamale record
     * identification inserted into this email body's text.
     *
     * @param pBody body of the note or the email
     *
     * @return body of note or note/email
     */
    private String removeTamaleID(String pBody) {
        Pattern patternForTamaleID;
        try {
            patternForTamaleID = EmailAdapterConfiguration.getInstance().getPatternForTamaleIdInBody();
        } catch (Exception e) {
            mLog.error(e);

            return pBody;
        }
        Matcher matcher = patternForTamaleID.matcher(pBody);

        // The pattern has to match the whole body. Group 1 is taken as the ID text.
        if (matcher.matches()) {
            String tamaleID = matcher.group(1);
            // Searches backwards from the first occurrence of the ID for the closest preceding
            // rule. The second marker is tried only when there is no rule.
            int disclaimerIndex = pBody.toLowerCase().lastIndexOf("<hr", 
                                                                  pBody.indexOf(tamaleID));
            if (disclaimerIndex == -1) // No <hr> inserted...
                disclaimerIndex =
                        pBody.toLowerCase().lastIndexOf("<br><font size=2>____", 
                                                        pBody.indexOf(tamaleID));
            // Removes everything from the marker through the end of the ID. For example,
            // "A<hr>X42" with ID "42" gives "A". If no marker is found, the body is left
            // unchanged.
            if (disclaimerIndex != -1) {
                pBody =
                        (pBody.substring(0, 
                                         disclaimerIndex) + 
                                         pBody.substring(pBody.indexOf(tamaleID) + 
                                                         tamaleID.length(), 
                                                         pBody.length()));
            }
        }
        return pBody;
    }
}
