package com.pelvatra.emailspoolerdispatcher.mail.generator;

import com.pelvatra.emailspoolerdispatcher.configuration.EmailAdapterConfiguration;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.htmlparser.util.Translate;

public class DefaultPlainTextBodyGenerator implements PlainTextBodyGenerator {
    private static final Logger mLog = Logger.getLogger(DefaultPlainTextBodyGenerator.class);

    public String generatePlainBody(final String subject,
                                    final String plainText) {
        // Escaping runs first so that the <br> tags added afterwards are not escaped themselves.
        String escapedBody = Translate.encode(plainText);

        StringBuffer sb = new StringBuffer();
        sb.append("<font face=\"Courier New\" size=\"2\">");
        sb.append(cleanupBody(escapedBody));
        sb.append("</font>");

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
        // The ID markers begin with "\r\n", so removal has to run before the line breaks are
        // turned into <br>.
        pBody = removeTamaleID(pBody);
        pBody = replaceLineBreaks(pBody);

        return pBody;
    }

    private String replaceLineBreaks(String pBody) {
        // CRLF is collapsed first so that each break yields a single <br>. For example,
        // "a\r\nb\rc" gives "a<br>b<br>c". A lone LF is left unchanged.
        pBody = pBody.replaceAll("\r\n", "\r");
        pBody = pBody.replaceAll("\r", "<br>");

        return pBody;
    }

    /**
     * Remove any representation of the serial Tamale record
     * identification inserted into this email body's text.
     *
     * @param pBody body of the note or note/email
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

        // Works like the HTML version, but looks for an underline of "____" or "----" at the start
        // of a line before the ID. If neither is found, the body is unchanged.
        if (matcher.matches()) {
            String tamaleID = matcher.group(1);
            int disclaimerIndex = -1;
            disclaimerIndex = pBody.lastIndexOf("\r\n____", 
                                                pBody.indexOf(tamaleID));
            if (disclaimerIndex == -1) // No underline inserted...
                disclaimerIndex = pBody.lastIndexOf("\r\n----", 
                                                    pBody.indexOf(tamaleID));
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
