package com.pelvatra.emailspoolerdispatcher.mail.generator;

import java.util.List;

/**
 * This BodyFramer is responsible for formatting various email
 * body representations into a cohesive (HTML) representation.
 *
 */
public interface BodyFramer {

    /**
     * Given a list of HTML strings (where the first one is the top-level,
     * original email and the remainder are all forwarded/replied emails
     * subsequent to that), return a full HTML string that encompasses all
     * of these emails.  This list may be completely empty, if there are no
     * HTML emails, but in such a case, any other HTML representation
     * will be passed in as well.
     *
     * @param pSubject subject
     * @param pHTMLBodies list of HTML bodies
     *
     * @return HTML
     */
    public String getFramedHTML(String pSubject, List<String> pHTMLBodies);
}
